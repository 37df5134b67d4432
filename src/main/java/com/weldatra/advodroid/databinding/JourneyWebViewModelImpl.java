/*
 * Fills the journey web view binding from an inflated layout and hands all binding work to the
 * included toolbar binding, since this layout binds no expressions of its own. mapBindings
 * resolves nine slots: the coordinator root, the app bar, the included toolbar, and six views
 * found by id. Invalidation, pending checks and execution each pass through to the toolbar
 * binding, so the child rebinds whenever this binding does.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.weldatra.advodroid.customviews.NestedWebView;

public class JourneyWebViewModelImpl extends JourneyWebViewModel  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Declares that the view in slot 1, the app bar, includes the toolbar layout, whose
        // binding goes into slot 2; 9 is the total slot count.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[]{"toolbar"}, new int[]{2}, new int[]{com.weldatra.advodroid.R.layout.toolbar});
        // Views with ids but no expressions take slots 3 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.weldatra.advodroid.R.id.progressBar, 3);
        sViewsWithIds.put(com.weldatra.advodroid.R.id.contentView, 4);
        sViewsWithIds.put(com.weldatra.advodroid.R.id.journeyWebView, 5);
        sViewsWithIds.put(com.weldatra.advodroid.R.id.web_bottom_extra, 6);
        sViewsWithIds.put(com.weldatra.advodroid.R.id.sc_bottom_bar, 7);
        sViewsWithIds.put(com.weldatra.advodroid.R.id.bottomActionBar, 8);
    }
    public final ToolbarBinding mboundView21;

    public JourneyWebViewModelImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public JourneyWebViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (ComposeView) bindings[8]
            , (RelativeLayout) bindings[4]
            , (NestedWebView) bindings[5]
            , (CoordinatorLayout) bindings[0]
            , (ProgressBar) bindings[3]
            , (LinearLayout) bindings[7]
            , (View) bindings[6]
            );
        this.appBarLayout.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.mboundView21 = (ToolbarBinding) bindings[2];
        // Registers the toolbar as a child binding of this one.
        setContainedBinding(this.mboundView21);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidating the toolbar as well makes a full rebind here also rebind the included
        // layout.
        mboundView21.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending work here.
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
            mDirtyFlags = 0;
        }
        // Nothing is bound on this layout itself; the pass clears the flag and runs the toolbar's
        // pending bindings.
        executeBindingsOn(mboundView21);
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
