/*
 * Binding for a carousel header card with no variables or observables. It keeps the root as
 * headerView, clears its tag and runs one binding pass that writes nothing. The dirty mask only
 * tracks whether that pass is still due, and executeBindings clears it without touching any view.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CarouselHeaderCardBindingImpl extends CarouselHeaderCardBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // A null id map means no views are looked up by id; only the root is bound.
        sViewsWithIds = null;
    }

    public long mDirtyFlags =-1L;
    public final View headerView;

    public CarouselHeaderCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 1 is the size of the bindings array: slot 0 holds the root, which the second constructor
        // keeps as headerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1,sIncludes,sViewsWithIds));
    }

    public CarouselHeaderCardBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // Local field count 0, so onFieldChange always returns false.
        super(bindingComponent, root, 0

        );
        this.headerView = (View) bindings[0];
        this.headerView.setTag(null);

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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
