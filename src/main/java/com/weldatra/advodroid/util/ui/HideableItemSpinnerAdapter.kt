/*
 * Supplies spinner drop-down rows from a list of strings and collapses the row at hiddenPosition
 * (the first row by default) so that it takes no space in the open list. Only drop-down rows
 * change; the closed spinner still shows any selected item.
 */
package com.weldatra.advodroid.util.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.weldatra.advodroid.R

class HideableItemSpinnerAdapter : ArrayAdapter<String> {
    constructor(context: Context) : super(context, android.R.layout.simple_spinner_dropdown_item)

    // Position whose drop-down row is collapsed to an invisible, zero-height view
    var hiddenPosition = 0

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        if (position == hiddenPosition) {
            // Setting GONE and zero height keeps this row out of the list.
            view = TextView(context)
            view.setVisibility(View.GONE)
            view.setHeight(0)
            view.setTextColor(ContextCompat.getColor(context, R.color.black))
            view.setVisibility(View.GONE)
        } else {
            // Pass null as the view to force the instantiation of a new view
            view = super.getDropDownView(position, null, parent)
            if (view is CheckedTextView) {
                view.setTextColor(ContextCompat.getColor(context, R.color.black))
            }
        }
        view.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        return view
    }
}
