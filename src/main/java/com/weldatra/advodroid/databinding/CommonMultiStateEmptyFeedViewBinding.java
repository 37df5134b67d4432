package com.weldatra.advodroid.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding whose root is a linear layout.
 */
public final class CommonMultiStateEmptyFeedViewBinding implements ViewBinding {
    /**
     * The root view of the layout
     */
    public LinearLayout rootLayout;

    /**
     * @return the root linear layout used for the view
     */
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
