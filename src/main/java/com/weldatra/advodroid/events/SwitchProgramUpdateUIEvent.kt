/*
 * Event carrying a single mutable flag, enabled, for a program-switch UI update.
 */
package com.weldatra.advodroid.events

class SwitchProgramUpdateUIEvent(var enabled: Boolean)
