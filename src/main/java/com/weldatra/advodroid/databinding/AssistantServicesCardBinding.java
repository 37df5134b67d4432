/*
 * Defines the abstract binding for a services card: a container, icon, multi-state view, "see all"
 * text and title, plus three bindable variables (a card model, a data-fetch helper and a
 * user-action handler). The constructor only stores the views after passing the binding setup to
 * ViewDataBinding.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistantredux.AssistantDataFetcherHelper;
import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.assistantredux.models.ServicesCardModel;
import com.weldatra.advodroid.customviews.SCMultiStateView;

public abstract class AssistantServicesCardBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final ImageView icon;

  public final SCMultiStateView multiState;

  public final TextView seeAll;

  public final TextView titleText;

  /**
   * The concrete binding reads four observable fields from this model and watches them for
   * changes.
   */
  public ServicesCardModel model;

  public AssistantDataFetcherHelper helper;

  public AssistantUserActionsHandler handler;

  /**
   * _localFieldCount is 4 in the Impl, one slot per observed model field.
   */
  public AssistantServicesCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ImageView icon, SCMultiStateView multiState, TextView seeAll,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.icon = icon;
    this.multiState = multiState;
    this.seeAll = seeAll;
    this.titleText = titleText;
  }
}
