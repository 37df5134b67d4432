/*
 * Declares the bound state of the channel item card: the item and click handler that a subclass
 * binds, and the card image, channel name and description views passed to the constructor.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistant.datamodel.AssistantItemModel;
import com.weldatra.advodroid.assistantredux.adapter.ItemClickHandler;

public abstract class AssistantBotItemChannelViewModel extends ViewDataBinding {

  public AssistantItemModel mItem;

  public ItemClickHandler mClickHandler;

  public final ImageView cardImage;

  public final TextView channelDescription;

  public final TextView channelName;

  /**
   * The subclass passes 1, its single observable slot for the item's result.
   */
  public AssistantBotItemChannelViewModel(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cardImage, TextView channelDescription, TextView channelName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardImage = cardImage;
    this.channelDescription = channelDescription;
    this.channelName = channelName;
  }
}
