/*
 * Binds a Field to a profile text field row. The field's label goes into the view at slot 2, and
 * the whole field goes to UserProfileCardModel.bindField together with labelText. setField
 * registers the field as observable local field 0, so a property change of the field sets flag 0x1
 * and triggers a rebind, just as a new field does. The listener is only stored and plays no part
 * in executeBindings.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MainProfileTextInputFieldItemBindingImpl extends MainProfileTextInputFieldItemBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final ConstraintLayout mboundView0;
    public final androidx.appcompat.widget.AppCompatTextView mboundView2;

    public MainProfileTextInputFieldItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0, labelText at 1 and the label view at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public MainProfileTextInputFieldItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 is inside the 0x5 mask, so the next pass rebinds both views.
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
        // 1: listener, 40: field
        if (1 == variableId) {
            setListener((com.weldatra.advodroid.userprofile.fragments.EditProfileActionListener) variable);
        }
        else if (40 == variableId) {
            setField((com.weldatra.advodroid.userprofile.data.Field) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the listener only: no dirty bit is set and no rebind is requested.
     */
    public void setListener(com.weldatra.advodroid.userprofile.fragments.EditProfileActionListener Listener) {
        this.mListener = Listener;
    }
    @Override
    public void setField(com.weldatra.advodroid.userprofile.data.Field field) {
        // Replaces the observable registration for local id 0 with the new field, so later
        // property changes reach onChangeField.
        updateRegistration(0, field);
        this.mField = field;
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
                return onChangeField((com.weldatra.advodroid.userprofile.data.Field) object, fieldId);
        }
        return false;
    }
    private boolean onChangeField(com.weldatra.advodroid.userprofile.data.Field Field, int fieldId) {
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
        com.weldatra.advodroid.userprofile.data.Field field = mField;
        java.lang.String fieldLabel = null;

        // 0x5 covers a field change or a full invalidation. With a null field the label text is
        // null, and bindField still receives null.
        if ((dirtyFlags & 0x5L) != 0) {

            if (field != null) {
                // read field.label
                fieldLabel = field.getLabel();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, fieldLabel);
            com.weldatra.advodroid.userprofile.cards.datamodels.UserProfileCardModel.bindField(this.labelText, field);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): field
        flag 2 (0x4L): null
    flag mapping end*/
}
