/*
 * Binds the TLC links layout: a click listener goes onto the TextView, and a LiveData list plus an
 * ISCTLCAction go to SCTLCWidgetKt.bindItems, which fills the LinearLayout. Each setter stores its
 * value, sets its own dirty bit under the instance lock and requests a rebind; LiveData changes
 * come in through onFieldChange. executeBindings uses separate masks, so a listener change does
 * not rebuild the item list and a data or action change does not reset the listener.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.ui.common.ISCTLCAction;

public class AllTlcLinksFragmentLayoutBindingImpl extends AllTlcLinksFragmentLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public AllTlcLinksFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The three slots come from the view tags: slot 0 is the scroll view root, slot 1 the
        // linear layout and slot 2 the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public AllTlcLinksFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            );
        this.textView.setTag(null);
        this.linearLayout.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 marks a full invalidation. It falls inside both masks in
                // executeBindings, so everything is rebound.
                mDirtyFlags = 0x8L;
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
        // Ids 130, 1 and 40 select the click listener, action and data setters; unknown ids return
        // false.
        if (130 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (1 == variableId) {
            setAction((ISCTLCAction) variable);
        }
        else if (40 == variableId) {
            setData((androidx.lifecycle.LiveData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAction(ISCTLCAction action) {
        this.mAction = action;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setData(androidx.lifecycle.LiveData data) {
        // Swaps the LiveData observed in local slot 0, so value changes on the new one reach
        // onChangeData.
        updateLiveDataRegistration(0, data);
        this.mData = data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(androidx.lifecycle.LiveData data, int fieldId) {
        // Only field id 0 counts as a change. It sets the data bit so the next executeBindings
        // re-reads the list.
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
        android.view.View.OnClickListener clickListener = mClickListener;
        ISCTLCAction action = mAction;
        androidx.lifecycle.LiveData data = mData;
        java.util.List tlcs = null;

        // 0xd is 0x1 | 0x4 | 0x8 (data, action and invalidate-all), so the list is read only when
        // bindItems will run.
        if ((dirtyFlags & 0xdL) != 0) {
            if (data != null) {
                // read data.getValue()
                tlcs = (java.util.List) data.getValue();
            }
        }
        // 0xa is 0x2 | 0x8. For example, setClickListener alone leaves flags at 0x2: 0x2 & 0xa
        // sets the listener, while 0x2 & 0xd is 0, so the list is left as it is.
        if ((dirtyFlags & 0xaL) != 0) {
            this.textView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // When no LiveData is set, tlcs is still null here and bindItems receives a null list.
            com.weldatra.advodroid.ui.common.SCTLCWidgetKt.bindItems(this.linearLayout, tlcs, action, null);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): action
        flag 3 (0x8L): null
    flag mapping end*/
}
