/*
 * Declares a data-binding class whose only view is a ComposeView, stored by the constructor, with
 * no bound variables.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemAssistantFirstBinding extends ViewDataBinding {
    public final ComposeView composeView;

    public ItemAssistantFirstBinding(Object _bindingComponent, View _root, int _localFieldCount, ComposeView composeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.composeView = composeView;
    }
}
