/*
 * Some value strings differ from the constant names, such as TEXT_AREA's "textarea" and
 * TELEPHONE's "tel", so matching must use value.
 */
package com.weldatra.advodroid.userprofile.viewFactory

/**
 * The field types the profile form knows; value is the type string the server sends in a field.
 */
enum class ViewsType(val value: String) {
    TEXT("text"),
    TEXT_AREA("textarea"),
    EMAIL("email"),
    TELEPHONE("tel"),
    PRONOUNS("pronouns"),
    DATE("date"),
    SELECT("select"),
    SWITCHER("switcher")
}
