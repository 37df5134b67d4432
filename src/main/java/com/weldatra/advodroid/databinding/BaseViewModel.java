/*
 * Abstract binding for a base screen layout. It holds a coordinator layout, a frame layout used as
 * the content container, and the included toolbar's own binding, all fixed at construction.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseViewModel extends ViewDataBinding {
    public final CoordinatorLayout coordinatorLayout;
    public final FrameLayout rootContainer;
    public final ToolbarBinding toolbarBinding;
    public BaseViewModel(Object _bindingComponent, View _root, int _localFieldCount, ToolbarBinding toolbarBinding, CoordinatorLayout coordinatorLayout, FrameLayout rootContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.rootContainer = rootContainer;
        this.toolbarBinding = toolbarBinding;
    }
}
