/*
 * Declares the bound state of a link content card: the item and click handler that a subclass
 * binds, and the URL and title text views passed to the constructor.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistant.datamodel.AssistantItemModel;
import com.weldatra.advodroid.assistantredux.adapter.ItemClickHandler;

public abstract class AssistantBotItemContentLinkViewModel extends ViewDataBinding {

  public AssistantItemModel mItem;

  public ItemClickHandler mClickHandler;

  public final TextView urlText;

  public final TextView titleText;

  /**
   * The subclass passes 1 local field, which observes the item's result.
   */
  public AssistantBotItemContentLinkViewModel(Object _bindingComponent, View _root, int _localFieldCount,
      TextView urlText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.urlText = urlText;
    this.titleText = titleText;
  }
}
