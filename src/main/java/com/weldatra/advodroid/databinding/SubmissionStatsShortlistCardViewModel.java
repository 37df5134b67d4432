/*
 * Abstract binding for a card layout that wraps an included ShortlistCardBinding in a LinearLayout
 * and holds the model and click handler that the subclass forwards to the included binding.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.ui.base.eventhandling.ShortListCardModelClickHandler;
import com.weldatra.advodroid.userprofile.cards.ShortListCardModel;

public abstract class SubmissionStatsShortlistCardViewModel extends ViewDataBinding {

    public final ShortlistCardBinding data;
    public final LinearLayout layout;
    public ShortListCardModel mModel;
    public ShortListCardModelClickHandler mClickHandler;
    public SubmissionStatsShortlistCardViewModel(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout layout, ShortlistCardBinding data
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.data = data;
        this.layout = layout;
    }
}
