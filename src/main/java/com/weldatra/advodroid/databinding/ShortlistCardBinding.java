/*
 * Abstract binding for a short-list card. The constructor sets five final views: the card
 * container, content layout, multi-state view, title and avatar. The class also holds a
 * ShortListCardModel and a ShortListCardModelClickHandler, which subclasses receive through the
 * two abstract setters.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.ui.base.eventhandling.ShortListCardModelClickHandler;
import com.weldatra.advodroid.userprofile.cards.ShortListCardModel;

public abstract class ShortlistCardBinding extends ViewDataBinding {

    /**
     * Both fields are public, start as null and are not assigned anywhere in this class.
     */
    public ShortListCardModelClickHandler mClickHandler;
    public ShortListCardModel mModel;

    public final LinearLayout cardContainer;
    public final RelativeLayout contentLayout;
    public final SCMultiStateView multiStateView;
    public final TextView titleView;
    public final ImageView avatarView;

    public ShortlistCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout cardContainer
        , RelativeLayout contentLayout
        , SCMultiStateView multiStateView
        , TextView titleView
        , ImageView avatarView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardContainer = cardContainer;
        this.contentLayout = contentLayout;
        this.multiStateView = multiStateView;
        this.titleView = titleView;
        this.avatarView = avatarView;
    }

    /**
     * Abstract, so any concrete subclass must supply how a new click handler or model is applied
     * to the card's views.
     */
    public abstract void setClickHandler(ShortListCardModelClickHandler ClickHandler);

    public abstract void setModel(ShortListCardModel Model);
}
