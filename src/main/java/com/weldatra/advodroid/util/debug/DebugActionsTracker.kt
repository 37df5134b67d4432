/*
 * Declares an empty class whose only member is an empty companion object.
 */
package com.weldatra.advodroid.util.debug

class DebugActionsTracker {

    companion object
}
