/*
 * Binds a message model to a recycler inside a relative-layout root through the shared
 * carousel-list adapter. Replacing the model or a change reported on it sets bit 0x1 and requests
 * a rebind. executeBindings then hands the recycler and model to the adapter.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;
import com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters;

public class AssistantBotItemViewModelVerticalImpl extends AssistantBotItemViewModelVertical  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    /* dirty flags
        0x1L: messageModel
        0x2L: initial binding
    */
    public long mDirtyFlags = -1L;
    public final RelativeLayout mboundView0;

    public AssistantBotItemViewModelVerticalImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the root layout and 1 is the recycler.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public AssistantBotItemViewModelVerticalImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field for the observed message model.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[1]   // recyclerView
        );
        this.recyclerView.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets only the initial bit 0x2, so the adapter runs on the first pass even without a
        // model.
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
        // Registering before storing moves observation to the new model, so changes on the old one
        // stop marking this binding dirty.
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
        // Only fieldId 0 marks the model dirty.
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
            // Snapshot and clear under the lock, so later changes start a fresh set of bits.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AssistantMessageModel messageModel = mMessageModel;

        if ((dirtyFlags & 0x3L) != 0L) {
            // Passes 1 where the horizontal binding passes 0. This runs for any set bit, including
            // the first pass with a null model.
            AssistantBinderAdapters.bindCarouselList(this.recyclerView, messageModel, 1);
        }
    }
}
