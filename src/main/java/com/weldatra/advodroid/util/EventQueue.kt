/*
 * Keeps one shared table of last-call times per Event so callers can drop repeated actions that
 * arrive too soon. getOrCreate lazily builds the single instance held in eventQueue. isReady both
 * checks and records, so every call to it counts as an attempt.
 */
package com.weldatra.advodroid.util

import java.util.HashMap
import java.util.Objects

class EventQueue private constructor() {

    companion object {
        lateinit var eventQueue: EventQueue
        @JvmField val debounceEvent: Event = Event(1, 550L)
        @JvmField val pauseEvent: Event = Event(2, 800L)
        @JvmField val idleEvent: Event = Event(3, 2000L)
        private val tapEvent: Event = Event(4, 200L)
        private val swipeEvent: Event = Event(5, 150L)
        private val refreshEvent: Event = Event(6, 2000L)

        @JvmStatic
        fun getOrCreate(): EventQueue {
            if (!::eventQueue.isInitialized) eventQueue = EventQueue()
            return eventQueue
        }
        fun getTapEvent(): Event { return tapEvent }
        fun getSwipeEvent(): Event { return swipeEvent }
        fun getRefreshEvent(): Event { return refreshEvent }
    }

    /**
     * Keyed by Event equality, so separate Event objects with the same code and delay share one
     * entry.
     */
    private val debounceCodeAvailableTimes: HashMap<Event, Long> = HashMap()

    fun isReady(event: Event): Boolean {
        val delay = event.getDelay()
        val lastExecutionTime: Long? = debounceCodeAvailableTimes[event]

        // Example with pauseEvent (800 ms): calls at 0, 500, 1000 and 1900 ms return true, false,
        // false, true. Every call, rejected or not, resets the timestamp, and the gap must be
        // strictly greater than the delay.
        var isReady = lastExecutionTime == null || (System.currentTimeMillis() - lastExecutionTime) > delay
        debounceCodeAvailableTimes[event] = System.currentTimeMillis()
        return isReady //only handle if event's been waiting long enough
    }

    class Event (var code: Int, var delayMs: Long) {
        fun getDelay(): Long { return delayMs }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Event) return false
            // Equality uses both fields, so the same code with a different delay is a different
            // key.
            return code == other.code && delayMs == other.delayMs
        }

        override fun hashCode(): Int {
            return Objects.hash(code, delayMs)
        }
    }
}
