/*
 * Holds the views of the journey web view screen: an app bar, a coordinator root, a progress bar,
 * a content area with a nested web view, and a bottom bar with a compose action bar and an extra
 * view. The constructor stores each view the subclass resolves in a final field, and the class
 * declares no bound variables.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.weldatra.advodroid.customviews.NestedWebView;

/**
 * Data binding for the journey web view layout.
 */
public abstract class JourneyWebViewModel extends ViewDataBinding {

    public final AppBarLayout appBarLayout;

    public final ComposeView bottomActionBar;

    public final RelativeLayout contentView;

    public final NestedWebView journeyWebView;

    public final CoordinatorLayout coordinatorLayout;

    public final ProgressBar progressBar;

    public final LinearLayout bottomBar;

    public final View webBottomExtra;

    /**
     * _localFieldCount goes straight to ViewDataBinding; the subclass passes 0 because nothing
     * here is observed.
     */
    public JourneyWebViewModel(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBarLayout, ComposeView bottomActionBar, RelativeLayout contentView,
            NestedWebView journeyWebView, CoordinatorLayout coordinatorLayout,
            ProgressBar progressBar, LinearLayout bottomBar, View webBottomExtra) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.bottomActionBar = bottomActionBar;
        this.contentView = contentView;
        this.journeyWebView = journeyWebView;
        this.coordinatorLayout = coordinatorLayout;
        this.progressBar = progressBar;
        this.bottomBar = bottomBar;
        this.webBottomExtra = webBottomExtra;
    }
}
