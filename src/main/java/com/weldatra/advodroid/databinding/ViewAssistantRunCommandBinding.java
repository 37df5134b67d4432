/*
 * Declares a command text view and a command string; the subclass shows the string in that view
 * whenever setCommand is called.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewAssistantRunCommandBinding extends ViewDataBinding {
  public final TextView commandView;

  public String mCommand;

  public ViewAssistantRunCommandBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView commandView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commandView = commandView;
  }

  public abstract void setCommand(String command);
}
