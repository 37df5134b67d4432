/*
 * Event whose mutable count starts at 0 until a sender assigns it.
 */
package com.weldatra.advodroid.events

class NotificationCounterUpdateEvent {
    var count: Int = 0
}
