/*
 * Concrete binding for the multitenant login layout. The static table maps two view ids to binding
 * slots, and the constructor collects the views and marks the binding dirty. executeBindings only
 * clears that mark, because this layout binds no variables.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.customviews.SCMultiStateView;

public class LoginMultitenantViewModelImpl extends LoginMultitenantViewModel {
    /**
     * Holds the pending-rebind flags. It starts at -1, with every bit set, so the binding counts
     * as pending even before the constructor's invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1;
    public static final IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
    static {
        // Slot 0 is the root coordinator layout, so the two ids map to slots 1 and 2.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.multi_state, 1);
        viewsWithIds.put(R.id.root_container, 2);
    }
    public LoginMultitenantViewModelImpl(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for 3 view slots: the root plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    public LoginMultitenantViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (CoordinatorLayout) bindings[0]
        , (SCMultiStateView) bindings[1]
        , (FrameLayout) bindings[2]
        );
        // Clears the root view's layout tag once the view has been collected into its slot.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, which includes the initial -1 and the 1 set by
            // invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no variables or observed fields, executing only resets the flags that
            // hasPendingBindings reads, so later calls report nothing pending.
            this.dirtyFlags = 0;
        }
    }
}
