/*
 * Event with force and showProgress flags; the one-argument constructor sets showProgress to true.
 */
package com.weldatra.advodroid.events

class UpdateFeedEvent(var force: Boolean, var showProgress: Boolean) {

    constructor(force: Boolean) : this(force, true)
}
