/*
 * Callbacks for profile field edits, covering changes, clicks, toggles, deletions, date picking
 * and cancelling. addGroupViews passes an implementation to DynamicViewFactory when it builds
 * group views.
 */
package com.weldatra.advodroid.userprofile.fragments

import android.view.View
import com.weldatra.advodroid.events.DatePickerEvent
import com.weldatra.advodroid.ui.common.DatePickerFragment
import com.weldatra.advodroid.userprofile.data.Field

interface EditProfileActionListener {
    fun onFieldChanged(field: Field)
    fun onFieldClicked(field: Field)
    /**
     * Both the event and the field may be null, so implementations must handle either being
     * absent.
     */
    fun onDatePickerEvent(it: DatePickerEvent?, field: Field?)
    fun onFieldToggled(buttonView: View, isChecked: Boolean, field: Field?)
    fun showDatePicker(
        field: Field,
        requestCode: Int,
        dateEventListener: DatePickerFragment.DateEventListener
    )

    fun onFieldDeleted(field: Field?)
    fun onCancelEdit()
}
