/*
 * Data binding adapter that applies a bound checked value to a CheckedTextView.
 */
package com.weldatra.advodroid.ui;

import android.widget.CheckedTextView;

import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingMethods;

/**
 * Binding adapter for CheckedTextView component
 */

@InverseBindingMethods({})
public class CheckedTextViewBindingAdapter {

    @BindingAdapter("checked")
    public static void setChecked(CheckedTextView checkedTextView, boolean checked) {
        // setChecked is called only when the value changes, so binding the same value again does
        // not touch the view.
        if (checkedTextView.isChecked() != checked) {
            checkedTextView.setChecked(checked);
        }
    }

}
