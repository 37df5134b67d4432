/*
 * Binds the inbox screen. The constructor maps the view tree, including the nested empty-state
 * binding, into the base class fields and marks all work pending. Setting the handler or the card
 * model records a dirty bit and asks for a rebind. executeBindings then clears the bits under a
 * lock and, if either input changed or a full invalidation is pending, fills the content list from
 * the card model with the handler. The nested empty-state binding is invalidated, checked for
 * pending work and executed together with this one.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel;
import com.weldatra.advodroid.customviews.SCMultiStateView;

public class AssistantInboxFragmentLayoutBindingImpl extends AssistantInboxFragmentLayoutBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The view array has seven slots; the included empty-state layout goes into slot 3 and is
        // found under the view in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[] {"assistant_landing_inbox_empty_state"},
                new int[] {3},
                new int[] {R.layout.assistant_landing_inbox_empty_state});
        sViewsWithIds = new SparseIntArray();
        // Views found by id rather than by tag go into slots 4 to 6.
        sViewsWithIds.put(R.id.swipe_container, 4);
        sViewsWithIds.put(R.id.multi_state, 5);
        sViewsWithIds.put(R.id.scroll_container, 6);
    }

    /**
     * The bits are 1 for an empty-state change, 2 for the handler, 4 for the card model and 8 for
     * a full invalidation.
     */
    public long mDirtyFlags = -1;
    // views
    public final ConstraintLayout mboundView0;
    public final LinearLayout mboundView1;

    public AssistantInboxFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public AssistantInboxFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed local field, slot 0, which onFieldChange treats as the nested
        // empty-state binding.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[2]
            , (AssistantLandingInboxEmptyStateBinding) bindings[3]
            , (SCMultiStateView) bindings[5]
            , (NestedScrollView) bindings[6]
            , (SwipeRefreshLayout) bindings[4]
        );
        this.contentLayout.setTag(null);
        // Registers the nested binding so that its changes reach onFieldChange as local field 0.
        setContainedBinding(this.emptyState);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        // The nested binding is reset too, so a full rebind also redraws the empty state.
        this.emptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work queued only in the nested binding still counts as pending here.
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onEmptyState((AssistantLandingInboxEmptyStateBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onEmptyState(AssistantLandingInboxEmptyStateBinding EmptyState, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                        // Bit 1 is recorded, but executeBindings does not test it, so a nested
                        // change alone does not refill the content list.
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void setUserActionsHandler(AssistantUserActionsHandler UserActionsHandler) {
        this.mUserActionsHandler = UserActionsHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Property id 1 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setCardModel(BaseAssistantCardModel CardModel) {
        this.mCardModel = CardModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Property id 40 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AssistantUserActionsHandler userActionsHandler = mUserActionsHandler;
        BaseAssistantCardModel cardModel = mCardModel;
        // The mask 0xe covers the handler, the card model and a full invalidation. For example,
        // after setCardModel alone the flags are 0x4, and 0x4 & 0xe is nonzero, so the items are
        // rebound.
        if ((dirtyFlags & 0xeL) != 0) {
            AssistantBinderAdapters.bindInboxItems(this.contentLayout, cardModel, userActionsHandler);
        }
        // The nested binding runs after this one's own work on every pass.
        executeBindingsOn(emptyState);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setUserActionsHandler((AssistantUserActionsHandler) variable);
        }
        else if (40 == variableId) {
            setCardModel((BaseAssistantCardModel) variable);
        }
        else {
            // Unknown ids return false, so the caller can tell this layout did not take the
            // variable.
            variableSet = false;
        }
        return variableSet;
    }
}
