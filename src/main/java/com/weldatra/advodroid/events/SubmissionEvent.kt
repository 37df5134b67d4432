/*
 * Mutable event carrying credentials, an optional username, and the endpoint and method for a
 * submission.
 */
package com.weldatra.advodroid.events

class SubmissionEvent(var email: String, var password: String, var username: String?, var endPoint: String, var method: String)
