/*
 * Abstract binding that holds the text view of a user message layout and the message model. The
 * concrete subclass supplies the view and binds the model's text into it.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;

public abstract class AssistantUserMessageViewModel extends ViewDataBinding {
    public final TextView messageText;
    public AssistantMessageModel mModel;
    public AssistantUserMessageViewModel(Object _bindingComponent, View _root, int _localFieldCount, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageText = messageText;
    }
}
