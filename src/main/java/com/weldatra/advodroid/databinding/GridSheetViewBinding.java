/*
 * Exposes a LinearLayout as the ViewBinding root; getRoot returns whatever rootView currently
 * holds.
 */
package com.weldatra.advodroid.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class GridSheetViewBinding implements ViewBinding {
  public LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
