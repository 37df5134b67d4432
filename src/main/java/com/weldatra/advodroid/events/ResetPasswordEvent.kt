package com.weldatra.advodroid.events

class ResetPasswordEvent(
    var username: String?,
    var mPassword: String,
    var token: String?,
    var endPoint: String
) {
    /**
     * Passes a null token for requests that have none.
     */
    constructor(username: String?, mPassword: String, endPoint: String) : this(username, mPassword, null, endPoint)
}
