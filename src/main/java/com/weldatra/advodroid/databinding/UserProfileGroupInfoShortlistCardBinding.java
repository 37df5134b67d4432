/*
 * Abstract data binding base for a card whose LinearLayout receives a group view. The model and
 * click handler variables are kept here and set by the subclass.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.userprofile.UserProfileClickHandler;
import com.weldatra.advodroid.userprofile.cards.ProfileGroupInfoShortListCardModel;

public abstract class UserProfileGroupInfoShortlistCardBinding extends ViewDataBinding {

    public final LinearLayout cardLayout;

    public UserProfileClickHandler mClickHandler;

    /**
     * Null until setModel is called; it is read on each bind.
     */
    public ProfileGroupInfoShortListCardModel mModel;

    public UserProfileGroupInfoShortlistCardBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout cardLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardLayout = cardLayout;
    }
}
