package com.weldatra.advodroid.userprofile.viewFactory

/**
 * Profile field names that get special handling; key is the field name the server sends.
 */
enum class ProfileFields(val key: String) {
    BIRTHDATE("birthdate")
}
