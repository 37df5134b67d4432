package com.weldatra.advodroid.databinding;

import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the note color palette arrow
 */
public final class ItemColorPaletteArrowBinding implements ViewBinding {
    /**
     * The arrow ImageView is both the root and the only view.
     */
    public ImageView root;

    @Override
    public ImageView getRoot() {
        return root;
    }

}
