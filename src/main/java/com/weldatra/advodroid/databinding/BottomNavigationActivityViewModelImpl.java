/*
 * Concrete binding for the bottom-navigation layout that only wires up views. It maps the view
 * pager, navigation bar and search view by id, passes them with the coordinator root to the base,
 * and exposes them as fields. No variables or observables are bound, so the dirty mask only
 * records whether a binding pass is still due.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationViewPager;

public class BottomNavigationActivityViewModelImpl extends BottomNavigationActivityViewModel {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 of the bindings array hold these views; slot 0 is the root coordinator
        // layout.
        sViewsWithIds.put(com.weldatra.advodroid.R.id.view_pager, 1);
        sViewsWithIds.put(com.weldatra.advodroid.R.id.bottom_navigation, 2);
        sViewsWithIds.put(com.weldatra.advodroid.R.id.compose_search_view, 3);
    }

    public long mDirtyFlags =-1L;

    public BottomNavigationActivityViewModelImpl(DataBindingComponent bindingComponent, View root) {
        // 4 is the size of the bindings array, one slot for each view passed to the base.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4,sIncludes,sViewsWithIds));
    }

    public BottomNavigationActivityViewModelImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // 0 observable fields, so onFieldChange has nothing to react to and returns false.
        super(bindingComponent, root, 0

                , (CoordinatorLayout) bindings[0]
                , (AHBottomNavigation) bindings[2]
                , (ComposeView) bindings[3]
                , (AHBottomNavigationViewPager) bindings[1]
        );
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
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
