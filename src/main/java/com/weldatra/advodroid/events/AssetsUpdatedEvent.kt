/*
 * Event naming the program whose assets were updated, by its identifier.
 */
package com.weldatra.advodroid.events

class AssetsUpdatedEvent(var programIdentifier: String)
