/*
 * Abstract binding for a short-list row with avatar and share icon views. It holds the click
 * handler, card model and list position that the implementation binds and passes on clicks.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.advodroid.userprofile.cards.ShortListCardDataModel;

public abstract class ShortListRowBinding extends ViewDataBinding {

    public BaseArticleCardClickHandler mHandler;
    public ShortListCardDataModel mModel;
    /**
     * The implementation reads this only when dispatching a click, not when binding views.
     */
    public int mPosition;

    public final ImageView avatar;
    public final ImageView shareIcon;

    public ShortListRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView avatar
        , ImageView shareIcon
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.shareIcon = shareIcon;
    }
}
