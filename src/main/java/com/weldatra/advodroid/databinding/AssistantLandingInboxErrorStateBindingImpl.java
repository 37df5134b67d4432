/*
 * Binds the inbox error-state layout, which carries no variables or observable fields. Its work is
 * the constructor's view lookup plus a bind pass that only clears the dirty flag.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AssistantLandingInboxErrorStateBindingImpl extends AssistantLandingInboxErrorStateBinding  {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;

    static {
        // The icon goes to slot 1 by its error-state id, and slot 2 holds the view carrying the
        // inbox_empty_state_text id inside this layout. Slot 0 is the root.
        sViewsWithIds.put(com.weldatra.advodroid.R.id.inbox_error_state_icon, 1);
        sViewsWithIds.put(com.weldatra.advodroid.R.id.inbox_empty_state_text, 2);
    }

    public AssistantLandingInboxErrorStateBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public AssistantLandingInboxErrorStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The text comes before the icon to match the superclass parameter order, so slot 2 is
        // read before slot 1.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (AppCompatImageView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Any variable id is reported as set, and the value is ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flag set by invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
