package com.weldatra.advodroid.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for a profile search item
 */
public final class ItemProfileSearchBinding implements ViewBinding {
    /**
     * The LinearLayout is the root of the search result row.
     */
    public LinearLayout root;

    @Override
    public LinearLayout getRoot() {
        return root;
    }

}
