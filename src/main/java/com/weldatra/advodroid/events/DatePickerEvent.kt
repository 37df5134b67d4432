/*
 * Event bundling a date, a request code and whether dismissal is allowed.
 */
package com.weldatra.advodroid.events

class DatePickerEvent(
    val year: Int,
    val month: Int,
    val dayOfMonth: Int,
    val requestCode: Int,
    val isDismissible: Boolean
)
