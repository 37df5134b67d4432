/*
 * Declares the views and variables of the empty-inbox row layout and inflates that layout into a
 * binding. The constructor only stores the three views it is given; mItem and mHandler are filled
 * by subclass setters.
 */
package com.weldatra.advodroid.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.R;

public abstract class AssistantLandingItemInboxEmptyBinding extends ViewDataBinding {

    public final android.widget.TextView attributionView;
    public final android.widget.ImageView buttonImageView;
    public final android.widget.TextView inboxItemTextView;

    public com.weldatra.advodroid.api.model.assistant.AssistantInboxItem mItem;
    public com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler mHandler;

    public AssistantLandingItemInboxEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView attributionView
        , android.widget.ImageView buttonImageView
        , android.widget.TextView inboxItemTextView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.attributionView = attributionView;
        this.buttonImageView = buttonImageView;
        this.inboxItemTextView = inboxItemTextView;
    }

    /**
     * Uses the library's default binding component, so adapters registered there apply to this
     * inflation.
     */
    public static AssistantLandingItemInboxEmptyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static AssistantLandingItemInboxEmptyBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and with attach set to false, so the caller must add the root
        // view itself. The cast expects the layout's binding to be of this type.
        return (AssistantLandingItemInboxEmptyBinding) inflateInternal(inflater, R.layout.assistant_landing_item_inbox_empty, null, false, bindingComponent);
    }
}
