/*
 * Holds the label and container views of a profile group block together with its Group and
 * EditProfileActionListener variables. Static inflate methods build the
 * edit_profile_group_container layout without a parent. The subclass implements the setters that
 * store the variables, and the getters return the last stored values, which may be null.
 */
package com.weldatra.advodroid.databinding;

import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.userprofile.data.Group;
import com.weldatra.advodroid.userprofile.fragments.EditProfileActionListener;

public abstract  class EditProfileGroupContainerBinding extends ViewDataBinding {
    public final  TextView label;
    public final  LinearLayout container;
    public EditProfileActionListener mListener;
    public Group mGroup;

    public EditProfileGroupContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView label, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
        this.container = container;
    }
    public abstract void setListener(EditProfileActionListener listener);

    @Nullable
    public EditProfileActionListener getListener() {
        return mListener;
    }

    public abstract void setGroup(Group group);

    @Nullable
    public Group getGroup() {
        return mGroup;
    }

    /** Inflates views using the default component */
    public static EditProfileGroupContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates views */
    public static EditProfileGroupContainerBinding inflate(LayoutInflater inflater,
            Object component) {
        // The layout is inflated with a null parent and attachToParent false, so the caller must
        // add the root view to a hierarchy itself.
        return (EditProfileGroupContainerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.edit_profile_group_container, null, false, component);
    }
}
