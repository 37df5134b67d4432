package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.assistantredux.models.TodoPollCardModel;

public abstract class AssistantPollBinding extends ViewDataBinding {
  public final ImageView iconView;

  public final TextView statusView;

  public final TextView footerView;

  public final LinearLayout footerContainer;

  public final ImageView secondaryIconView;

  public final ConstraintLayout rootLayout;

  public final TextView subtitleView;

  public final LinearLayout optionsContainer;

  public final TextView votesView;

  public final Button voteButton;

  public final TextView titleView;

  public TodoPollCardModel mPollModel;

  public AssistantUserActionsHandler mUserActionsHandler;

  public AssistantPollBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView subtitleView, ImageView iconView, ImageView secondaryIconView,
      LinearLayout optionsContainer, ConstraintLayout rootLayout, TextView footerView,
      LinearLayout footerContainer, TextView votesView, Button voteButton, TextView statusView) {
    // The parameter order differs from the order the fields are declared in, so a subclass must
    // pass views in the order of the parameters.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.iconView = iconView;
    this.secondaryIconView = secondaryIconView;
    this.optionsContainer = optionsContainer;
    this.rootLayout = rootLayout;
    this.footerView = footerView;
    this.footerContainer = footerContainer;
    this.votesView = votesView;
    this.voteButton = voteButton;
    this.statusView = statusView;
  }
}
