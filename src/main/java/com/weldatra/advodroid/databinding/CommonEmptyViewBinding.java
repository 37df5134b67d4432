/*
 * Declares the views of the shared empty-state layout and the model field, with static methods
 * that inflate the layout with no parent, using the default binding component unless one is given.
 * The concrete subclass stores the model through setModel and draws all views from it.
 */
package com.weldatra.advodroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.contentlists.cards.datamodels.EmptyListDataModel;

public abstract class CommonEmptyViewBinding extends ViewDataBinding {

    /**
     * Read at bind time and again when a click is handled.
     */
    public EmptyListDataModel mModel;
    public final Button actionButton;
    public final ImageView iconView;
    public final TextView subtitleView;
    public final TextView titleView;

    public CommonEmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button actionButton
        , ImageView iconView
        , TextView subtitleView
        , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }
    public static CommonEmptyViewBinding inflate(LayoutInflater inflater) {
        return inflateBinding(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static CommonEmptyViewBinding inflateBinding(LayoutInflater inflater, Object component) {
        return (CommonEmptyViewBinding) ViewDataBinding.inflateInternal(inflater,
                com.weldatra.advodroid.R.layout.common_multi_state_empty_view, null, false, component);
    }

    /**
     * Implemented in the subclass, where it also starts observing the model and schedules a
     * rebind.
     */
    public abstract void setModel(EmptyListDataModel Model);

}
