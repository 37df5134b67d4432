/*
 * Binds a base screen layout that includes the toolbar layout, and passes invalidation, pending
 * checks and execution on to the nested ToolbarBinding. Its own flags hold only the initial bit
 * 0x2 and a toolbar-changed bit 0x1. executeBindings clears both before running the toolbar's
 * bindings, so the included toolbar is rebound in the same pass as this layout.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class BaseViewModelImpl extends BaseViewModel {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The toolbar layout is included inside the view at slot 1, the content linear layout, and
        // its binding is placed in slot 2. Slot 3 is the root container found by id, four slots in
        // total.
        sIncludes.setIncludes(1,
            new String[]{"toolbar"},
            new int[]{2},
            new int[]{com.weldatra.advodroid.R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.weldatra.advodroid.R.id.root_container, 3);
    }
    public final android.widget.LinearLayout contentLayout;

    public long mDirtyFlags = -1L;
    public BaseViewModelImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public BaseViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (com.weldatra.advodroid.databinding.ToolbarBinding) bindings[2]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (android.widget.FrameLayout) bindings[3]
        );
        // Registers the toolbar binding as contained by this one, before any invalidation runs.
        this.setContainedBinding(this.toolbarBinding);
        this.coordinatorLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, so a full invalidation also refreshes the included
        // layout.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here even when this binding's own flags
        // are zero.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts any id and stores nothing.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.weldatra.advodroid.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.weldatra.advodroid.databinding.ToolbarBinding Toolbar, int fieldId) {
        // Field id 0 sets bit 0x1. executeBindings never tests it, so it only shows in
        // hasPendingBindings until the next pass.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs after the local flags are cleared, so the toolbar's pending changes are carried out
        // within this pass.
        executeBindingsOn(toolbarBinding);
    }
}
