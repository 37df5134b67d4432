/*
 * Event pairing a tab identifier with the counter value to show for it.
 */
package com.weldatra.advodroid.events

class BottomNavCounterUpdateEvent(val selectedTab: String, val count: Int)
