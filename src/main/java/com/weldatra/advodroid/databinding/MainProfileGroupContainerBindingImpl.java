/*
 * Binds a Group to a profile group row that shows its image, its name, a privacy icon or a lock
 * icon, and an actions area. setGroup stores the group and sets a dirty bit. executeBindings then
 * reads the group's fields and the ObservableBoolean returned by getExpanded. It registers that
 * ObservableBoolean as local field 0 on every pass, so toggling it sets flag 0x1 through
 * onChangeGroupVisibleObject. The masks then let such a toggle refresh only the selected state and
 * the actions area.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MainProfileGroupContainerBindingImpl extends MainProfileGroupContainerBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null because the layout has no includes and no views that carry only an id.
        sViewsWithIds = null;
    }

    public MainProfileGroupContainerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public MainProfileGroupContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.groupImage.setTag(null);
        this.nameText.setTag(null);
        this.privacyIcon.setTag(null);
        this.rootLayout.setTag(null);
        this.lockIcon.setTag(null);
        this.actionsContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 is in both masks that executeBindings uses, 0x6 and 0x7, so the next pass
                // refreshes every view.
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
        // 40: group
        if (40 == variableId) {
            setGroup((com.weldatra.advodroid.userprofile.data.Group) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGroup(com.weldatra.advodroid.userprofile.data.Group group) {
        // The group itself is not registered as an observable. Only its expanded flag is, during
        // executeBindings.
        this.mGroup = group;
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
                return onChangeGroupVisibleObject((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeGroupVisibleObject(androidx.databinding.ObservableBoolean GroupVisibleObject, int fieldId) {
        // 0: any property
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
        com.weldatra.advodroid.userprofile.data.Group group = mGroup;
        java.lang.String groupLogo = null;
        androidx.databinding.ObservableBoolean groupVisibleObjectObservableBoolean = null;
        boolean groupVisibleObjectObservableBooleanValue = false;
        boolean groupPrivate = false;
        boolean groupNotPrivate = false;
        java.lang.String groupName = null;

        // 0x7 is any bit. The observable is read and registered again here even when only it
        // changed, so a new group's flag replaces the old registration and a null group removes
        // it.
        if ((dirtyFlags & 0x7L) != 0) {




                if (group != null) {
                    // read group.visible
                    groupVisibleObjectObservableBoolean = group.getExpanded();
                }
                updateRegistration(0, groupVisibleObjectObservableBoolean);


                if (groupVisibleObjectObservableBoolean != null) {
                    // read group.visible.get()
                    groupVisibleObjectObservableBooleanValue = groupVisibleObjectObservableBoolean.get();
                }


                // 0x6 means the group was set or everything was invalidated. A toggle alone (0x1)
                // fails this test, so the name, image and icons are left untouched.
                if ((dirtyFlags & 0x6L) != 0) {


                    // With a null group the logo and name stay null and groupPrivate stays false,
                    // so groupNotPrivate becomes true: privacyIcon receives true and lockIcon
                    // receives false.
                    if (group != null) {
                        // read group.logo
                        groupLogo = group.getIconUrl();
                        // read group.name
                        groupName = group.getName();
                        // read group.isPrivate()
                        groupPrivate = group.isPrivate();
                    }


                    // read !group.isPrivate()
                    groupNotPrivate = !groupPrivate;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Exactly one of privacyIcon and lockIcon receives true. For a private group, lockIcon
            // gets true and privacyIcon gets false, and the reverse otherwise.
            com.weldatra.advodroid.util.BindingAdapters.loadImage(this.groupImage, groupLogo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, groupName);
            com.weldatra.advodroid.util.BindingAdapters.setVisible(this.privacyIcon, groupNotPrivate);
            com.weldatra.advodroid.util.BindingAdapters.setVisible(this.lockIcon, groupPrivate);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The flag's value drives both the privacy icon's selected state and the actions area.
            // A null group or a null flag passes false.
            this.privacyIcon.setSelected(groupVisibleObjectObservableBooleanValue);
            com.weldatra.advodroid.util.BindingAdapters.setVisible(this.actionsContainer, groupVisibleObjectObservableBooleanValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): group.visible
        flag 1 (0x2L): group
        flag 2 (0x4L): null
    flag mapping end*/
}
