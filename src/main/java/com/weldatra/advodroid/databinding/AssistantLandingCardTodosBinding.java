/*
 * Base for the to-do card binding: it holds the list layout, the included header binding and the
 * multi-state view, plus the model, helper and handler variables that the implementation binds
 * into them.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistantredux.AssistantDataFetcherHelper;
import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.assistantredux.models.ToDoCardModel;
import com.weldatra.advodroid.customviews.SCMultiStateView;

public abstract class AssistantLandingCardTodosBinding extends ViewDataBinding {
    @NonNull
    public final SCMultiStateView multiState;
    @NonNull
    public final AssistantLandingHeaderBinding header;
    @NonNull
    public final LinearLayout layout;
    /**
     * Values read by the implementation's rebind pass; they change only through setVariable or its
     * setters.
     */
    public ToDoCardModel mTodoModel;
    public AssistantDataFetcherHelper mHelper;
    public AssistantUserActionsHandler mHandler;

    public AssistantLandingCardTodosBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layout, AssistantLandingHeaderBinding header, SCMultiStateView multiState) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        this.header = header;
        this.multiState = multiState;
    }
}
