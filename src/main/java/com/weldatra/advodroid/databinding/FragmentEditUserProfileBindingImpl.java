/*
 * Binds the edit profile screen. The setters store their variables and set dirty bits, data model
 * property changes set finer bits, and executeBindings reads only what the bits ask for. Group
 * rows are rebuilt when the data model, its groups or the listener change. The avatar is reloaded
 * when the model or its avatar info change, and the click handler is attached only on a full
 * invalidation. Clicks go through mCallback1 to _internalCallbackOnClick, which reads the listener
 * at click time.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import com.weldatra.advodroid.R;

public class FragmentEditUserProfileBindingImpl extends FragmentEditUserProfileBinding implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * add_photo (slot 3) and multistate_user_info (slot 4) are found by id; avatar (1) and
     * infoLayout (2) are found by tag, which is why only those two and the root get their tags
     * cleared.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.add_photo, 3);
        sViewsWithIds.put(R.id.multistate_user_info, 4);
    }
    public final android.view.View.OnClickListener mCallback1;

    public FragmentEditUserProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentEditUserProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.weldatra.advodroid.customviews.SCMultiStateView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.avatar.setTag(null);
        this.infoLayout.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        // The callback must exist before this first pass, because the 0x10 bit makes the pass
        // attach it to the avatar.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Here the listener uses id 2 and the data model id 40; unknown ids return false.
        if (2 == variableId) {
            setListener((com.weldatra.advodroid.userprofile.fragments.EditProfileActionListener) variable);
        }
        else if (40 == variableId) {
            setDataModel((com.weldatra.advodroid.userprofile.datamodel.UserEditProfileDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(com.weldatra.advodroid.userprofile.fragments.EditProfileActionListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // The listener is not watched for changes, but setting it sets 0x2, which reruns
        // addGroupViews so the rebuilt group views get the new listener.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setDataModel(com.weldatra.advodroid.userprofile.datamodel.UserEditProfileDataModel DataModel) {
        updateRegistration(0, DataModel);
        this.mDataModel = DataModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataModel((com.weldatra.advodroid.userprofile.datamodel.UserEditProfileDataModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeDataModel(com.weldatra.advodroid.userprofile.datamodel.UserEditProfileDataModel object, int fieldId) {
        // fieldId 0 means the whole object changed (0x1); 156 and 66 set only the avatarInfo bit
        // 0x4 or the groups bit 0x8, so only the views affected are redone.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 156) {
            // dataModel.avatarInfo
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 66) {
            // dataModel.groups
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
            com.weldatra.advodroid.userprofile.fragments.EditProfileActionListener listener = this.mListener;
            java.util.List dataModelGroups = null;
            com.weldatra.advodroid.api.model.AvatarInfo dataModelAvatarInfo = null;
            com.weldatra.advodroid.userprofile.datamodel.UserEditProfileDataModel dataModel = this.mDataModel;

        // 0x15 covers the model, avatarInfo and full-refresh bits; 0x1b covers the model,
        // listener, groups and full-refresh bits. A groups change sets 0x8: 0x8 & 0x1b is
        // non-zero, so the groups are read and rebuilt, while 0x8 & 0x15 = 0 leaves the avatar
        // alone.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {

                    if (dataModel != null) {
                        // read dataModel.avatarInfo
                        dataModelAvatarInfo = dataModel.getAvatarInfo();
                    }
            }
            if ((dirtyFlags & 0x1bL) != 0) {

                    if (dataModel != null) {
                        // read dataModel.groups
                        dataModelGroups = dataModel.getGroups();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1bL) != 0) {

            com.weldatra.advodroid.userprofile.datamodel.UserEditProfileDataModel.addGroupViews(this.infoLayout, dataModelGroups, listener);
        }
        // Only invalidateAll sets 0x10, so the click listener is attached on the first pass and
        // after each full invalidation, not on data changes.
        if ((dirtyFlags & 0x10L) != 0) {

            this.avatar.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // With a null data model the avatar info stays null, and loadAvatar still runs with
            // it.
            com.weldatra.advodroid.util.UserUtils.loadAvatar(this.avatar, dataModelAvatarInfo, null);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
            com.weldatra.advodroid.userprofile.fragments.EditProfileActionListener listener = this.mListener;
            // sourceId is not checked; any click calls onCancelEdit when a listener is set and
            // does nothing otherwise.
            boolean listenerNonNull = listener != null;

        if (listenerNonNull) {
            listener.onCancelEdit();
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x10, which falls inside 0x1f, 0x15 and 0x1b, so every
                // block runs on the next pass.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataModel
        flag 1 (0x2L): listener
        flag 2 (0x4L): dataModel.avatarInfo
        flag 3 (0x8L): dataModel.groups
        flag 4 (0x10L): null
    flag mapping end*/
}
