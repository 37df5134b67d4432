/*
 * Declares the views and variables of the notifications card binding: a clear-all button, a nested
 * header binding, an items container and a multi-state view. Its variables are the notification
 * model, a data fetcher and a handler. The concrete subclass captures the views in its constructor
 * and turns variable changes into view updates.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistantredux.AssistantDataFetcherHelper;
import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.assistantredux.models.NotificationCardModel;
import com.weldatra.advodroid.customviews.SCMultiStateView;

public abstract class AssistantLandingCardNotificationsBinding extends ViewDataBinding {
    @NonNull
    public final TextView clearAllButton;
    /**
     * This is a nested binding, not a view. The subclass passes the model to it and runs its
     * pending bindings at the end of its own pass.
     */
    @NonNull
    public final AssistantLandingHeaderBinding mboundView1;
    @NonNull
    public final LinearLayout mboundView2;
    @NonNull
    public final SCMultiStateView mboundView3;
    @Nullable
    public NotificationCardModel mModel;
    @Nullable
    public AssistantDataFetcherHelper mDataFetcher;
    @Nullable
    public AssistantUserActionsHandler mHandler;
    public AssistantLandingCardNotificationsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView clearAllButton, AssistantLandingHeaderBinding mboundView1,
        LinearLayout mboundView2, SCMultiStateView mboundView3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearAllButton = clearAllButton;
        this.mboundView1 = mboundView1;
        this.mboundView2 = mboundView2;
        this.mboundView3 = mboundView3;
    }
}
