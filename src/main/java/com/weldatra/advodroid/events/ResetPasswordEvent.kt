/*
 * Event carrying reset credentials and an endpoint, with an optional token.
 */
package com.weldatra.advodroid.events

class ResetPasswordEvent(
    var username: String?,
    var password: String,
    var token: String?,
    var endPoint: String
) {
    /**
     * Shorthand for the case without a token; it passes null as the token.
     */
    constructor(username: String?, password: String, endPoint: String) : this(username, password, null, endPoint)
}
