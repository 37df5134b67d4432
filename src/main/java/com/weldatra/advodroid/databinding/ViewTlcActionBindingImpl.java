/*
 * Finds eight views of a titled horizontal list by id and passes them to the superclass, with a
 * ConstraintLayout root in slot 0. A data model can be set by variable id 40 but is only stored.
 * executeBindings has no expressions, so a rebind just clears the dirty bits.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class ViewTlcActionBindingImpl extends ViewTlcActionBinding  {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers are fixed here and reused by the constructor's casts; for example, tlc_data
        // lands in slot 8 and becomes dataLayout.
        sViewsWithIds.put(com.weldatra.advodroid.R.id.constraint_left, 1);
        sViewsWithIds.put(com.weldatra.advodroid.R.id.constraint_right, 2);
        sViewsWithIds.put(com.weldatra.advodroid.R.id.tlc_title, 3);
        sViewsWithIds.put(com.weldatra.advodroid.R.id.tlc_seeall, 4);
        sViewsWithIds.put(com.weldatra.advodroid.R.id.tlc_seeall_icon, 5);
        sViewsWithIds.put(com.weldatra.advodroid.R.id.tlc_multistate, 6);
        sViewsWithIds.put(com.weldatra.advodroid.R.id.tlc_scroll_container, 7);
        sViewsWithIds.put(com.weldatra.advodroid.R.id.tlc_data, 8);
    }
    // views
    public final ConstraintLayout mboundView0;

    public ViewTlcActionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root plus the eight ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ViewTlcActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor, not slot order, so each cast must
        // match the view type stored at that slot.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (com.weldatra.advodroid.customviews.SCMultiStateView) bindings[6]
            , (android.widget.HorizontalScrollView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only this method sets a bit, 0x2.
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
        // Id 40 is the only id accepted; others return false.
        if (40 == variableId) {
            setDataModel((com.weldatra.advodroid.ui.common.SCTLCDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDataModel(com.weldatra.advodroid.ui.common.SCTLCDataModel DataModel) {
        // Stores the reference without setting a dirty bit or requesting a rebind.
        this.mDataModel = DataModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With no bound values, binding consists of clearing the bits.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
