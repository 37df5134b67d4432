/*
 * Binds an SSO consent layout to an SSORegistrationDataModel and forwards action-button clicks to
 * an SSORegistrationFragment. Setters and model field changes each set their own dirty bit.
 * executeBindings recomputes and applies only the values whose masks intersect those bits, with
 * 0x20 forcing every group. The checkbox writes its state back to the model through an inverse
 * listener, and the model's visible flag drives both the checkbox and whether the action button is
 * enabled.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.login.authentication.datamodels.LoginRegistrationDataModel;
import com.weldatra.advodroid.login.authentication.datamodels.SSORegistrationDataModel;
import com.weldatra.advodroid.login.authentication.fragments.SSORegistrationFragment;

public class LoginSSOBindingImpl extends LoginSSOBinding implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // privacy_layout has no binding expression, so it sits after the tagged views at slot 4
        // and reaches the superclass as privacyLayout.
        sViewsWithIds.put(com.weldatra.advodroid.R.id.privacy_layout, 4);
    }
    public final RelativeLayout mboundView0;
    /**
     * Its source id is not checked in the callback, since this layout has one clickable button.
     */
    public final View.OnClickListener mCallback9;
    // Inverse Binding Event Handlers
    public InverseBindingListener checkBoxAndroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = checkBox.isChecked();
            SSORegistrationDataModel ssoDataModel = mSsoDataModel;
            if (ssoDataModel != null) {
                ssoDataModel.setVisible(checked);
            }
        }
    };
    // One bit per variable or observed model field that needs rebinding
    public long mDirtyFlags = -1L;

    public LoginSSOBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public LoginSSOBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (AppCompatCheckBox) bindings[2]
            , (LinearLayout) bindings[4]
            , (Button) bindings[1]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.checkBox.setTag(null);
        this.actionButton.setTag(null);
        this.blobText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new OnClickListener(this, 1);
        // Called last so the callback already exists when the full-rebind pass attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 model, 0x2 fragment, 0x4, 0x8 and 0x10 for model fields 17, 144 and
                // 146, and 0x20 full rebind. Assigning 0x20 alone is enough, since every mask in
                // executeBindings includes it.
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
        if (92 == variableId) {
            setSsoFragment((SSORegistrationFragment) variable);
        }
        else if (40 == variableId) {
            setSsoDataModel((SSORegistrationDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSsoFragment(SSORegistrationFragment SsoFragment) {
        this.mSsoFragment = SsoFragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    @Override
    public void setSsoDataModel(SSORegistrationDataModel SsoDataModel) {
        // Moves the slot-0 observer to the new model before storing it, so field changes of a
        // replaced model stop arriving.
        updateRegistration(0, SsoDataModel);
        this.mSsoDataModel = SsoDataModel;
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
                return onChangeSsoDataModel((SSORegistrationDataModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0, the library's all-properties id, marks every model-dependent group, and each of
     * the other three ids marks one bit. Any other id returns false and schedules nothing.
     */
    public final boolean onChangeSsoDataModel(SSORegistrationDataModel SsoDataModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 144) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 146) {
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
            mDirtyFlags = 0;
        }
        SSORegistrationDataModel ssoDataModel = mSsoDataModel;
        String primaryButtonText;
        boolean hasCheckboxInput;
        boolean checked;
        String actionText;

        // 0x3d is every bit except the fragment's 0x2, so setSsoFragment alone recomputes nothing
        // here; the fragment is only read at click time.
        if ((dirtyFlags & 0x3dL) != 0) {
            // Example: field 17 changes and sets 0x4; 0x4 & 0x25 is nonzero, so getBlobText is
            // read, while 0x29, 0x21 and 0x31 miss and their values stay at the defaults.
            primaryButtonText = (dirtyFlags & 0x25L) != 0 && ssoDataModel != null ? ssoDataModel.getBlobText() : null;
            if ((dirtyFlags & 0x29L) != 0 && ssoDataModel != null) {
                checked = ssoDataModel.isVisible();
            } else {
                checked = false;
            }
            if ((dirtyFlags & 0x21L) != 0 && (ssoDataModel != null ? ssoDataModel.getInput() : null) != null) {
                hasCheckboxInput = true;
            } else {
                hasCheckboxInput = false;
            }
            if ((dirtyFlags & 0x31L) != 0 && ssoDataModel != null) {
                actionText = ssoDataModel.getLabel();
            } else {
                actionText = null;
            }
        } else {
            primaryButtonText = null;
            actionText = null;
            checked = false;
            hasCheckboxInput = false;
        }

        // Each write below reuses the mask its value was computed under, so defaults from skipped
        // branches never reach a view.
        if ((dirtyFlags & 0x29L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, checked);
            // The action button is enabled exactly when the checkbox is checked; a null model
            // unchecks and disables it.
            this.actionButton.setEnabled(checked);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // Restyled only on model or full rebinds; hasCheckboxInput is true when the model's
            // input is non-null.
            LoginRegistrationDataModel.styleCheckBox(this.checkBox, hasCheckboxInput);
            SSORegistrationDataModel.styleButton(this.actionButton, ssoDataModel);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, checkBoxAndroidCheckedAttrChanged);
            this.actionButton.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // The getBlobText value goes on the action button, while the getLabel value below
            // feeds the blobText view.
            TextViewBindingAdapter.setText(this.actionButton, primaryButtonText);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            SSORegistrationDataModel.bindTextBlob(this.blobText, actionText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // The click goes ahead only with both fragment and model set, passing the model's button
        // to handleButton.
        SSORegistrationFragment fragment = mSsoFragment;
        SSORegistrationDataModel ssoDataModel = mSsoDataModel;
        if (fragment != null && ssoDataModel != null) {
            fragment.handleButton(ssoDataModel.getButton());
        }
    }
}
