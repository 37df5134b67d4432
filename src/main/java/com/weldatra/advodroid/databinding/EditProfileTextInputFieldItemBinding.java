/*
 * Holds the text field, end icon and TextInputLayout of a text-input profile field row with its
 * EditProfileActionListener and Field variables. Subclasses implement the setters that store these
 * values, and the getters return the stored values, which are null until set. The inflate methods
 * build edit_profile_text_input_field_item without a parent, using the default binding component
 * unless one is passed.
 */
package com.weldatra.advodroid.databinding;

import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.customviews.TextInputEditTextNoAutofill;
import com.weldatra.advodroid.userprofile.data.Field;
import com.weldatra.advodroid.userprofile.fragments.EditProfileActionListener;

public abstract  class EditProfileTextInputFieldItemBinding extends ViewDataBinding {
    public final  TextInputEditTextNoAutofill editText;
    public final  AppCompatImageView endIcon;
    public final  TextInputLayout inputLayout;
    public EditProfileActionListener mListener;
    public Field mField;

    /**
     * _localFieldCount tells ViewDataBinding how many observable objects the subclass will
     * register.
     */
    public EditProfileTextInputFieldItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextInputEditTextNoAutofill editText,
            AppCompatImageView endIcon, TextInputLayout inputLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.endIcon = endIcon;
        this.inputLayout = inputLayout;
    }
    public abstract void setListener(EditProfileActionListener listener);

    @Nullable
    public EditProfileActionListener getListener() {
        return mListener;
    }

    public abstract void setField(Field field);

    @Nullable
    public Field getField() {
        return mField;
    }

    /** Inflates views using the default component */
    public static EditProfileTextInputFieldItemBinding inflate(
            LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates views */
    public static EditProfileTextInputFieldItemBinding inflate(
            LayoutInflater inflater, Object component) {
        // The root is not attached to any parent, so the caller places getRoot() into its own
        // hierarchy.
        return (EditProfileTextInputFieldItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.edit_profile_text_input_field_item, null, false, component);
    }
}
