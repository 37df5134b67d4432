/*
 * Each key is the lowercase constant name; for example, ARCHIVED maps to archived.
 */
package com.weldatra.advodroid.notificationcenter.ui

/**
 * The notification lists. The queryKey is the flag sent with a first-page search to pick the list.
 */
enum class ContentTypes(val queryKey: String) {
    MESSAGES("messages"),
    ACTIVITIES("activities"),
    ARCHIVED("archived")
}
