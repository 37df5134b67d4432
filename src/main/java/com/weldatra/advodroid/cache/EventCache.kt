/*
 * Records the wall-clock time in milliseconds of the latest occurrence of each event key, and
 * holds at most 100 keys.
 */
package com.weldatra.advodroid.cache

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EventCache @Inject constructor() {
    private val timestamps: LimitedLinkedHashMap<String?, Long> = LimitedLinkedHashMap(100)

    fun recordEvent(eventKey: String?) {
        timestamps[eventKey] = System.currentTimeMillis()
    }

    fun getLastEventTime(eventKey: String?): Long {
        // Returns 0 for a key that was never recorded or has been evicted; a null key is allowed.
        return timestamps.get(eventKey) ?: 0L
    }

    companion object

    internal class LimitedLinkedHashMap<K, V>(val maxSize: Int) :
        java.util.LinkedHashMap<K, V>() {
        /**
         * After each insert, drops the eldest entry by first insertion once size exceeds maxSize;
         * re-recording an existing key does not move it.
         */
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>): Boolean = size > maxSize
    }
}
