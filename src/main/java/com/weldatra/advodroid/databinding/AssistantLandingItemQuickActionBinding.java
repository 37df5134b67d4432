/*
 * Holds the icon view of a quick-action button together with its button model and handler, which a
 * subclass assigns; the constructor only stores the view.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AssistantLandingItemQuickActionBinding extends ViewDataBinding {

    public final android.widget.ImageView iconView;

    public com.weldatra.advodroid.assistantredux.models.ButtonItemModel mItem;
    public com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler mHandler;

    public AssistantLandingItemQuickActionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
    }
}
