/*
 * Maps role strings to a fixed set of roles with a fallback: any string not listed, and null,
 * resolves to UNKNOWN.
 */
package com.weldatra.advodroid.appconfiguration.configurationtypes

/**
 * The user's role in a program, as the profile's role string names it.
 */
enum class UserRoleConfigurationType(val value: String) {
    ADMIN("admin"),
    PUBLISHER("publisher"),
    CHANNEL_CONTRIBUTOR("channel_contributor"),
    MEMBER("member"),
    GUEST("guest"),
    UNKNOWN("unknown");

    companion object {
        /** The role a string names, ignoring case; UNKNOWN for null or an unknown name. */
        @JvmStatic
        fun fromRole(role: String?): UserRoleConfigurationType =
            values().firstOrNull { it.value.equals(role, ignoreCase = true) } ?: UNKNOWN

        /** Guests and users of unknown role may not choose or change a post's channels. */
        @JvmStatic
        fun isRestrictedRole(role: UserRoleConfigurationType?): Boolean =
            role == null || role == GUEST || role == UNKNOWN
    }
}
