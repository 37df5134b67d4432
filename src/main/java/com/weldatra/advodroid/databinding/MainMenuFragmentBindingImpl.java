/*
 * Binds the main menu layout, which has no variables of its own and only hosts an included toolbar
 * layout. The constructor wires the toolbar binding in as a child. invalidateAll,
 * hasPendingBindings and executeBindings each forward to that child, so its refresh state follows
 * this binding's.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MainMenuFragmentBindingImpl extends MainMenuFragmentBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The size 3 matches the bindings array. The toolbar layout is included inside the view at
        // index 0, and its binding goes to slot 1, which the constructor casts to
        // BaseFragmentToolbarBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"base_fragment_toolbar_layout"}, new int[] {1}, new int[] {com.weldatra.advodroid.R.layout.base_fragment_toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        // The container has an id but no binding expression, so it is only mapped to slot 2.
        sViewsWithIds.put(com.weldatra.advodroid.R.id.container, 2);
    }
    public final LinearLayout mboundView0;

    public MainMenuFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public MainMenuFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (com.weldatra.advodroid.databinding.BaseFragmentToolbarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar binding as a child of this one so it is bound together with this
        // binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 marks a full invalidation. The toolbar is invalidated as well, so both
                // refresh on the next pass.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar also counts as pending for this binding.
        if (toolbar.hasPendingBindings()) {
            return true;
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
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.weldatra.advodroid.databinding.BaseFragmentToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A change to local field 0 with field id 0 sets flag 0x1 and returns true. Any other field id
     * returns false.
     */
    public final boolean onChangeToolbar(com.weldatra.advodroid.databinding.BaseFragmentToolbarBinding Toolbar, int fieldId) {
        // 0: any property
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only binding work here is running the toolbar's own pending bindings.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
