/*
 * One constant with its key; a further field that needs special handling means adding a constant
 * here.
 */
package com.weldatra.advodroid.userprofile.viewFactory

/**
 * Profile fields that the profile screens treat specially, by the field name the server sends.
 */
enum class ProfileFields(val key: String) {
    BIRTHDATE("birthdate")
}
