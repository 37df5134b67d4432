/*
 * Drops taps by comparing the system clock with the last call's time against
 * EventQueue.pauseEvent's delay.
 */
package com.weldatra.advodroid.ui.common

import com.weldatra.advodroid.util.EventQueue

/**
 * Default [MultipleEventsCutter], timed with the system clock.
 */
internal class MultipleEventsCutterImpl : MultipleEventsCutter {
    private var lastEventTime = 0L

    /**
     * See [MultipleEventsCutter.processEvent].
     */
    override fun processEvent(event: () -> Unit) {
        // lastEventTime starts at 0, so the first call runs. The time is reset even when a call is
        // dropped.
        if (currentTimeMillis() - lastEventTime >= EventQueue.pauseEvent.getDelay())
            event.invoke()
        lastEventTime = currentTimeMillis()
    }

    fun currentTimeMillis() : Long = System.currentTimeMillis()
}
