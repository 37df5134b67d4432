/*
 * Holds the error-state layout's root ConstraintLayout in a public field, which getRoot returns as
 * the binding's root view.
 */
package com.weldatra.advodroid.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class AssistantLandingErrorStateBinding implements ViewBinding {
    public ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
