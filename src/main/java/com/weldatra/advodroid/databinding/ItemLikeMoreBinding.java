package com.weldatra.advodroid.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the like "more" item
 */
public final class ItemLikeMoreBinding implements ViewBinding {
    /**
     * The LinearLayout is the root of the "more" item.
     */
    public LinearLayout root;

    @Override
    public LinearLayout getRoot() {
        return root;
    }

}
