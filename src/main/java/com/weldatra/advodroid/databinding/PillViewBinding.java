/*
 * Declares the views and the single PillDataModel variable for a pill layout, and offers static
 * inflation of that layout. Both inflate methods create a view with no parent; the one-argument
 * form uses the default binding component from DataBindingUtil.
 */
package com.weldatra.advodroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.login.authentication.datamodels.PillDataModel;

public abstract class PillViewBinding extends ViewDataBinding {
    public PillDataModel mPillModel;
    public final Button pillButton;
    public final LinearLayout pillLayout;
    public final View divider;

    public PillViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button pillButton, LinearLayout pillLayout, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pillButton = pillButton;
        this.pillLayout = pillLayout;
        this.divider = divider;
    }

    public abstract void setPillModel(PillDataModel pillModel);

    public PillDataModel getPillModel() {
        return mPillModel;
    }

    public static PillViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a null parent and attachToRoot false, the caller must add getRoot() to a container.
     */
    public static PillViewBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.inflateInternal(inflater, com.weldatra.advodroid.R.layout.login_pill_layout, null, false, component);
    }
}
