/*
 * Declares the click handler, item model and the three views of a profile card; the implementation
 * fills these from the item's result.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistant.datamodel.AssistantItemModel;
import com.weldatra.advodroid.assistantredux.adapter.ItemClickHandler;

public abstract class AssistantBotItemProfileViewModel extends ViewDataBinding {
  /**
   * Read only when the card is clicked, so replacing it needs no rebind of views.
   */
  public ItemClickHandler mClickHandler;

  public AssistantItemModel mItemModel;

  public final TextView descriptionView;

  public final ImageView avatarView;

  public final TextView nameView;

  public AssistantBotItemProfileViewModel(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descriptionView, ImageView avatarView, TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionView = descriptionView;
    this.avatarView = avatarView;
    this.nameView = nameView;
  }
}
