/*
 * Declares the message model and the avatar, text and guideline views of a bot message row.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;

public abstract class AssistantBotMessageViewModel extends ViewDataBinding {
  public AssistantMessageModel mMessageModel;

  public final ImageView avatarView;

  public final TextView messageView;

  /**
   * Layout guideline exposed to callers.
   */
  public final Guideline guideline;

  public AssistantBotMessageViewModel(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarView, TextView messageView, Guideline guideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.messageView = messageView;
    this.guideline = guideline;
  }
}
