/*
 * Plain constants with no attached data, so any use of ordinal or name depends on this order and
 * spelling.
 */
package com.weldatra.advodroid.notificationcenter.ui

/**
 * Kinds of labels and options: the status labels on a notification (important, action required,
 * must read, read, archive) and the option rows for "mark as" and search.
 */
enum class ActionLabelType {
    IMPORTANT,
    ACTION_REQUIRED,
    MUST_READ,
    READ,
    ARCHIVE,
    MARK_AS,
    SEARCH
}
