/*
 * Single-method callback, generic in the item type, so a lambda can implement it.
 */
package com.weldatra.advodroid.assistantredux.adapter;

/**
 * Told when an item of an assistant list or carousel is tapped.
 */
public interface ItemClickHandler<T> {
    void onItemClick(T item);
}
