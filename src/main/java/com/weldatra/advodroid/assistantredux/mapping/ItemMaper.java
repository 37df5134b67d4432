package com.weldatra.advodroid.assistantredux.mapping;

/**
 * Marks a mapper from input items I to results R, with an optional parameter P that says how to
 * map; each mapper names its own mapping methods.
 */
public interface ItemMaper<R, I, P> {
}
