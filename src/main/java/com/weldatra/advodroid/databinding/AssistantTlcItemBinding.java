/*
 * Defines the abstract binding for a list item with a leading icon, title, description, expand
 * icon and clickable container, plus three variables: the item model, an action callback and the
 * item's position.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.ui.common.ISCTLCAction;
import com.weldatra.advodroid.ui.common.SCTLCItemDataModel;

public abstract class AssistantTlcItemBinding extends ViewDataBinding {
  public final TextView descriptionText;

  public final ImageView expandIcon;

  public final ImageView leadingIcon;

  public final ConstraintLayout container;

  public final TextView titleText;

  /**
   * The concrete binding observes this model as a whole in slot 0.
   */
  public SCTLCItemDataModel item;

  public ISCTLCAction action;

  /**
   * Boxed, so it can be null; the click handler passes it on unchanged.
   */
  public Integer position;

  public AssistantTlcItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descriptionText, ImageView expandIcon, ImageView leadingIcon,
      ConstraintLayout container, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionText = descriptionText;
    this.expandIcon = expandIcon;
    this.leadingIcon = leadingIcon;
    this.container = container;
    this.titleText = titleText;
  }
}
