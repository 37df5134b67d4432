/*
 * Abstract data binding for a profile shortlist section. It holds the root LinearLayout and a
 * nested ProfileShortlistCardBinding for the card inside it, plus a ShortListCardModel and a
 * UserProfileClickHandler as bound variables.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.userprofile.UserProfileClickHandler;
import com.weldatra.advodroid.userprofile.cards.ShortListCardModel;

public abstract class ProfileShortlistCardViewModel extends ViewDataBinding {

    public ShortListCardModel model;
    /**
     * This handler type differs from the ShortListCardModelClickHandler that the nested card
     * binding takes.
     */
    public UserProfileClickHandler clickHandler;
    public final ProfileShortlistCardBinding cardBinding;
    public final LinearLayout rootLayout;

    public ProfileShortlistCardViewModel(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout
        , ProfileShortlistCardBinding cardBinding
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.cardBinding = cardBinding;
    }
}
