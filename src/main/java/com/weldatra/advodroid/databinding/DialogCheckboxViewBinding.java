/*
 * Exposes a LinearLayout as the view binding root; getRoot returns whatever was last assigned to
 * rootView.
 */
package com.weldatra.advodroid.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class DialogCheckboxViewBinding implements ViewBinding {
    public LinearLayout rootView;

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

}
