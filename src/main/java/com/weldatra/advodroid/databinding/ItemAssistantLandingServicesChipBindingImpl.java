/*
 * Implements a binding whose root view is an AppCompatTextView, kept as labelView. Nothing is
 * observed or bound: setVariable accepts any id without storing it, and executeBindings only
 * clears the flag set by invalidateAll. The constructor clears the label's tag, sets the root tag
 * and requests the first pass.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

public class ItemAssistantLandingServicesChipBindingImpl extends ItemAssistantLandingServicesChipBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final AppCompatTextView labelView;
    public long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemAssistantLandingServicesChipBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot holds the root label; there are no views looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public ItemAssistantLandingServicesChipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, and no views are handed to the base class; the label is kept only in
        // this class.
        super(bindingComponent, root, 0);
        mDirtyFlags = -1L;
        this.labelView = (AppCompatTextView) bindings[0];
        this.labelView.setTag(null);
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
        // Reports every variable as set even though none is stored.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only resetting the flag, so hasPendingBindings turns false after the pass.
            mDirtyFlags = 0L;
        }
    }
}
