/*
 * Defines the abstract binding for a swipeable to-do list row with a label, barrier, icon and
 * title, plus an item model and an action handler as bindable variables. The constructor only
 * stores the views after passing the binding setup to ViewDataBinding.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.assistantredux.models.ToDoCardItemModel;
import com.weldatra.advodroid.customviews.SwipeLayout;

public abstract class AssistantTodosItemBinding extends ViewDataBinding {
  public final TextView label;

  public final Barrier barrier;

  public final ImageView icon;

  public final SwipeLayout swipeLayout;

  public final TextView titleText;

  /**
   * The item model shown by this row.
   */
  public ToDoCardItemModel item;

  /**
   * The action handler is stored as a variable alongside the item.
   */
  public AssistantUserActionsHandler handler;

  /**
   * _localFieldCount is supplied by the concrete binding, which is not part of this class.
   */
  public AssistantTodosItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label, Barrier barrier, ImageView icon, SwipeLayout swipeLayout,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.barrier = barrier;
    this.icon = icon;
    this.swipeLayout = swipeLayout;
    this.titleText = titleText;
  }
}
