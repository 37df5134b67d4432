/*
 * Exposes a FrameLayout as the ViewBinding root; getRoot returns whatever rootView currently
 * holds.
 */
package com.weldatra.advodroid.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageCropperBinding implements ViewBinding {
  public FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
