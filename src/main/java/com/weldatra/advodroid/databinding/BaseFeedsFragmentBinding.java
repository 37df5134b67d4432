/*
 * Abstract binding for the feeds fragment layout. It exposes the Compose host view and holds an
 * ObservableBoolean field for subclasses to store.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

public abstract class BaseFeedsFragmentBinding extends ViewDataBinding {
    public final ComposeView composeView;
    public ObservableBoolean mObservable;
    public BaseFeedsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ComposeView composeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.composeView = composeView;
    }
}
