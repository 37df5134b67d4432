/*
 * Binds a user message layout. setModel registers the message model for change events, sets dirty
 * bit 0x1 and requests a rebind, and executeBindings copies the model's text into messageText. Bit
 * 0x2 comes from invalidateAll and forces the first pass. Because the mask is 0x3, either bit
 * rewrites the text.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;

public class AssistantUserMessageViewModelImpl extends AssistantUserMessageViewModel {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;
    public final android.widget.LinearLayout rootLayout;

    public long mDirtyFlags = -1L;
    public AssistantUserMessageViewModelImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root linear layout at 0 and the message text view at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public AssistantUserMessageViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[1]
        );
        this.messageText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the initial bit. It falls inside mask 0x3, so the first pass writes the text
            // even before a model is set, which sets it to null.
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
            // Only variable id 40, the model, is accepted. Other ids return false.
            if (40 == variableId) {
                setModel((AssistantMessageModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setModel(AssistantMessageModel Model) {
        // Registering before storing ties this model to local field 0, which onFieldChange routes
        // to onChangeModel.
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
                return onChangeModel((AssistantMessageModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(AssistantMessageModel Model, int fieldId) {
        // Only a whole-object change (field id 0) marks the model dirty. Specific property ids
        // return false and trigger no rebind.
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
            // The flags are copied and cleared under the lock, so changes made during this pass
            // set new bits for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String modelCaption = null;
        com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    // read model.caption
                    modelCaption = model.text;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, modelCaption);
        }
    }
}
