/*
 * Abstract binding for a base screen layout without a toolbar. It exposes the coordinator layout
 * root and the frame layout used as the content container.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseViewModelNoToolbar extends ViewDataBinding {
    public final CoordinatorLayout coordinatorLayout;
    public final FrameLayout rootContainer;
    public BaseViewModelNoToolbar(Object _bindingComponent, View _root, int _localFieldCount, CoordinatorLayout coordinatorLayout, FrameLayout rootContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.rootContainer = rootContainer;
    }
}
