/*
 * Declares the two inputs of an assistant avatar view, a size and a message model, which the
 * subclass turns into the avatar image through setAvatarSize and setModel.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;

public abstract class ViewAssistantAvatarBinding extends ViewDataBinding {
  public Integer mAvatarSize;

  public AssistantMessageModel mModel;

  public ViewAssistantAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setAvatarSize(Integer avatarSize);

  public abstract void setModel(AssistantMessageModel model);
}
