package com.weldatra.advodroid.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the like drawer item
 */
public final class ItemLikeDrawerBinding implements ViewBinding {
    /**
     * The LinearLayout is the root of the like drawer item.
     */
    public LinearLayout root;

    @Override
    public LinearLayout getRoot() {
        return root;
    }

}
