/*
 * Binds the feeds fragment layout, a root linear layout with a ComposeView child, and accepts one
 * ObservableBoolean variable. It writes nothing to the views, because executeBindings only clears
 * the dirty bits, so this class never sets the ComposeView's content.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

public class BaseFeedsFragmentBindingImpl extends BaseFeedsFragmentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The ComposeView is found by id and goes in slot 1. The root layout takes slot 0.
        sViewsWithIds.put(com.weldatra.advodroid.R.id.compose_view, 1);
    }
    public final android.widget.LinearLayout rootLayout;

    public long mDirtyFlags = -1L;
    public BaseFeedsFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public BaseFeedsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved for the observable, which onFieldChange handles as
        // field 0.
        super(bindingComponent, root, 1
                , (androidx.compose.ui.platform.ComposeView) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the initial bit, which keeps hasPendingBindings true until the first
            // executeBindings.
            mDirtyFlags = 0x2L;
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
            // 161 is the only accepted variable id. Other ids return false.
            if (161 == variableId) {
                setObservable((ObservableBoolean) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setObservable(ObservableBoolean Observable) {
        // Stores the reference only. No registration, dirty bit or rebind request follows.
        this.mObservable = Observable;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeObservable((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeObservable(ObservableBoolean Observable, int fieldId) {
        // A field id 0 change sets bit 0x1 and returns true. executeBindings tests no bit, so this
        // only affects hasPendingBindings.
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
            // Clears every bit without touching the views.
            mDirtyFlags = 0;
        }
    }
}
