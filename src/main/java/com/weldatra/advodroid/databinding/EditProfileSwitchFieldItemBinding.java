/*
 * Holds the switch view of a profile toggle row with its EditProfileActionListener and Field
 * variables. Static inflate methods build edit_profile_switch_field_item without a parent. The
 * getters return the last values stored, which may be null, and the subclass implements the
 * setters that record a value and schedule a rebind.
 */
package com.weldatra.advodroid.databinding;

import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.userprofile.data.Field;
import com.weldatra.advodroid.userprofile.fragments.EditProfileActionListener;

public abstract  class EditProfileSwitchFieldItemBinding extends ViewDataBinding {
    public final  SwitchCompat switchView;
    public EditProfileActionListener mListener;
    public Field mField;

    public EditProfileSwitchFieldItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SwitchCompat switchView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.switchView = switchView;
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
    public static EditProfileSwitchFieldItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates views */
    public static EditProfileSwitchFieldItemBinding inflate(LayoutInflater inflater,
            Object component) {
        // Passing a null parent with attachToParent false leaves attaching the returned root view
        // to the caller.
        return (EditProfileSwitchFieldItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.edit_profile_switch_field_item, null, false, component);
    }
}
