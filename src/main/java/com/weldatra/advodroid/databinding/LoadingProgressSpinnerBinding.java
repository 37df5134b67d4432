package com.weldatra.advodroid.databinding;

import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the spinner item
 */
public final class LoadingProgressSpinnerBinding implements ViewBinding {
    /**
     * The ProgressBar alone is the root view.
     */
    public ProgressBar root;

    @Override
    public ProgressBar getRoot() {
        return root;
    }

}
