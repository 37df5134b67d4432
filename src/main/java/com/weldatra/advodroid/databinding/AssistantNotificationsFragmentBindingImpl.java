/*
 * Binds the notifications fragment layout to two ObservableBoolean values. setRefreshing registers
 * its value for change callbacks, and that value decides the empty container's visibility through
 * setVisible. setLoading only stores its value, without a registration or a rebind request.
 * Setters and change callbacks set bits in mDirtyFlags, and executeBindings takes a snapshot,
 * clears the bits and reapplies visibility when the refreshing bit or the all-bindings bit is set.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

public class AssistantNotificationsFragmentBindingImpl extends AssistantNotificationsFragmentBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewIds;
    static {
        sIncludes = null;
        sViewIds = new android.util.SparseIntArray();
        // Ids fill slots 2 to 5 of the six-slot array; slot 0 is the root layout and slot 1 the
        // empty container, the two views whose tags are cleared below.
        sViewIds.put(com.weldatra.advodroid.R.id.swipe_container, 2);
        sViewIds.put(com.weldatra.advodroid.R.id.content_list_multistate, 3);
        sViewIds.put(com.weldatra.advodroid.R.id.content_list, 4);
        sViewIds.put(com.weldatra.advodroid.R.id.loading, 5);
    }

    public AssistantNotificationsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewIds));
    }
    public AssistantNotificationsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves local fields 0 and 1, which match the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.weldatra.advodroid.customviews.SCMultiStateView) bindings[3]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.emptyContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Variable id 52 selects loading and id 91 refreshing; any other id returns false.
        if (52 == variableId) {
            setLoading((androidx.databinding.ObservableBoolean) variable);
        }
        else if (91 == variableId) {
            setRefreshing((androidx.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoading(androidx.databinding.ObservableBoolean Loading) {
        // Stores the value without registering it, setting a dirty bit or requesting a rebind, so
        // a new loading value alone does not schedule executeBindings.
        this.mLoading = Loading;
    }
    public void setRefreshing(androidx.databinding.ObservableBoolean Refreshing) {
        // Registering under local field 1 matches case 1 in onFieldChange, so later changes to
        // this ObservableBoolean set bit 0x2 through onChangeRefreshing.
        updateRegistration(1, Refreshing);
        this.mRefreshing = Refreshing;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeRefreshing((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(androidx.databinding.ObservableBoolean Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRefreshing(androidx.databinding.ObservableBoolean Refreshing, int fieldId) {
        // Only fieldId 0 marks refreshing dirty and returns true; any other field id returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            // The bits are cleared under the lock, so a change arriving during the pass is kept
            // for the next one.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean refreshing = mRefreshing;
        boolean refreshingGet = false;

        // Mask 0x6 covers the refreshing bit and the all-bindings bit; for example,
        // onChangeRefreshing sets 0x2, and 0x2 & 0x6 = 0x2, so visibility is recomputed.
        if ((dirtyFlags & 0x6L) != 0) {

                // If refreshing is null, refreshingGet stays false and false is passed to
                // setVisible.
                if (refreshing != null) {
                    // read refreshing.get()
                    refreshingGet = refreshing.get();
                }
            // The empty container's visibility follows refreshing.get(): true is passed as true,
            // false as false.
            com.weldatra.advodroid.util.BindingAdapters.setVisible(this.emptyContainer, refreshingGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): refreshing
        flag 2 (0x4L): all bindings
    flag mapping end*/
}
