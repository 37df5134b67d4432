/*
 * Wraps a RelativeLayout as a view binding root; getRoot hands back the public field, unassigned
 * by default.
 */
package com.weldatra.advodroid.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class AssistantInboxWidgetSmallBinding implements ViewBinding {
  public RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

}
