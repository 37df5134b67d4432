/*
 * Declares the bound state of a text content card: the item and click handler that a subclass
 * binds, plus the title and description text views and the layout that receives the data table.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistant.datamodel.AssistantItemModel;
import com.weldatra.advodroid.assistantredux.adapter.ItemClickHandler;

public abstract class AssistantBotItemContentTextViewModel extends ViewDataBinding {

  public AssistantItemModel mItem;

  public ItemClickHandler mClickHandler;

  public final TextView descriptionText;

  public final TextView titleText;

  public final LinearLayout tableLayout;

  /**
   * The subclass passes 1 local field, which observes the item's result.
   */
  public AssistantBotItemContentTextViewModel(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descriptionText, TextView titleText, LinearLayout tableLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionText = descriptionText;
    this.titleText = titleText;
    this.tableLayout = tableLayout;
  }
}
