/*
 * Event whose flag tells receivers whether the membership data changed.
 */
package com.weldatra.advodroid.events

class ProgramMembershipDataChanged(val changed: Boolean)
