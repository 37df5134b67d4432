/*
 * Binds a ProfileGroupInfoShortListCardModel and a UserProfileClickHandler to a card layout.
 * setModel registers the model as an observable and sets bit 0x1, setClickHandler sets 0x2 and
 * invalidateAll sets 0x4. A whole-object change notice from the model sets 0x1 again. Any of these
 * bits makes executeBindings pass cardLayout, the model's group and the handler to
 * UserEditProfileDataModel.replaceGroupView.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.userprofile.UserProfileClickHandler;
import com.weldatra.advodroid.userprofile.cards.ProfileGroupInfoShortListCardModel;
import com.weldatra.advodroid.userprofile.data.Group;
import com.weldatra.advodroid.userprofile.datamodel.UserEditProfileDataModel;

public class UserProfileGroupInfoShortlistCardBindingImpl extends UserProfileGroupInfoShortlistCardBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public long mDirtyFlags = -1L;

    public UserProfileGroupInfoShortlistCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot: the LinearLayout root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public UserProfileGroupInfoShortlistCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the model, registered as slot 0 in setModel.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[0]
            );
        this.cardLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls within the 0x7 mask, so a full rebind always calls replaceGroupView.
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
        // 40 selects the model and 111 the click handler. Any other id returns false without side
        // effects.
        if (40 == variableId) {
            setModel((ProfileGroupInfoShortListCardModel) variable);
        }
        else if (111 == variableId) {
            setClickHandler((UserProfileClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelChanged((ProfileGroupInfoShortListCardModel) object, fieldId);
        }
        return false;
    }
    public final boolean onModelChanged(ProfileGroupInfoShortListCardModel Model, int fieldId) {
        // Only fieldId 0, a notice that the whole model changed, marks it dirty. A notice about a
        // single property returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setModel(ProfileGroupInfoShortListCardModel Model) {
        // Registering before the field is assigned moves the change listener from the old model to
        // the new one, or removes it when Model is null.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public void setClickHandler(UserProfileClickHandler ClickHandler) {
        // The handler is not observed, so a new handler is picked up only through this setter.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProfileGroupInfoShortListCardModel model = mModel;
        UserProfileClickHandler clickHandler = mClickHandler;
        Group modelGroup = null;

        // Worked case: setClickHandler alone leaves 0x2, which passes the 0x7 test, so
        // replaceGroupView runs again with the current model's group. With no model, the group
        // passed is null.
        if ((dirtyFlags & 0x7L) != 0) {
                if (model != null) {
                    // read model.group
                    modelGroup = model.getGroup();
                }
            UserEditProfileDataModel.replaceGroupView(cardLayout, modelGroup, clickHandler);
        }
    }
}
