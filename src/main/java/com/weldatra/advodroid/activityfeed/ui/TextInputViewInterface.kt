package com.weldatra.advodroid.activityfeed.ui

/**
 * Implementers expose the typed answer, the help text shown while it is empty and the error
 * message, as plain strings.
 */
interface TextInputViewInterface {
    var answer: String?
    var helpText: String?
    var errorMessage: String?
}
