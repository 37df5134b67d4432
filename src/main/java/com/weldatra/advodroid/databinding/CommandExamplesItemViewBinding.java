/*
 * ViewBinding whose root is a public, non-final LinearLayout field; getRoot returns whatever was
 * last assigned, or null before any assignment.
 */
package com.weldatra.advodroid.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class CommandExamplesItemViewBinding implements ViewBinding {
    public LinearLayout rootLayout;

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

}
