/*
 * Each constant carries one literal string in value, and that string, not the constant's name, is
 * the server's spelling.
 */
package com.weldatra.advodroid.userprofile.viewFactory

/**
 * The kinds of field groups on a profile; value is the group name or type string from the server.
 */
enum class ViewsContainerType(val value: String) {
    MAIN_INFO("main_info"),
    CONTACT_INFO("contact_info"),
    LINK("link")
}
