/*
 * Declares the message model and the recycler that the vertical implementation fills from it.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;

public abstract class AssistantBotItemViewModelVertical extends ViewDataBinding {
  /**
   * Set through the implementation's setMessageModel, which also observes it.
   */
  public AssistantMessageModel mMessageModel;

  public final RecyclerView recyclerView;

  public AssistantBotItemViewModelVertical(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
