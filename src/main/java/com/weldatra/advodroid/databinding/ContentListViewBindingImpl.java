/*
 * Finds the list screen's views inside an inflated root and tracks rebind state with a single
 * dirty bit. The first constructor maps the views into an array, and the second casts each entry
 * into the base class fields, clears the multi-state view's tag and schedules a full rebind. With
 * no variables or observed fields, executeBindings only resets the dirty flags.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.customviews.SCMultiStateView;

public class ContentListViewBindingImpl extends ContentListViewBinding  {

    public static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array: swipe_container goes to slot 1 and
     * content_list to slot 2, while slot 0, the multi-state view, is not matched by id.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_container, 1);
        sViewsWithIds.put(R.id.content_list, 2);
    }

    public ContentListViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 3 is the size of the bindings array and matches slots 0 to 2 used by the second
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ContentListViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (SCMultiStateView) bindings[0]
            , (SwipeRefreshLayout) bindings[1]
            );
        this.multiStateView.setTag(null);
        setRootTag(root);
        // Field initializers run before this constructor body, so invalidateAll replaces the
        // initial all-ones dirty value with 0x1.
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
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Reports every variable id as accepted while storing nothing, since this binding keeps no
        // variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;


}
