/*
 * Declares an abstract data-binding base for a layout whose root is a coordinator layout holding a
 * multi-state view and a frame container. It exposes those three views as final fields that a
 * subclass fills in through the constructor.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.customviews.SCMultiStateView;

public abstract class LoginMultitenantViewModel extends ViewDataBinding {
    public final CoordinatorLayout coordinatorLayout;
    public final SCMultiStateView multiStateView;
    public final FrameLayout rootContainer;

    public LoginMultitenantViewModel(Object _bindingComponent, View _root, int _localFieldCount,
                                     CoordinatorLayout coordinatorLayout, SCMultiStateView multiStateView,
                                     FrameLayout rootContainer) {
        // The binding component, root view and local field count go straight to ViewDataBinding
        // first; only then are the view fields assigned, once each, so they never change
        // afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.multiStateView = multiStateView;
        this.rootContainer = rootContainer;
    }
}
