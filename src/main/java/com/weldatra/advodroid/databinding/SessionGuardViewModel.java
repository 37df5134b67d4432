/*
 * Abstract base binding that holds final references to a coordinator layout, a content layout, two
 * guidelines, an icon, title and message views, retry and dismiss buttons, a multi-state view and
 * an overlay frame. It also holds the bound SessionGuardModel. Subclasses supply the binding logic
 * and implement setSessionGuardModel.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.devicesessionguardmanager.datamodel.SessionGuardModel;

public abstract class SessionGuardViewModel extends ViewDataBinding {
    @NonNull
    public final Button retryButton;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final Button dismissButton;
    @NonNull
    public final SCMultiStateView stateView;
    @NonNull
    public final FrameLayout overlayLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView messageView;
    /**
     * Null until a subclass assigns it, since this class never writes it.
     */
    @Nullable
    public SessionGuardModel sessionGuardModel;

    /**
     * Stores each view exactly as passed. bindables, root and index go to ViewDataBinding
     * unchanged.
     */
    public SessionGuardViewModel(Object bindables, View root, int index, Button retryButton, CoordinatorLayout coordinatorLayout, ConstraintLayout contentLayout, Guideline startGuideline, Guideline endGuideline, ImageView iconView, Button dismissButton, SCMultiStateView stateView, FrameLayout overlayLayout, TextView titleView, TextView messageView) {
        super(bindables, root, index);
        this.retryButton = retryButton;
        this.coordinatorLayout = coordinatorLayout;
        this.contentLayout = contentLayout;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.iconView = iconView;
        this.dismissButton = dismissButton;
        this.stateView = stateView;
        this.overlayLayout = overlayLayout;
        this.titleView = titleView;
        this.messageView = messageView;
    }

    /**
     * Declared here only; each subclass decides how a new model reaches the views.
     */
    public abstract void setSessionGuardModel(@Nullable SessionGuardModel sessionGuardModel);
}
