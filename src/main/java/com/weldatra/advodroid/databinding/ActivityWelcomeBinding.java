/*
 * Exposes rootLayout as this view binding's root; getRoot returns null until rootLayout is
 * assigned.
 */
package com.weldatra.advodroid.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityWelcomeBinding implements ViewBinding {

  public RelativeLayout rootLayout;

  @Override
  public RelativeLayout getRoot() {
    return rootLayout;
  }
}
