/*
 * Implements the ComposeView binding, which has nothing to bind. The single binding slot holds the
 * root ComposeView. setVariable accepts every id without storing it. executeBindings only clears
 * the dirty flag that invalidateAll set.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;

public class ItemAssistantFirstBindingImpl extends ItemAssistantFirstBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemAssistantFirstBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot is enough because the root ComposeView is the only mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public ItemAssistantFirstBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing in this layout is observed.
        super(bindingComponent, root, 0, (ComposeView) bindings[0]);
        mDirtyFlags = -1L;
        this.composeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id, yet the value is dropped, so a caller cannot learn from the
        // result whether the variable is used.
        return true;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is all a rebind does here; it makes hasPendingBindings report false
        // afterwards.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
