/*
 * Walks a string one Unicode code point at a time, with removal unsupported.
 */
package com.weldatra.advodroid.util.text

class CodePointIterator(private val text: String) : MutableIterator<Int> {

    private var index = 0

    override fun hasNext(): Boolean {
        return index < text.length
    }

    override fun next(): Int {
        val codePoint = text.codePointAt(index)
        // Surrogate pairs advance by two. For example, "a😀" has length 3 but yields two values.
        index += Character.charCount(codePoint)
        return codePoint
    }

    override fun remove() {
        throw UnsupportedOperationException()
    }
}
