/*
 * Abstract binding base for a bottom-navigation screen. It holds final references to the
 * coordinator root, the bottom navigation bar, a Compose search view and the view pager. A
 * subclass locates these views and passes them to the constructor, which forwards the binding
 * component, root and observable-field count to ViewDataBinding.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationViewPager;

public abstract class BottomNavigationActivityViewModel extends ViewDataBinding {

    public final CoordinatorLayout coordinatorLayout;

    public final AHBottomNavigation bottomNavigation;

    public final ComposeView composeSearchView;

    public final AHBottomNavigationViewPager viewPager;

    /**
     * Each view is assigned once here, so callers can hold these references for the whole life of
     * the binding.
     */
    public BottomNavigationActivityViewModel(Object _bindingComponent, View _root
            , int _localFieldCount
            , CoordinatorLayout coordinatorLayout
            , AHBottomNavigation bottomNavigation
            , ComposeView composeSearchView
            , AHBottomNavigationViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.bottomNavigation = bottomNavigation;
        this.composeSearchView = composeSearchView;
        this.viewPager = viewPager;
    }
}
