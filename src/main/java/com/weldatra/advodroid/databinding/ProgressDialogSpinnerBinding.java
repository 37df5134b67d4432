/*
 * Wraps one FrameLayout as a view binding whose root is that layout, returned unchanged by
 * getRoot.
 */
package com.weldatra.advodroid.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ProgressDialogSpinnerBinding implements ViewBinding {

  public FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
