/*
 * Unlike RxJava's Consumer, accept declares no checked exception.
 */
package com.weldatra.advodroid.api.network;

/**
 * A callback that takes one value and throws nothing checked.
 */
public interface PlainConsumer<T> {
    void accept(T t);
}
