/*
 * Binds the to-do card: a model, a data-fetch helper and an action handler drive an item list, a
 * multi-state view, an included header and a root click. Setters and the two observed counts on
 * the model only set bits in mDirtyFlags and request a rebind. executeBindings clears the bits
 * under the lock and runs each binding step only when its mask overlaps them. A root click is
 * routed through the handler.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistantredux.AssistantDataFetcherHelper;
import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantLandingCardModel;
import com.weldatra.advodroid.assistantredux.models.ToDoCardModel;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.generated.callback.OnClickListener;

public class AssistantLandingCardTodosBindingImpl extends AssistantLandingCardTodosBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Binding slot 0, the root, includes the header layout, whose binding lands at index 3 of
        // the four mapped entries.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"assistant_landing_header"},
            new int[] {3}, new int[] {com.weldatra.advodroid.R.layout.assistant_landing_header});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;

    public AssistantLandingCardTodosBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public AssistantLandingCardTodosBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local field slots: 0 observes the model's visibleCount, 1 the header binding and 2
        // the model's sortOrder.
        super(bindingComponent, root, 3
            , (LinearLayout) bindings[2]
            , (AssistantLandingHeaderBinding) bindings[3]
            , (SCMultiStateView) bindings[1]
            );
        this.layout.setTag(null);
        // Makes the header a child of this binding, so its rebind requests go through this one.
        setContainedBinding(this.header);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.multiState.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // The header is invalidated too, so a full rebind refreshes it as well.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header also counts as pending here.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 60 selects the helper, 1 the handler and 40 the to-do model; other ids
        // return false.
        if (60 == variableId) {
            setHelper((AssistantDataFetcherHelper) variable);
        }
        else if (1 == variableId) {
            setHandler((AssistantUserActionsHandler) variable);
        }
        else if (40 == variableId) {
            setTodoModel((ToDoCardModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable AssistantUserActionsHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setTodoModel(@Nullable ToDoCardModel TodoModel) {
        this.mTodoModel = TodoModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public void setHelper(@Nullable AssistantDataFetcherHelper Helper) {
        this.mHelper = Helper;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTodoModelFirstCount((ObservableInt) object, fieldId);
            case 1 :
                return onChangeHeader((AssistantLandingHeaderBinding) object, fieldId);
            case 2 :
                return onChangeTodoModelSecondCount((ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 marks a change of the observed visibleCount, which drives the multi-state view.
     */
    private boolean onChangeTodoModelFirstCount(ObservableInt TodoModelFirstCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeader(AssistantLandingHeaderBinding Header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 marks a change of the observed sortOrder, which drives the card items.
     */
    private boolean onChangeTodoModelSecondCount(ObservableInt TodoModelSecondCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int todoModelFirstCount = 0;
        int todoModelSecondCount = 0;
        AssistantDataFetcherHelper helper = mHelper;
        AssistantUserActionsHandler handler = mHandler;
        BaseAssistantLandingCardModel todoModel = mTodoModel;
        BaseAssistantLandingCardModel todoModel2 = null;

        // Outer mask 0x7d covers every bit except the header's 0x2; each inner mask re-reads only
        // the values its bits affect.
        if ((dirtyFlags & 0x7dL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                ObservableInt firstCount = null;
                if (todoModel != null) {
                    // read todoModel.firstCount
                    firstCount = todoModel.visibleCount;
                }
                // The multi-state view's state comes from the model's visibleCount; registering it
                // in slot 0 lets later changes set bit 0x1.
                updateRegistration(0, firstCount);
                if (firstCount != null) {
                    todoModelFirstCount = firstCount.get();
                }
            }
            if ((dirtyFlags & 0x60L) != 0) {

                    // read todoModel
                    todoModel2 = todoModel;
            }
            // Example: sortOrder changes, so only 0x4 is set; 0x4 & 0x74 is non-zero and sortOrder
            // is re-read, while masks 0x61, 0x60, 0x40 and 0x68 give zero, so only bindCardItems
            // runs below.
            if ((dirtyFlags & 0x74L) != 0) {
                    ObservableInt secondCount = null;
                    if (todoModel != null) {
                        // read todoModel.secondCount
                        secondCount = todoModel.sortOrder;
                    }
                    updateRegistration(2, secondCount);
                    if (secondCount != null) {
                        todoModelSecondCount = secondCount.get();
                    }
            }
        }
        if ((dirtyFlags & 0x74L) != 0) {
            // Card items are rebuilt when the model, the handler or sortOrder changes, or on a
            // full rebind.
            AssistantBinderAdapters.bindCardItems(this.layout, todoModel, todoModelSecondCount, handler);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Header model and empty state are rebound only when the model object itself is
            // replaced or on a full rebind, not when one of its counts changes.
            this.header.setModel(todoModel2);
            AssistantBinderAdapters.bindEmptyState(this.multiState, todoModel, null);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Attached only on a full rebind; the callback reads the handler at click time, so a
            // later handler change needs no new listener.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.multiState.setViewState(todoModelFirstCount);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // Mask 0x68: the retry action is rebound when the helper or the model changes.
            AssistantBinderAdapters.bindRetryClick(this.multiState, todoModel, helper);
        }
        // Runs after header.setModel, so the header binds the new model in this same pass.
        executeBindingsOn(header);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // handler
        AssistantUserActionsHandler handler = mHandler;

        // The handler was read into a local once, so the null check and the call use the same
        // reference; with no handler the click does nothing.
        if(handler != null) {
            handler.openTodoList();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): TodoModel.firstCount
        flag 1 (0x2L): header
        flag 2 (0x4L): TodoModel.secondCount
        flag 3 (0x8L): helper
        flag 4 (0x10L): handler
        flag 5 (0x20L): TodoModel
        flag 6 (0x40L): null
    flag mapping end*/
}
