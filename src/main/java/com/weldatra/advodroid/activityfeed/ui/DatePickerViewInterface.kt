/*
 * Contract for a date-picker view that holds the selected date, help text and error text, and
 * shows a picker reporting a String.
 */
package com.weldatra.advodroid.activityfeed.ui

import android.content.Context
import com.weldatra.advodroid.api.network.PlainConsumer

interface DatePickerViewInterface {
    open var selectedDate: String?
    open var helpText: String?
    open var errorMessage: String?
    fun showDatePicker(context: Context, consumer: PlainConsumer<String>)
}
