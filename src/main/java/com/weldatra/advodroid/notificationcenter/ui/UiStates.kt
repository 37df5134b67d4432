/*
 * Names are stored by NotificationCenterFragment.newInstance and read back with valueOf, so
 * renaming a constant changes that argument.
 */
package com.weldatra.advodroid.notificationcenter.ui

/**
 * Screens of the notification center: both tabs (COMMON), one tab in selection mode (MESSAGES or
 * ACTIVITIES), or the archive.
 */
enum class UiStates {
    COMMON,
    MESSAGES,
    ACTIVITIES,
    ARCHIVED
}
