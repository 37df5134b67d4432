/*
 * IOException with a fixed message, which ResultCall maps to the offline string.
 */
package com.weldatra.advodroid.api.retrofit.exception

import java.io.IOException

class NoConnectivityException : IOException() {

    override val message: String
        get() = "No connectivity exception"
}
