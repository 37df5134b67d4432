/*
 * Holds the title, icon and subtitle views of an inbox list item together with its item and
 * handler variables, and offers static factories that inflate the item layout into a new binding.
 */
package com.weldatra.advodroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.api.model.assistant.AssistantInboxItem;
import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;

public abstract class AssistantLandingItemInboxBinding extends ViewDataBinding {
    public AssistantInboxItem inboxItem;
    public AssistantUserActionsHandler handler;
    public final TextView titleView;
    public final ImageView iconView;
    public final TextView subtitleView;

    public AssistantLandingItemInboxBinding(Object obj, View view, int i, TextView textView, ImageView imageView, TextView textView2) {
        super(obj, view, i);
        this.titleView = textView;
        this.iconView = imageView;
        this.subtitleView = textView2;
    }

    public static AssistantLandingItemInboxBinding inflate(LayoutInflater inflater) {
        // Uses the app-wide default binding component, which is null when none has been set.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AssistantLandingItemInboxBinding inflateWithComponent(LayoutInflater inflater, Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // container itself. The cast relies on this layout producing this binding type.
        return (AssistantLandingItemInboxBinding) ViewDataBinding.inflateInternal(inflater,
                com.weldatra.advodroid.R.layout.assistant_landing_item_inbox, null, false, component);
    }
}
