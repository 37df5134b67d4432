/*
 * Holds the text view and the AppCompatImageView icon of the inbox error-state layout, which a
 * subclass supplies after looking them up.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class AssistantLandingInboxErrorStateBinding extends ViewDataBinding {
    public final TextView textView;
    public final AppCompatImageView iconView;
    public AssistantLandingInboxErrorStateBinding(Object obj, View view, int i, TextView textView2, AppCompatImageView appCompatImageView) {
        super(obj, view, i);
        this.textView = textView2;
        this.iconView = appCompatImageView;
    }
}
