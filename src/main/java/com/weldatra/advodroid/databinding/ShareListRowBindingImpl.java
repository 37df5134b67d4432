/*
 * Binds a ShareDataModel to a row's label and icon, and forwards clicks on either view to an
 * ActionCallback together with the current model. Setters record changes as bits in mDirtyFlags.
 * executeBindings applies the label-and-icon adapter when the model or a full rebind is flagged,
 * and attaches the click listeners only on a full rebind. The callback is read at click time
 * rather than during binding.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.adapter.recycler.base.ActionCallback;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.ui.common.sharedialog.datamodels.ShareDataModel;

public class ShareListRowBindingImpl extends ShareListRowBinding implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // With no ids mapped, mapBindings finds only views tagged in the layout; slots 0 to 2 hold
        // the root, the icon and the label.
        sViewsWithIds = null;
    }
    // dirty flag: 0x1 model, 0x2 callback, 0x4 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
    public final LinearLayout mRootLayout;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;

    public ShareListRowBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ShareListRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.icon.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 belong to the icon and label listeners, and both cases in
        // _internalCallbackOnClick do the same thing.
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x4, which matches both the 0x4 and 0x5 masks in
                // executeBindings, so a full rebind sets the listeners and rebinds label and icon.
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
            // 23 is the callback variable and 40 the model variable; any other id returns false.
            if (23 == variableId) {
                setCallback((ActionCallback) variable);
            }
            else if (40 == variableId) {
                setModel((ShareDataModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setCallback(ActionCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // No view binding tests bit 0x2. The new callback is used from the next click on,
            // because the click handler reads mCallback directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setModel(ShareDataModel Model) {
        // Observes the model as local field 0 so its property notifications reach onChangeModel.
        updateRegistration(0, Model);
        this.mModel = Model;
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
                return onChangeModel((ShareDataModel) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeModel(ShareDataModel Model, int fieldId) {
        // Only a whole-object change (field id 0) dirties the model; notifications for single
        // properties return false and do not rebind.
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
        ShareDataModel model = mModel;
        if ((dirtyFlags & 0x4L) != 0) {
            this.icon.setOnClickListener(mCallback1);
            this.label.setOnClickListener(mCallback2);
        }
        // 0x5 means model or full rebind. For example, a mask of 0x1 after setModel rebinds label
        // and icon but keeps the listeners from the first pass.
        if ((dirtyFlags & 0x5L) != 0) {
            ShareDataModel.bindLabelAndIcon(this.label, this.icon, model);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // A null callback makes the click do nothing; the model passed along may itself be
                // null.
                ActionCallback callback = mCallback;
                ShareDataModel model = mModel;

                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {

                    callback.onAction(model);
                }
                break;
            }
            case 2: {
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                ActionCallback callback1 = mCallback;
                ShareDataModel model1 = mModel;

                callbackJavaLangObjectNull = (callback1) != (null);
                if (callbackJavaLangObjectNull) {

                    callback1.onAction(model1);
                }
                break;
            }
        }
    }
}
