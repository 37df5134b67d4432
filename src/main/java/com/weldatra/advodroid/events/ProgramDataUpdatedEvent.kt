/*
 * Event whose flag tells receivers whether the program data was refreshed.
 */
package com.weldatra.advodroid.events

class ProgramDataUpdatedEvent(val refreshed: Boolean)
