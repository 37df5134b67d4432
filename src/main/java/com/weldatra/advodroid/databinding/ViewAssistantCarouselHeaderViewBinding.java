/*
 * Exposes a single root view, as the ViewBinding contract requires, with no child views.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ViewAssistantCarouselHeaderViewBinding implements ViewBinding {
  public View rootView;

  @Override
  public View getRoot() {
    return rootView;
  }
}
