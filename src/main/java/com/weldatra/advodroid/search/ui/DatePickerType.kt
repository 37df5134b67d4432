/*
 * A state value held by the screen, not data, which decides which picker shows.
 */
package com.weldatra.advodroid.search.ui

/**
 * Which end of a custom date range the picker is choosing, or NONE while no picker is open.
 */
enum class DatePickerType {
    NONE,
    START,
    END
}
