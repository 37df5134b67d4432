/*
 * Wraps a LinearLayout as a view binding root; getRoot returns whatever the public field holds.
 */
package com.weldatra.advodroid.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class AssistantInboxWidgetItemBinding implements ViewBinding {
  public LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

}
