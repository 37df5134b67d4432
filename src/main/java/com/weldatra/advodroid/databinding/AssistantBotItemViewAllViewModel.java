/*
 * Declares the click handler, item model and the icon and label views of a view-all card.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistant.datamodel.AssistantItemModel;
import com.weldatra.advodroid.assistantredux.adapter.ItemClickHandler;

public abstract class AssistantBotItemViewAllViewModel extends ViewDataBinding {
  public ItemClickHandler mClickHandler;

  public AssistantItemModel mItemModel;

  /**
   * Filled by the implementation's arrow-icon adapter from the item model.
   */
  public final ImageView iconView;

  public final TextView labelView;

  public AssistantBotItemViewAllViewModel(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView labelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.labelView = labelView;
  }
}
