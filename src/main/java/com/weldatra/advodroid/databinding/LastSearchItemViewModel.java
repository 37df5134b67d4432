/*
 * Holds the single text view of a last search item layout, stored by the constructor for a data
 * binding subclass.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * A view binding class for the last search item
 */
public abstract class LastSearchItemViewModel extends ViewDataBinding {

    public final TextView titleView;

    public LastSearchItemViewModel(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }
}
