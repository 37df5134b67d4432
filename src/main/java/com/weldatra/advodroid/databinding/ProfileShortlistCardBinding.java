/*
 * Abstract data binding for a profile shortlist card. It keeps typed references to the card's root
 * LinearLayout, state view, title and subtitle texts and icon. It also declares setters for the
 * card model and its click handler, which a subclass implements to trigger rebinding.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.ui.base.eventhandling.ShortListCardModelClickHandler;
import com.weldatra.advodroid.userprofile.cards.ShortListCardModel;

public abstract class ProfileShortlistCardBinding extends ViewDataBinding {

    public final ImageView iconView;
    public final LinearLayout rootLayout;
    public final SCMultiStateView multiStateView;
    public final TextView subtitleText;
    public final TextView titleText;
    // Bound data variables
    public ShortListCardModel model;
    /**
     * These public fields are read by the subclass at bind time and at click time. Assigning them
     * directly sets no dirty bit and requests no rebind, unlike the setters.
     */
    public ShortListCardModelClickHandler clickHandler;


    public ProfileShortlistCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout
        , SCMultiStateView multiStateView
        , TextView titleText
        , TextView subtitleText
        , ImageView iconView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.multiStateView = multiStateView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconView = iconView;
    }
    public abstract void setModel(ShortListCardModel model);

    public abstract void setClickHandler(ShortListCardModelClickHandler clickHandler);
}
