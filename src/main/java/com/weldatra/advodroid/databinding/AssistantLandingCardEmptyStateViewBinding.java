/*
 * Declares the views and variables of the empty-state card binding: an attribution text, a title
 * text, two images, a visibility flag, a click handler and a card model. The concrete subclass
 * fills the view fields from the layout and turns variable changes into view updates.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantLandingCardModel;

public abstract class AssistantLandingCardEmptyStateViewBinding extends ViewDataBinding {
    @NonNull
    public final TextView attributionText;
    @NonNull
    public final ImageView secondaryImage;
    @NonNull
    public final ImageView primaryImage;
    @NonNull
    public final TextView titleText;
    /**
     * These variables are plain fields. Writing them directly does not refresh any view; only the
     * subclass setters mark them dirty and request a rebind.
     */
    public boolean mVisible;
    public AssistantUserActionsHandler mHandler;
    public BaseAssistantLandingCardModel mModel;
    public AssistantLandingCardEmptyStateViewBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView attributionText, ImageView secondaryImage,
        ImageView primaryImage, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.attributionText = attributionText;
        this.secondaryImage = secondaryImage;
        this.primaryImage = primaryImage;
        this.titleText = titleText;
    }
}
