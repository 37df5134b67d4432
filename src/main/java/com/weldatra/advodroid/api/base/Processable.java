/*
 * Declares the single hook a parsed response runs once its fields are set.
 */
package com.weldatra.advodroid.api.base;

/**
 * A parsed response that finishes its own set-up after parsing, on the network thread.
 */
public interface Processable {
    void process();
}
