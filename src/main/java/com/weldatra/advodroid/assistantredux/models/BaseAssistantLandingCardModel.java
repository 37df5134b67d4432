package com.weldatra.advodroid.assistantredux.models;

import androidx.databinding.ObservableInt;

import com.weldatra.advodroid.customviews.SCMultiStateView;

/**
 * Landing card with observable display state; subclasses set their own sort order and icons.
 */
public abstract class BaseAssistantLandingCardModel<T> extends BaseAssistantCardModel<T> {

    /**
     * The card's view state, despite the name; it starts loading and subclasses set it again.
     */
    public final ObservableInt visibleCount = new ObservableInt(SCMultiStateView.VIEW_STATE_LOADING);

    public final ObservableInt iconResId = new ObservableInt();

    /**
     * Zero unless a subclass or mapper assigns a value.
     */
    public final ObservableInt sortOrder = new ObservableInt(0);

    public final ObservableInt chevronResId = new ObservableInt();

    public final ObservableInt unreadCount = new ObservableInt(0);

}
