/*
 * Holds the single compose view of the loading feeds layout, stored by the constructor for a data
 * binding subclass that declares no variables.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

/**
 * A view binding class for the loading feeds compose view
 */
public abstract class LoadingFeedsComposeBinding extends ViewDataBinding {

    public final ComposeView composeView;

    public LoadingFeedsComposeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ComposeView composeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.composeView = composeView;
    }
}
