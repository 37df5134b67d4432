/*
 * Holds the views of an assistant bot message row: a nested avatar binding, the message layout and
 * its text. It also holds the message model and row position that a concrete subclass binds. The
 * constructor stores each reference in a final field.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;

public abstract class ItemAssistantBotMessageBinding extends ViewDataBinding {
  public final ViewAssistantAvatarBinding avatar;

  public final LinearLayout messageLayout;

  public final TextView messageText;

  public AssistantMessageModel mModel;

  /**
   * A boxed Integer, so it can be null before a position is set.
   */
  public Integer mPosition;

  public ItemAssistantBotMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewAssistantAvatarBinding avatar, TextView messageText,
      LinearLayout messageLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.messageText = messageText;
    this.messageLayout = messageLayout;
  }
}
