package com.weldatra.advodroid.databinding;

import android.widget.CheckedTextView;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the generic spinner item
 */
public final class ItemSpinnerBinding implements ViewBinding {
    /**
     * The CheckedTextView is the entire spinner row and its root.
     */
    public CheckedTextView root;

    @Override
    public CheckedTextView getRoot() {
        return root;
    }

}
