/*
 * Exposes rootLayout as this view binding's root; getRoot returns null until rootLayout is
 * assigned.
 */
package com.weldatra.advodroid.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityWidgetConfigBinding implements ViewBinding {

  public ConstraintLayout rootLayout;

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
