/*
 * Declares the bound state of a poll item card: the item and click handler that a subclass binds,
 * plus the title and description text views passed to the constructor.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistant.datamodel.AssistantItemModel;
import com.weldatra.advodroid.assistantredux.adapter.ItemClickHandler;

public abstract class AssistantBotItemPollViewModel extends ViewDataBinding {

  public AssistantItemModel mItem;

  public ItemClickHandler mClickHandler;

  public final TextView titleText;

  public final TextView descriptionText;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its observable slots from it.
   */
  public AssistantBotItemPollViewModel(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }
}
