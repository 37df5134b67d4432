/*
 * Each value is the lowercase constant name, for example MARK_AS_READ and mark_as_read. A new
 * constant must keep that rule, or the uppercase valueOf lookup throws IllegalArgumentException.
 */
package com.weldatra.advodroid.notificationcenter.ui

/**
 * Edits that can be applied to notifications in bulk. The value is the edit_action sent to the
 * server and read back from its undo links, so valueOf(value.uppercase()) gives the constant.
 */
enum class EditActionType(val value: String) {
    OPEN("open"),
    MARK_AS_READ("mark_as_read"),
    MARK_AS_UNREAD("mark_as_unread"),
    ARCHIVE("archive"),
    UNARCHIVE("unarchive"),
    CLEAR_LABELS("clear_labels"),
    UNDO("undo")
}
