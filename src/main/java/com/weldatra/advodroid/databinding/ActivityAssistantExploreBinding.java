/*
 * Abstract data-binding base for the assistant explore screen. It holds final references to its
 * views and to the included toolbar's own binding. The generated subclass finds these views in the
 * inflated layout and passes them to the constructor, which only stores them after the base
 * binding has been set up with the root and the local field count.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAssistantExploreBinding extends ViewDataBinding {
  public final ToolbarBinding toolbar;

  public final CoordinatorLayout coordinatorLayout;

  public final RelativeLayout toolbarReplacement;

  public final ImageButton toolbarBack;

  public final FrameLayout rootContainer;

  public final TextView toolbarTitle;

  public ActivityAssistantExploreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding toolbar, CoordinatorLayout coordinatorLayout, RelativeLayout toolbarReplacement,
      ImageButton toolbarBack, FrameLayout rootContainer, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.toolbarReplacement = toolbarReplacement;
    this.toolbarBack = toolbarBack;
    this.rootContainer = rootContainer;
    this.toolbarTitle = toolbarTitle;
  }
}
