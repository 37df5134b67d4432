/*
 * Declares the base binding for the main menu screen, which holds its container FrameLayout and
 * the binding of its included toolbar layout, both set once by the constructor.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class MainMenuFragmentBinding extends ViewDataBinding {
  public final FrameLayout container;

  public final BaseFragmentToolbarBinding toolbar;

  public MainMenuFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, BaseFragmentToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.toolbar = toolbar;
  }
}
