/*
 * Base binding for an assistant bot error message row. It holds the included avatar binding and a
 * TextView, together with three bound values: the message model, a search delegate and an Integer
 * index. It declares no setters; the fields are public and start as null.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;
import com.weldatra.advodroid.assistantredux.search.SearchDelegate;

public abstract class  AssistantBotErrorMessageViewModel extends ViewDataBinding {
    public final ViewAssistantAvatarBinding avatar;

    public AssistantMessageModel mMessage;

    public SearchDelegate mSearchDelegate;

    public Integer mIndex;

    public final TextView textView;
    public AssistantBotErrorMessageViewModel(Object bindingComponent, View root, int localFieldCount
        , com.weldatra.advodroid.databinding.ViewAssistantAvatarBinding avatar
        , android.widget.TextView textView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.textView = textView;
    }
}
