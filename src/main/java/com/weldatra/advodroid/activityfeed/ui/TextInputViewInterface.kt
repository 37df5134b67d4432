package com.weldatra.advodroid.activityfeed.ui

/**
 * Implementers expose the hint and selected date as plain strings.
 */
interface TextInputViewInterface {
    var hint: String
    var selectedDate: String
}
