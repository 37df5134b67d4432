/*
 * Base for the empty-notifications layout, exposing its icon and text views; it declares no
 * variables, so the layout's content is fixed.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class AssistantLandingEmptyNotificationsBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView inboxEmptyStateIcon;
    @NonNull
    public final TextView inboxEmptyStateText;

    public AssistantLandingEmptyNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView inboxEmptyStateIcon, TextView inboxEmptyStateText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inboxEmptyStateIcon = inboxEmptyStateIcon;
        this.inboxEmptyStateText = inboxEmptyStateText;
    }
}
