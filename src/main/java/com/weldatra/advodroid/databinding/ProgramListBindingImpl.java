/*
 * Binds a ProgramListDataModel to the program list layout: the header goes through
 * ProgramListDataModel.bindHeader, and the title text shows the model's title. The model is
 * observed, so replacing it or a change notification from it sets dirty bits, and executeBindings
 * updates only the views those bits affect. The loading bar, scroll view and list are located by
 * id but receive no bound values here.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.weldatra.advodroid.login.programlist.datamodels.ProgramListDataModel;

public class ProgramListBindingImpl extends ProgramListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without bound values are found by id: loading at index 3, scrollview at 4 and
        // program_list at 5; the constructor's casts of bindings[3], [4] and [5] depend on these
        // indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.weldatra.advodroid.R.id.loading, 3);
        sViewsWithIds.put(com.weldatra.advodroid.R.id.scrollview, 4);
        sViewsWithIds.put(com.weldatra.advodroid.R.id.program_list, 5);
    }

    public ProgramListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ProgramListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means one observed object, the data model in slot 0.
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (ProgressBar) bindings[3]
            , (RecyclerView) bindings[5]
            , (CoordinatorLayout) bindings[0]
            , (NestedScrollView) bindings[4]
            , (TextView) bindings[1]
            );
        this.headerText.setTag(null);
        this.programListContainer.setTag(null);
        this.titleText.setTag(null);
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
        // Only variable id 40 is accepted; anything else returns false.
        if (40 == variableId) {
            setDataModel((ProgramListDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDataModel(ProgramListDataModel DataModel) {
        // Slot 0 registration sends the model's change notifications to onChangeDataModel.
        updateRegistration(0, DataModel);
        this.mDataModel = DataModel;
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
                return onChangeDataModel((ProgramListDataModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeDataModel(ProgramListDataModel DataModel, int fieldId) {
        // Field 0 marks the whole model dirty (0x1), so both header and title are redrawn; field
        // 149 sets only 0x2, which refreshes the title but not the header.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 149) {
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
            mDirtyFlags = 0;
        }
        ProgramListDataModel dataModel = mDataModel;
        String dataModelTitle = null;

        // The title is read only when a bit in 0x7 is set and the model is non-null; with a null
        // model it stays null, and that null is written into the title view.
        if ((dirtyFlags & 0x7L) != 0 && dataModel != null) {
            dataModelTitle = dataModel.getTitle();
        }
        // 0x5 leaves out the title bit 0x2. For flags 0x2, 0x2 & 0x5 is 0, so the header is
        // untouched, while 0x2 & 0x7 is 2, so the title is set again.
        if ((dirtyFlags & 0x5L) != 0) {
            ProgramListDataModel.bindHeader(this.headerText, dataModel);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, dataModelTitle);
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* dirty flags
        0x1L: dataModel
        0x2L: dataModel title
        0x4L: rebind everything
    */
}
