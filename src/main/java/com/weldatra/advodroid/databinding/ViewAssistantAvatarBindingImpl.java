/*
 * Binds an assistant avatar: a single ImageView root whose image comes from the avatar of the
 * model's API model, sized by avatarSize. Setters and change callbacks only set dirty bits under a
 * lock and request a rebind. executeBindings then reads the current values and calls
 * AssistantBinderAdapters.bindAvatar. Two observables are tracked: the model in slot 1 and,
 * re-registered on each bind, its nested API model in slot 0, so a change to either reaches
 * onFieldChange.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

public class ViewAssistantAvatarBindingImpl extends ViewAssistantAvatarBinding  {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final ImageView mboundView0;

    public ViewAssistantAvatarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ViewAssistantAvatarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the nested API model and 1 for the model.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.ImageView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit. The other bits are 0x1 for the API model or model
                // field 94, 0x2 for the model, 0x4 for the size and 0x8 for API model field 9.
                mDirtyFlags = 0x10L;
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
        // Id 11 feeds setAvatarSize and id 40 feeds setModel; any other id returns false.
        if (11 == variableId) {
            setAvatarSize((java.lang.Integer) variable);
        }
        else if (40 == variableId) {
            setModel((com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAvatarSize(java.lang.Integer AvatarSize) {
        this.mAvatarSize = AvatarSize;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setModel(com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel Model) {
        // Registering before storing moves observation from the previous model to this one, so its
        // changes reach onFieldChange with slot 1.
        updateRegistration(1, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelApiModel((com.weldatra.advodroid.api.model.assistant.AssistantMessageApiModel) object, fieldId);
            case 1 :
                return onChangeModel((com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelApiModel(com.weldatra.advodroid.api.model.assistant.AssistantMessageApiModel ModelApiModel, int fieldId) {
        // Field ids 0 and 9 both schedule a rebind, through different bits; any other id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModel(com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 94) {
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
        java.lang.Integer avatarSize = mAvatarSize;
        com.weldatra.advodroid.api.model.assistant.AssistantMessageApiModel modelApiModelI = null;
        com.weldatra.advodroid.api.model.AvatarInfo modelApiModelAvatar = null;
        com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel model = mModel;

        // Mask 0x1f covers all five bits, so any change re-reads the whole chain. Example: only
        // setAvatarSize ran, so dirtyFlags is 0x4; 0x4 & 0x1f is nonzero, and the avatar is bound
        // again with the new size.
        if ((dirtyFlags & 0x1fL) != 0) {

                    if (model != null) {
                        // read model.apiModel
                        modelApiModelI = model.getApiModel();
                    }
                // Re-registers slot 0 on every pass, so if apiModel now returns a different
                // object, or null, observation follows it.
                updateRegistration(0, modelApiModelI);


                // A null model or API model leaves the avatar null, and bindAvatar still runs with
                // that null.
                if (modelApiModelI != null) {
                    // read model.apiModel.avatar
                    modelApiModelAvatar = modelApiModelI.avatar;
                }
        }
        if ((dirtyFlags & 0x1fL) != 0) {

            com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters.bindAvatar(this.mboundView0, modelApiModelAvatar, avatarSize);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
