/*
 * Exposes the views of a services list item, namely title, subtitle, image, check mark, the item
 * area and a layout for extra buttons, plus the two variables the subclass binds into them.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.assistantredux.models.ServicesCardItemModel;

public abstract class AssistantLandingItemAppsBinding extends ViewDataBinding {
    /**
     * Plain fields written by the subclass setters, which also mark the binding dirty; assigning
     * them directly skips the rebind.
     */
    public ServicesCardItemModel item;
    public AssistantUserActionsHandler handler;
    public final TextView subtitleView;
    public final LinearLayout moreLayout;
    public final ImageView checkView;
    public final ImageView imageView;
    public final ConstraintLayout itemLayout;
    public final TextView titleView;

    public AssistantLandingItemAppsBinding(Object obj, View view, int i, TextView textView, LinearLayout linearLayout, ImageView imageView2, ImageView imageView3, ConstraintLayout constraintLayout, TextView textView2) {
        super(obj, view, i);
        this.subtitleView = textView;
        this.moreLayout = linearLayout;
        this.checkView = imageView2;
        this.imageView = imageView3;
        this.itemLayout = constraintLayout;
        this.titleView = textView2;
    }
}
