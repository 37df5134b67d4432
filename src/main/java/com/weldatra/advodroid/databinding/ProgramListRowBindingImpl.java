/*
 * Binds one program row: it shows the data model's title and turns a tap on the row layout into
 * ActionCallback.onAction with the row's model. The model is observed for change notifications.
 * The callback is only stored and is read at tap time, so replacing it changes no view. Bits in
 * mDirtyFlags select what executeBindings refreshes.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldatra.advodroid.adapter.recycler.base.ActionCallback;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.login.programlist.datamodels.ProgramDataModel;

public class ProgramListRowBindingImpl extends ProgramListRowBinding implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Row root view, kept here rather than in the base class and bound only for its click
     * listener.
     */
    public final LinearLayout rowLayout;
    public final View.OnClickListener rowClickListener;

    public ProgramListRowBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ProgramListRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            );
        this.rowLayout = (LinearLayout) bindings[0];
        this.rowLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Source id 1 comes back as sourceId in _internalCallbackOnClick; the listener is made
        // once, and every full rebind attaches this same instance.
        rowClickListener = new OnClickListener(this, 1);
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
        if (23 == variableId) {
            setActionCallback((ActionCallback) variable);
        }
        else if (40 == variableId) {
            setDataModel((ProgramDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActionCallback(ActionCallback ActionCallback) {
        this.mActionCallback = ActionCallback;
        synchronized(this) {
            // Bit 0x2 appears in no executeBindings mask (0xd, 0x8), so a new callback triggers a
            // pass that changes no view; taps read mActionCallback directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setDataModel(ProgramDataModel DataModel) {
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
                return onChangeDataModel((ProgramDataModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeDataModel(ProgramDataModel DataModel, int fieldId) {
        // Field 0 sets 0x1 and field 117 sets the title bit 0x4; both bits are inside the 0xd mask
        // that refreshes the title.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 117) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        ProgramDataModel dataModel = mDataModel;
        String dataModelTitle = null;

        // 0xd is 0x8, 0x4 or 0x1. For example, a title-only notification sets 0x4, and 0x4 & 0xd
        // is 4, so the title is read again and set.
        if ((dirtyFlags & 0xdL) != 0 && dataModel != null) {
            dataModelTitle = dataModel.getTitle();
        }
        // The click listener is attached only on a full rebind (0x8), which the constructor's
        // invalidateAll guarantees for the first pass.
        if ((dirtyFlags & 0x8L) != 0) {
            this.rowLayout.setOnClickListener(rowClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, dataModelTitle);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Copies both fields at tap time; a null callback makes the tap do nothing, and a null
        // model is passed on as is.
        ActionCallback callback = mActionCallback;
        ProgramDataModel dataModel = mDataModel;
        if (callback != null) {
            callback.onAction(dataModel);
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* dirty flags
        0x1L: dataModel
        0x2L: actionCallback
        0x4L: dataModel title
        0x8L: rebind everything
    */
}
