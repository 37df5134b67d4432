/*
 * Abstract binding with no members of its own; its constructor only forwards its three arguments
 * to ViewDataBinding.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CarouselHeaderCardBinding extends ViewDataBinding {
  public CarouselHeaderCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
