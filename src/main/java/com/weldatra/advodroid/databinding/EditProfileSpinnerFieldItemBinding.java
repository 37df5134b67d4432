/*
 * Holds the spinner and label views of a profile field row plus public listener and Field
 * variables that the subclass assigns. The observable-field count passed to ViewDataBinding tells
 * it how many observed objects the subclass may register.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.userprofile.data.Field;
import com.weldatra.advodroid.userprofile.fragments.EditProfileActionListener;

public abstract  class EditProfileSpinnerFieldItemBinding extends ViewDataBinding {
    public final  Spinner spinner;
    public final  AppCompatTextView label;
    public EditProfileActionListener mListener;
    public Field mField;

    public EditProfileSpinnerFieldItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Spinner spinner, AppCompatTextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.spinner = spinner;
        this.label = label;
    }
}
