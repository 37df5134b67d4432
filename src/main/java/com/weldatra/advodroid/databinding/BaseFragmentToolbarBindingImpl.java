/*
 * Binds the toolbar layout. The toolbar, title and logo are looked up by id and the app bar is the
 * root. On the initial pass, a fixed tag string is set on the app bar. With no variables or
 * observed fields, the only dirty bit is the one invalidateAll sets.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class BaseFragmentToolbarBindingImpl extends BaseFragmentToolbarBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The id lookups fill slots 1 to 3, and the root app bar layout is slot 0, four slots in
        // all.
        sViewsWithIds.put(com.weldatra.advodroid.R.id.toolbar_base, 1);
        sViewsWithIds.put(com.weldatra.advodroid.R.id.toolbar_title, 2);
        sViewsWithIds.put(com.weldatra.advodroid.R.id.program_logo, 3);
    }

    public long mDirtyFlags = -1L;
    public BaseFragmentToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public BaseFragmentToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[0]
                , (android.widget.ImageView) bindings[3]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        // The app bar's binding tag is cleared here. The first executeBindings then sets the fixed
        // string, so after that pass the app bar carries that string as its tag.
        this.appBarLayout.setTag(null);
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
        boolean variableSet = true;
        // Accepts any id and stores nothing.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the initial bit 0x1 leads to the tag being set, and in this class only
        // invalidateAll sets that bit.
        if ((dirtyFlags & 0x1L) != 0) {

            this.appBarLayout.setTag("app_bar_layout_tag");
        }
    }
}
