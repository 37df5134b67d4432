/*
 * Marker event with no fields, announcing that an unspecified failure occurred.
 */
package com.weldatra.advodroid.events

class SomethingWentWrongEvent
