/*
 * Base binding for a snackbar layout whose only view is a ComposeView, exposed as composeView.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class SnackbarBinding extends ViewDataBinding {
  public final ComposeView composeView;

  public SnackbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
  }
}
