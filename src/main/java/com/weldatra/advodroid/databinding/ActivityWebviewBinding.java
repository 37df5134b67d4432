/*
 * Exposes rootLayout as this view binding's root; getRoot returns null until rootLayout is
 * assigned.
 */
package com.weldatra.advodroid.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityWebviewBinding implements ViewBinding {

  public LinearLayout rootLayout;

  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
