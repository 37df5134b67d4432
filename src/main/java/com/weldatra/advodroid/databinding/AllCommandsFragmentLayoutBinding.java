/*
 * Base type for the all-commands fragment binding. It holds the NestedScrollView root, the
 * LinearLayout that receives the command buttons, and two bound variables: a LiveData and an
 * action handler. Subclasses implement setData and setHandler to store these values and schedule a
 * rebind.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;

public abstract class  AllCommandsFragmentLayoutBinding extends ViewDataBinding {
    public final androidx.core.widget.NestedScrollView scrollView;

    public LiveData mData;

    public AssistantUserActionsHandler mHandler;
    public AllCommandsFragmentLayoutBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout layout
        , androidx.core.widget.NestedScrollView scrollView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.layout = layout;
        this.scrollView = scrollView;
    }

    public abstract void setData(LiveData data);

    public abstract void setHandler(AssistantUserActionsHandler Handler);

    public final android.widget.LinearLayout layout;
}
