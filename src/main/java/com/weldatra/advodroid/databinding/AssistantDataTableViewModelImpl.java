/*
 * Fills a data-table row's title and value TextViews from an observable AssistantDataTableRow.
 * setRow registers the row as observed local field 0, so the row's property notifications come
 * back through onFieldChange and set one dirty bit per property. executeBindings then re-reads and
 * sets only the texts whose bits are set.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class AssistantDataTableViewModelImpl extends AssistantDataTableViewModel  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the guideline is found by id (index 3); the row layout and both TextViews come from
        // binding tags at indices 0, 1 and 2.
        sViewsWithIds.put(com.weldatra.advodroid.R.id.centerGuideLine, 3);
    }

    public AssistantDataTableViewModelImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public AssistantDataTableViewModelImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rowLayout.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (40 == variableId) {
            setRow((com.weldatra.advodroid.assistant.datamodel.AssistantDataTableRow) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRow(com.weldatra.advodroid.assistant.datamodel.AssistantDataTableRow Row) {
        // Registering before storing moves the listener from the old row to the new one, so
        // notifications from a replaced row stop marking this binding dirty.
        updateRegistration(0, Row);
        this.mRow = Row;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRow((com.weldatra.advodroid.assistant.datamodel.AssistantDataTableRow) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeRow(com.weldatra.advodroid.assistant.datamodel.AssistantDataTableRow Row, int fieldId) {
        // Field id 0 means the whole row changed, so both texts refresh; 147 and 148 mark only the
        // name or only the value.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 147) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 148) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Any other property id returns false and leaves the views as they are.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String rowValue = null;
        com.weldatra.advodroid.assistant.datamodel.AssistantDataTableRow row = mRow;
        java.lang.String rowName = null;

        // 0xf matches any of the four bits; the inner checks then read only the properties that
        // are needed.
        if ((dirtyFlags & 0xfL) != 0) {

                // 0xd is row, value or full rebind, and 0xb is row, name or full rebind; a
                // value-only notification (0x4) reads row.value and leaves rowName unread.
                if ((dirtyFlags & 0xdL) != 0 && row != null) {
                    rowValue = row.value;
                }
                if ((dirtyFlags & 0xbL) != 0 && row != null) {
                    rowName = row.name;
                }
        }
        // Uses the same mask as the read, so a rowName left null never overwrites the title when
        // only the value changed.
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, rowName);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, rowValue);
        }
    }
    /**
     * All bits start set; the constructor's invalidateAll resets them to 0x8 before any binding
     * runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: row
        0x2L: row name (property 147)
        0x4L: row value (property 148)
        0x8L: full rebind
    flag mapping end*/
}
