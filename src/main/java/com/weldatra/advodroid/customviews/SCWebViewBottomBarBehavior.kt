/*
 * Moves a LinearLayout bar opposite to an AppBarLayout in a CoordinatorLayout: layoutDependsOn
 * links the two views, and each app bar move calls onDependentViewChanged, which offsets the bar
 * from the app bar's first seen top.
 */
package com.weldatra.advodroid.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

class SCWebViewBottomBarBehavior(context: Context?, attributeSet: AttributeSet?) : CoordinatorLayout.Behavior<LinearLayout>(context, attributeSet) {

    override fun layoutDependsOn(parent: CoordinatorLayout, child: LinearLayout, dependency: View): Boolean {


        return dependency is AppBarLayout
    }

    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, child: LinearLayout, directTargetChild: View, target: View, nestedScrollAxes: Int): Boolean {

        return true
    }

    /**
     * Holds -1 until the first onDependentViewChanged call records the app bar's top as the
     * baseline.
     */
    var initialTop = -1

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: LinearLayout, dependency: View): Boolean {

        if (initialTop == -1) {
            initialTop = dependency.top
        }

        // Move the bar opposite to the app bar, relative to its first seen position
        child.translationY = -dependency.top.toFloat() + initialTop
        // Example: initialTop 0 and app bar top -120 give translationY 120, sliding the bar down
        // as the app bar slides up.
        return true
    }
}
