/*
 * Holds the image, title and subtitle views of an assistant carousel feed item, plus the item
 * model and click handler that a concrete subclass binds. The constructor stores each view in a
 * final field. The constructor takes titleText as its first view parameter, so callers must pass
 * the views in that order.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistant.datamodel.AssistantItemModel;
import com.weldatra.advodroid.assistantredux.adapter.ItemClickHandler;

public abstract class ItemAssistantCarouselFeedBinding extends ViewDataBinding {
  public final ImageView image;

  public final TextView subtitleText;

  public final TextView titleText;

  public ItemClickHandler mClickHandler;

  public AssistantItemModel mItem;

  public ItemAssistantCarouselFeedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, ImageView image, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }
}
