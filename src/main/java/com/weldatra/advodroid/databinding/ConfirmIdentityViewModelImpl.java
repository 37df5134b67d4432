/*
 * Binds a ConfirmIdentityDataModel in both directions. The model's name, phone number, avatar URI
 * and avatar info fill the two text inputs and the user icon, and edits to either input are
 * written straight back to the model. Property changes set bits in mDirtyFlags through
 * onFieldChange, and executeBindings calls only the getters whose bits are set. The text watchers
 * that drive the write-back are attached only on the pass after invalidateAll.
 */
package com.weldatra.advodroid.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.api.model.AvatarInfo;
import com.weldatra.advodroid.customviews.TextInputEditTextNoAutofill;
import com.weldatra.advodroid.userprofile.datamodel.ConfirmIdentityDataModel;
import com.weldatra.advodroid.util.UserUtils;

public class ConfirmIdentityViewModelImpl extends ConfirmIdentityViewModel {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Nine views are found by id into slots 4 to 12. Slots 0 to 3 (root, user icon and the two
     * inputs) carry bindings and come from the layout's tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appBarLayout3, 4);
        sViewsWithIds.put(R.id.toolbar_confirm_identity, 5);
        sViewsWithIds.put(R.id.next, 6);
        sViewsWithIds.put(R.id.header_image, 7);
        sViewsWithIds.put(R.id.text_whats_your_name, 8);
        sViewsWithIds.put(R.id.text_description, 9);
        sViewsWithIds.put(R.id.cameraIcon, 10);
        sViewsWithIds.put(R.id.input_layout_first_name, 11);
        sViewsWithIds.put(R.id.input_layout_last_name, 12);
    }
    // Inverse binding: writes the edited first name back to the model
    public InverseBindingListener inputFirstNameEtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String inputFirstNameEtandroidTextTextViewText = TextViewBindingAdapter.getTextString(inputFirstNameEt);
            ConfirmIdentityDataModel model = mModel;
            // With no model bound the edit is dropped and the text exists only in the view.
            if ((model) != (null)) {
                model.setName(inputFirstNameEtandroidTextTextViewText);
            }
        }
    };
    // Inverse binding: writes the edited last name back to the model
    public InverseBindingListener inputLastNameEtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String inputLastNameEtandroidTextTextViewText = TextViewBindingAdapter.getTextString(inputLastNameEt);
            ConfirmIdentityDataModel model = mModel;
            if ((model) != (null)) {
                // The second input writes to setPhoneNumber, the same property that
                // executeBindings reads back into it through getPhoneNumber.
                model.setPhoneNumber(inputLastNameEtandroidTextTextViewText);
            }
        }
    };

    public ConfirmIdentityViewModelImpl(DataBindingComponent bindingComponent, View root) {
        // 13 slots in total: the root, three tagged views and nine views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ConfirmIdentityViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared, for the model registered in setModel. bindings[0] is the
        // ConstraintLayout root and bindings[1] the user icon.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[4]
            , (ImageView) bindings[10]
            , (ConstraintLayout) bindings[0]
            , (TextInputEditTextNoAutofill) bindings[2]
            , (ImageView) bindings[7]
            , (TextInputLayout) bindings[11]
            , (TextInputLayout) bindings[12]
            , (TextInputEditTextNoAutofill) bindings[3]
            , (Button) bindings[6]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[8]
            , (Toolbar) bindings[5]
            , (ImageView) bindings[1]
            );
        this.constraintRoot.setTag(null);
        this.inputFirstNameEt.setTag(null);
        this.inputLastNameEt.setTag(null);
        this.userIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is part of all three update masks (0x29, 0x31, 0x27) and alone gates
                // the text watchers. A full invalidation therefore rewrites both inputs, reloads
                // the avatar and attaches both watchers.
                mDirtyFlags = 0x20L;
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
            setModel((ConfirmIdentityDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(ConfirmIdentityDataModel Model) {
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is in every update mask, so a new model refreshes both inputs and the
            // avatar, while the watchers are left as they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelChanged((ConfirmIdentityDataModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field 0 sets 0x1 (the whole model). Fields 156 and 157 set 0x2 and 0x4, both inside mask
     * 0x27, so either one reloads the avatar. Field 61 sets 0x8 for the first input, and 90 sets
     * 0x10 for the phone number shown in the second input.
     */
    public final boolean onModelChanged(ConfirmIdentityDataModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 156) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 157) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 61) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 90) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
            // Copying and clearing under the lock means an edit that lands during this pass sets a
            // new bit and is bound on the next pass.
            mDirtyFlags = 0;
        }
        ConfirmIdentityDataModel model1 = mModel;
        String modelFirstName = null;
        AvatarInfo modelAvatarInfo = null;
        String modelAvatarUriString = null;
        String modelLastName = null;

        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x29L) != 0) {
                if (model1 != null) {
                    modelFirstName = model1.getName();
                }
            }
            if ((dirtyFlags & 0x27L) != 0) {
                Uri modelAvatarUri = null;
                if (model1 != null) {
                    modelAvatarUri = model1.getAvatarUri();
                    modelAvatarInfo = model1.getAvatarInfo();
                }
                // With no model, or a null URI, loadAvatar receives a null string rather than the
                // text "null". The URI and avatar info are read in the same step, so both come
                // from the same model state.
                modelAvatarUriString = modelAvatarUri != null ? modelAvatarUri.toString() : null;
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (model1 != null) {
                    modelLastName = model1.getPhoneNumber();
                }
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // On a full pass the first input is filled before the watchers below are attached, but
            // the second input is filled after them. Setting the second input's text can therefore
            // already reach its inverse listener.
            TextViewBindingAdapter.setText(this.inputFirstNameEt, modelFirstName);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The three null arguments leave only the inverse listener, which pushes each edit
            // back into the model.
            TextViewBindingAdapter.setTextWatcher(this.inputFirstNameEt, null, null, null, inputFirstNameEtandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.inputLastNameEt, null, null, null, inputLastNameEtandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.inputLastNameEt, modelLastName);
        }
        if ((dirtyFlags & 0x27L) != 0) {
            UserUtils.loadAvatar(this.userIcon, modelAvatarInfo, modelAvatarUriString);
        }
    }

    // pending binding bits; all set until the first invalidation
    public long mDirtyFlags = 0xffffffffffffffffL;
}
