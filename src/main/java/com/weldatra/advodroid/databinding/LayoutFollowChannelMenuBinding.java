package com.weldatra.advodroid.databinding;

import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the follow feed channel item menu option
 */
public final class LayoutFollowChannelMenuBinding implements ViewBinding {
    /**
     * The menu option ImageView serves as the root.
     */
    public ImageView root;

    @Override
    public ImageView getRoot() {
        return root;
    }

}
