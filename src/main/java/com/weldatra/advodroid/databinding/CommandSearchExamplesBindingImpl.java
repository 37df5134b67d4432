/*
 * Holds the views of the command search examples layout without binding any data. mapBindings
 * fills five slots, with the root ConstraintLayout in slot 0 and four views found by id in slots 1
 * to 4. There are no variables or observed fields, so a bind only clears the pending flag.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CommandSearchExamplesBindingImpl extends CommandSearchExamplesBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.weldatra.advodroid.R.id.command_search_example_container, 1);
        sViewsWithIds.put(com.weldatra.advodroid.R.id.title, 2);
        sViewsWithIds.put(com.weldatra.advodroid.R.id.examples, 3);
        sViewsWithIds.put(com.weldatra.advodroid.R.id.search_placement, 4);
    }
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public CommandSearchExamplesBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 for the root plus the four ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public CommandSearchExamplesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in base-constructor order, not slot order: container 1, examples 3,
        // placement 4, title 2.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[3]
            , (View) bindings[4]
            , (TextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because executeBindings() tests no mask.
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
        boolean variableSet = true;
        // Returns true for every id while storing nothing.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change triggers a rebind.
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
