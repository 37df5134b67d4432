/*
 * Abstract binding for the assistant content screen that holds the three views its layout exposes:
 * a background view, a coordinator layout and a content frame. It declares no variables; the
 * implementation supplies the view lookup and the binding steps.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AssistantContentViewModel extends ViewDataBinding {

    public final android.view.View backgroundView;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout rootContainer;
    public final android.widget.FrameLayout contentFrame;

    public AssistantContentViewModel(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View backgroundView
        , androidx.coordinatorlayout.widget.CoordinatorLayout rootContainer
        , android.widget.FrameLayout contentFrame
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundView = backgroundView;
        this.rootContainer = rootContainer;
        this.contentFrame = contentFrame;
    }
}
