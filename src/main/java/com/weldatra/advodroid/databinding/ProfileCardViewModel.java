/*
 * Abstract data binding for a user profile carousel card. It holds typed references to the card's
 * list, state view, container, title and subtitle texts and icon. It also holds three bound
 * variables that a subclass assigns and then reads while binding and on clicks.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.advodroid.userprofile.UserProfileClickHandler;
import com.weldatra.advodroid.userprofile.cards.UserProfileCarouselCardModel;

public abstract class ProfileCardViewModel extends ViewDataBinding {

    /**
     * These bound variables have no initial value and stay null until the subclass setters assign
     * them. The subclass treats null as empty data or as no handler.
     */
    public UserProfileCarouselCardModel cardModel;
    public UserProfileClickHandler clickHandler;
    public BaseArticleCardClickHandler articleClickHandler;
    public final ConstraintLayout constraintLayout;
    public final ImageView iconView;
    public final SCMultiStateView multiStateView;
    public final RecyclerView recyclerView;
    public final TextView subtitleText;
    public final TextView titleText;

    public ProfileCardViewModel(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , SCMultiStateView multiStateView
        , ConstraintLayout constraintLayout
        , TextView titleText
        , TextView subtitleText
        , ImageView iconView
        ) {
        // The constructor arguments come in a different order from the field declarations; each
        // one is matched to its field by name.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.multiStateView = multiStateView;
        this.constraintLayout = constraintLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconView = iconView;
    }
}
