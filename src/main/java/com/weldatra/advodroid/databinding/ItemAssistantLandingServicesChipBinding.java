/*
 * Abstract ViewDataBinding subclass that adds nothing; its constructor hands the binding
 * component, root and field count straight up.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemAssistantLandingServicesChipBinding extends ViewDataBinding {
  public ItemAssistantLandingServicesChipBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
