package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.assistantredux.models.TodoPollCardModel;

public abstract class AssistantPollStarsBinding extends ViewDataBinding {
  /**
   * The subclass reads this when the submit button is clicked.
   */
  public AssistantUserActionsHandler mHandler;

  public TodoPollCardModel mModel;

  public final TextView label;

  public final TextView description;

  public final ImageView icon;

  public final ImageView image;

  public final LinearLayout dataList;

  public final TextView titleText;

  public final TextView valueText;

  public final Button submitButton;

  public final TextView footerText;

  /**
   * _localFieldCount is the number of observable slots the subclass can register;
   * AssistantPollStarsBindingImpl passes 5.
   */
  public AssistantPollStarsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label, TextView description, ImageView icon,
      ImageView image, LinearLayout dataList, TextView titleText,
      TextView valueText, Button submitButton, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.description = description;
    this.icon = icon;
    this.image = image;
    this.dataList = dataList;
    this.titleText = titleText;
    this.valueText = valueText;
    this.submitButton = submitButton;
    this.footerText = footerText;
  }
}
