/*
 * Subclasses supply the discard check and the option picker. This class sends back presses and
 * select-field taps to those two methods, so a screen only has to fill them in.
 */
package com.weldatra.advodroid.userprofile.fragments

import com.weldatra.advodroid.fragment.BaseFragment
import com.weldatra.advodroid.userprofile.data.Field

/**
 * Base of the edit-profile screens: a back press first asks the screen to confirm discarding its
 * unsaved changes, and select fields open the screen's option picker.
 */
abstract class EditUserProfileBaseFragment : BaseFragment() {

    /** Returns true when the screen handles the exit itself (for example by asking first). */
    abstract fun confirmDiscardChanges(): Boolean

    abstract fun launchOptionPickerDialog(field: Field)

    /** A select field was tapped: its options open in the picker. */
    fun onFieldChanged(field: Field) {
        launchOptionPickerDialog(field)
    }

    override fun popFragment(): Boolean {
        // The || short-circuits: when the screen returns true, the normal pop never runs and the
        // fragment stays; only false falls through to BaseFragment's pop.
        return confirmDiscardChanges() || super.popFragment()
    }
}
