package com.weldatra.advodroid.databinding;

import androidx.viewbinding.ViewBinding;

import com.weldatra.advodroid.customviews.NoteColorView;

/**
 * A view binding class for an item in a note color palette
 */
public final class ItemColorPaletteItemBinding implements ViewBinding {
    /**
     * The NoteColorView is the whole item and its root.
     */
    public NoteColorView root;

    @Override
    public NoteColorView getRoot() {
        return root;
    }

}
