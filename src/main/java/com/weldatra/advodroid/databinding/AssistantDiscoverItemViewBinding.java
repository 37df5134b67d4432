/*
 * Abstract binding for a discover item. It holds the item's icon, title and type views, plus the
 * button model and interactor last set, which the implementation reads both to fill the texts and
 * to answer clicks.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AssistantDiscoverItemViewBinding extends ViewDataBinding {

    public final android.widget.ImageView iconView;
    public final android.widget.TextView titleText;
    public final android.widget.TextView typeText;
    /**
     * Read at click time as well as at binding time.
     */
    public com.weldatra.advodroid.api.model.ApiButtonModel mButtonModel;
    public com.weldatra.advodroid.assistant.UserActionInteractor mInteractor;

    public AssistantDiscoverItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconView
        , android.widget.TextView titleText
        , android.widget.TextView typeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleText = titleText;
        this.typeText = typeText;
    }
}
