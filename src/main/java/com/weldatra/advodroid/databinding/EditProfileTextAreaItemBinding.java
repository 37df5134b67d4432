/*
 * Holds the text field, end icon and TextInputLayout of a text-area profile field row, plus its
 * listener and Field variables. The subclass implements the setters, and the getters return the
 * last stored values, which may be null. Static inflate methods build edit_profile_text_area_item
 * with no parent, using either the default or a given binding component, and leave attaching the
 * root to the caller.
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

public abstract  class EditProfileTextAreaItemBinding extends ViewDataBinding {
    public final  TextInputEditTextNoAutofill editText;
    public final  AppCompatImageView endIcon;
    public final  TextInputLayout inputLayout;
    public EditProfileActionListener mListener;
    public Field mField;

    public EditProfileTextAreaItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextInputEditTextNoAutofill editText, AppCompatImageView endIcon,
            TextInputLayout inputLayout) {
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
    public static EditProfileTextAreaItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates views */
    public static EditProfileTextAreaItemBinding inflate(LayoutInflater inflater,
            Object component) {
        // The cast relies on the edit_profile_text_area_item layout producing a binding of this
        // type.
        return (EditProfileTextAreaItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.edit_profile_text_area_item, null, false, component);
    }
}
