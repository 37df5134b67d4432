/*
 * Holds a RelativeLayout root and returns it through ViewBinding.getRoot; rootView stays null
 * until it is assigned.
 */
package com.weldatra.advodroid.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class ToastComposeBinding implements ViewBinding {
  public RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
