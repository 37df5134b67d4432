/*
 * Binds a message model to a horizontal recycler by handing both to a shared carousel-list
 * adapter. The message model itself is observed in slot 0, so replacing it or a change on it sets
 * bit 0x1 and requests a rebind. executeBindings then reruns the adapter.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;
import com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters;
import com.weldatra.advodroid.customviews.HorizontalOptRecyclerView;

public class AssistantBotItemViewModelImpl extends AssistantBotItemViewModel  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    /* dirty flags
        0x1L: messageModel
        0x2L: initial binding
    */
    public long mDirtyFlags = -1L;

    public AssistantBotItemViewModelImpl(DataBindingComponent bindingComponent, View root) {
        // One slot: the recycler is the layout's root view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public AssistantBotItemViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field for the observed message model.
        super(bindingComponent, root, 1
                , (HorizontalOptRecyclerView) bindings[0]   // optionsRecycler
        );
        this.optionsRecycler.setTag(null);
        setRootTag(root);
        // Sets only the initial bit 0x2, so the adapter runs once even with no model yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 40 is accepted; any other id returns false.
        if (40 == variableId) {
            setMessageModel((AssistantMessageModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMessageModel(AssistantMessageModel MessageModel) {
        // Registering before storing moves slot 0's observation to this model.
        updateRegistration(0, MessageModel);
        this.mMessageModel = MessageModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMessageModel((AssistantMessageModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMessageModel(AssistantMessageModel MessageModel, int fieldId) {
        // Only fieldId 0 sets the dirty bit; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps changes made during binding for the next pass.
            mDirtyFlags = 0L;
        }
        AssistantMessageModel messageModel = mMessageModel;

        // 0x3 covers both bits, so a model replacement, a model change or the initial pass all
        // rerun the adapter.
        if ((dirtyFlags & 0x3L) != 0L) {
            // Passes 0 where the vertical binding passes 1 to the same adapter; the model may be
            // null.
            AssistantBinderAdapters.bindCarouselList(this.optionsRecycler, messageModel, 0);
        }
    }
}
