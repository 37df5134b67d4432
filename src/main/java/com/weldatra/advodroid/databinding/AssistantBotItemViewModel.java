/*
 * Declares the message model and the horizontal recycler that displays it.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;
import com.weldatra.advodroid.customviews.HorizontalOptRecyclerView;

public abstract class AssistantBotItemViewModel extends ViewDataBinding {
  /**
   * Set through the implementation's setMessageModel, which also registers it for change
   * callbacks.
   */
  public AssistantMessageModel mMessageModel;

  public final HorizontalOptRecyclerView optionsRecycler;

  public AssistantBotItemViewModel(Object _bindingComponent, View _root, int _localFieldCount,
      HorizontalOptRecyclerView optionsRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionsRecycler = optionsRecycler;
  }
}
