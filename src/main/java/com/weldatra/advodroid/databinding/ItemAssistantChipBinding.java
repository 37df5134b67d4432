/*
 * Exposes a Chip as the root of a view binding; getRoot returns whatever chip was assigned to the
 * public field.
 */
package com.weldatra.advodroid.databinding;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

public final class ItemAssistantChipBinding implements ViewBinding {
    public Chip rootView;

    @Override
    public Chip getRoot() {
        return this.rootView;
    }

}
