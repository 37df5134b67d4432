/*
 * Makes a string usable in for-loops that yield Unicode code points rather than chars.
 */
package com.weldatra.advodroid.util.text

class CodePointIterable(var text: String) : Iterable<Int> {
    /**
     * Each call starts a fresh iterator over the current text, so a reassigned text affects only
     * later loops.
     */
    override fun iterator(): MutableIterator<Int> {
        return CodePointIterator(text)
    }
}
