/*
 * Holds the icon and text views of the inbox empty-state layout, which a subclass passes in after
 * its own view lookup; it declares no data variables.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AssistantLandingInboxEmptyStateBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView textView;
    public AssistantLandingInboxEmptyStateBinding(Object obj, View view, int i, ImageView imageView, TextView textView2) {
        super(obj, view, i);
        this.iconView = imageView;
        this.textView = textView2;
    }
}
