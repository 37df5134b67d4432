/*
 * Carries one message string, mapped by Gson from the key "message" since no annotation renames
 * it. It is compared and hashed by that string alone, with null hashing to 0.
 */
package com.weldatra.advodroid.api.retrofit.models

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class MessageResponse {
    var message: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageResponse) return false

        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        return message?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "MessageResponse(message=$message)"
    }
}
