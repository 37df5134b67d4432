/*
 * Locates the search bar's five views by id in a six-slot array and hands them to the superclass;
 * slot 0 holds the ConstraintLayout root. There are no variables or observables, so binding work
 * is limited to dirty-bit bookkeeping.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class ViewAssistantSearchBindingImpl extends ViewAssistantSearchBinding  {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids map to slots as follows: explore-all 1, card 2, context 3, query input 4 and send 5.
        // The constructor below reads the same slot numbers.
        sViewsWithIds.put(com.weldatra.advodroid.R.id.explore_all_commands, 1);
        sViewsWithIds.put(com.weldatra.advodroid.R.id.search_root_view, 2);
        sViewsWithIds.put(com.weldatra.advodroid.R.id.search_context, 3);
        sViewsWithIds.put(com.weldatra.advodroid.R.id.assistant_query, 4);
        sViewsWithIds.put(com.weldatra.advodroid.R.id.assistant_send, 5);
    }
    // views
    public final ConstraintLayout mboundView0;

    public ViewAssistantSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ViewAssistantSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order: query input (slot 4) comes first and explore-all
        // (slot 1) third.
        super(bindingComponent, root, 0
            , (android.widget.AutoCompleteTextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because nothing else can be dirty.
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no change is ever handled.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the bits is the entire bind, so hasPendingBindings turns false right after it.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
