/*
 * Spinner selection callback that writes the chosen option into a Field and reports that field to
 * the listener. viewField and options must be assigned before the first selection, or the lateinit
 * access throws.
 */
package com.weldatra.advodroid.userprofile.viewFactory

import android.view.View
import android.widget.AdapterView
import com.weldatra.advodroid.userprofile.data.Field
import com.weldatra.advodroid.userprofile.fragments.EditProfileActionListener

class SpinnerItemSelector: AdapterView.OnItemSelectedListener {
    lateinit var viewField:Field
    lateinit var options:List<String>
    var listener:EditProfileActionListener? = null

    /**
     * The position indexes both options and viewField.options, so the two lists must line up. For
     * example, position 2 takes options[2] as the display text and the third option's value, or
     * null when viewField.options is null.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val selectedOption = options[position]
        viewField.displayText = selectedOption
        viewField.value = viewField.options?.get(position)?.value
        listener?.onFieldClicked(viewField)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        // No action needed
    }

}
