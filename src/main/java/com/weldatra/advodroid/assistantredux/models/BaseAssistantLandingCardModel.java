package com.weldatra.advodroid.assistantredux.models;

import androidx.databinding.ObservableInt;

/**
 * Landing card with observable display state; subclasses set their own sort order and icons.
 */
public abstract class BaseAssistantLandingCardModel<T> extends BaseAssistantCardModel<T> {

    /**
     * Defaults to three visible items; subclasses set it again explicitly.
     */
    public final ObservableInt visibleCount = new ObservableInt(3);

    public final ObservableInt iconResId = new ObservableInt();

    /**
     * Zero unless a subclass or mapper assigns a value.
     */
    public final ObservableInt sortOrder = new ObservableInt(0);

    public final ObservableInt chevronResId = new ObservableInt();

    public final ObservableInt unreadCount = new ObservableInt(0);

}
