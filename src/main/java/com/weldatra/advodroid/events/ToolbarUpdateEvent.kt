/*
 * Marker event with no fields; its type alone is the message.
 */
package com.weldatra.advodroid.events

class ToolbarUpdateEvent
