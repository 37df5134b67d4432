/*
 * Immutable event holding a feed item's id, a status, an action type, failure text and optional
 * untyped params.
 */
package com.weldatra.advodroid.events

import com.weldatra.advodroid.ApplicationConstants

class SubmitAnswerEvent(
    val feedId: String,
    val status: ApplicationConstants.Status,
    val actionType: String,
    val failureText: String,
    val params: Map<*, *>?
)
