/*
 * Holds a LinearLayout root and returns it through ViewBinding.getRoot; rootView stays null until
 * it is assigned.
 */
package com.weldatra.advodroid.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class TrackSelectionDialogBinding implements ViewBinding {
  public LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
