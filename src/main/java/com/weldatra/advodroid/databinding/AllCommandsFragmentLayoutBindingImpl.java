/*
 * Binds the all-commands layout by filling its LinearLayout with buttons built from a LiveData
 * list and a user-actions handler. setData and setHandler store their value, set a dirty bit under
 * the instance lock and request a rebind. LiveData updates arrive through onFieldChange and set
 * the same data bit. executeBindings takes a snapshot of the dirty bits, reads the list out of the
 * LiveData and hands it, with the handler, to AssistantBinderAdapters.bindButtons.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AllCommandsFragmentLayoutBindingImpl extends AllCommandsFragmentLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes and no id-only views, so mapBindings works from the view tags
        // alone: slot 0 gets the scroll view and slot 1 the linear layout.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public AllCommandsFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public AllCommandsFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            );
        this.layout.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 1 and 40 route to setHandler and setData. Any other id returns false, so the caller
        // knows the variable is not part of this layout.
        if (1 == variableId) {
            setHandler((com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler) variable);
        }
        else if (40 == variableId) {
            setData((androidx.lifecycle.LiveData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setData(androidx.lifecycle.LiveData data) {
        // Moves the observer in local slot 0 from the previous LiveData to this one, so later
        // value changes call onFieldChange(0, data, 0).
        updateLiveDataRegistration(0, data);
        this.mData = data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeData(androidx.lifecycle.LiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means a setter running at the same
        // time either lands in this snapshot or leaves a bit for the next pass; its bit is never
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler handler = mHandler;
        androidx.lifecycle.LiveData data = mData;
        java.util.List searchItems = null;

        // Mask 0x7 covers data, handler and invalidateAll, so any change rebinds everything. For
        // example, setHandler alone leaves 0x2; 0x2 & 0x7 is nonzero, so the list is re-read and
        // passed along with the new handler.
        if ((dirtyFlags & 0x7L) != 0) {
            // With no LiveData set, searchItems stays null and bindButtons receives null.
            if (data != null) {
                // read data.getValue()
                searchItems = (java.util.List) data.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters.bindButtons(this.layout, searchItems, handler, "ADV:AssistantSearch:AllCommands:Item:view");
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
    flag mapping end*/
}
