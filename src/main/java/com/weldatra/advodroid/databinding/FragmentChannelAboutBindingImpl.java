/*
 * Binds the channel about layout, which has no variables or observable fields, so every binding
 * pass only resets the single dirty bit. The constructor maps three slots, keeps the FrameLayout
 * root, tags the root and asks for a first pass. Later calls do no view work.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import com.weldatra.advodroid.R;

public class FragmentChannelAboutBindingImpl extends FragmentChannelAboutBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Both child views are found by id: multi_state in slot 1 and about_content in slot 2,
        // with the root at slot 0.
        sViewsWithIds.put(R.id.multi_state, 1);
        sViewsWithIds.put(R.id.about_content, 2);
    }
    // views
    public final android.widget.FrameLayout root;

    public FragmentChannelAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentChannelAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (com.weldatra.advodroid.customviews.SCMultiStateView) bindings[1]
            );
        // Slot 0 is cast to FrameLayout, so a layout with any other root type would throw
        // ClassCastException here.
        this.root = (android.widget.FrameLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id without storing anything.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // invalidateAll only sets 0x1, so hasPendingBindings reports true until the next
                // executeBindings clears it.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
