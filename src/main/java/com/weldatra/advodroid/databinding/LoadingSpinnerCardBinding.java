/*
 * Holds the progress bar of the loading spinner card, stored by the constructor for a data binding
 * subclass that declares no variables.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

/**
 * A view binding class for the spinner card
 */
public abstract class LoadingSpinnerCardBinding extends ViewDataBinding {

    public final ProgressBar spinner;

    public LoadingSpinnerCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ProgressBar spinner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.spinner = spinner;
    }
}
