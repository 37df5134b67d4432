/*
 * Exposes a ProgressBar that is itself the whole layout, and getRoot returns it as that exact
 * type.
 */
package com.weldatra.advodroid.databinding;

import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

public final class ViewLandingProgressSpinnerBinding implements ViewBinding {
  public ProgressBar rootView;

  @Override
  public ProgressBar getRoot() {
    return rootView;
  }
}
