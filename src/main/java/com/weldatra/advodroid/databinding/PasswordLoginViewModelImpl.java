/*
 * Binds a password login screen to a PasswordIdentityModel and a PasswordLoginIdentityFragment.
 * Setters and observed model property changes set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and refreshes only the views whose mask
 * overlaps them. Text typed into the password field flows back into the model through
 * emailFieldBinding. A submitButton click goes through mCallback1 to the fragment's submitLogin,
 * and keyboard editor actions reach the fragment through OnEditorActionListenerImpl. Bit 0x40
 * stands for a full refresh and is the only bit that installs listeners and one-time styling.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;
import com.weldatra.advodroid.devicesessionguardmanager.datamodel.PasswordIdentityModel;
import com.weldatra.advodroid.devicesessionguardmanager.datamodel.SessionGuardModel;
import com.weldatra.advodroid.devicesessionguardmanager.fragments.PasswordLoginIdentityFragment;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.login.authentication.datamodels.LoginRegistrationDataModel;

import org.apache.commons.lang3.StringUtils;

public class PasswordLoginViewModelImpl extends PasswordLoginViewModel implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to fixed slots 5 to 8 of the nine-slot bindings array so mapBindings can
     * place these views; slots 0 to 4 are filled from the bound views.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.weldatra.advodroid.R.id.guideline3, 5);
        sViewsWithIds.put(com.weldatra.advodroid.R.id.passwordblur, 6);
        sViewsWithIds.put(com.weldatra.advodroid.R.id.passwordbackground, 7);
        sViewsWithIds.put(com.weldatra.advodroid.R.id.passwordlayout, 8);
    }
    /**
     * Created in the constructor with this object as listener and source id 1, and installed on
     * submitButton only during a full refresh.
     */
    public final View.OnClickListener mCallback1;

    /**
     * Kept across rebinds: executeBindings creates it once and afterwards only swaps the fragment
     * it forwards to.
     */
    public OnEditorActionListenerImpl editorActionListener;
    // Writes the edited password text back into the identity model
    public InverseBindingListener emailFieldBinding = new InverseBindingListener() {
        @Override
        public void onChange() {
            // emailField is the field whose text executeBindings sets from getPassword, so this
            // reads the password being edited.
            String identityModelPassword = TextViewBindingAdapter.getTextString(emailField);
            // localize variables for thread safety
            PasswordIdentityModel identityModel = mIdentityModel;
            boolean identityModelNotNull = false;

            // If no model is set yet, the edit is dropped rather than stored.
            identityModelNotNull = (identityModel) != (null);
            if (identityModelNotNull) {
                identityModel.setPassword(((String) (identityModelPassword)));
            }
        }
    };

    public PasswordLoginViewModelImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects nine views into an array, using sViewsWithIds to place slots 5 to
        // 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public PasswordLoginViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the single observed slot that setIdentityModel registers
        // with updateRegistration(0, ...); the casts must match the slot order of the bindings
        // array.
        super(bindingComponent, root, 1
            , (CoordinatorLayout) bindings[0]
            , (Button) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (Guideline) bindings[5]
            , (AppCompatTextView) bindings[1]
            , (EditText) bindings[4]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[6]
            , (TextInputLayout) bindings[8]
            );
        this.coordinatorLayout.setTag(null);
        this.submitButton.setTag(null);
        this.headerText.setTag(null);
        this.messageText.setTag(null);
        this.emailField.setTag(null);
        setRootTag(root);
        mCallback1 = new OnClickListener(this, 1);
        // Starts with a full refresh. Field initializers run before this constructor body, so the
        // all-ones initial mDirtyFlags is replaced by 0x40 before the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: every mask tested in executeBindings contains 0x40, so
                // this value alone makes all blocks run.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including only the fragment bit 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only ids 92 and 40 are accepted; any other id returns false so the caller learns this
        // layout has no such variable.
        boolean variableSet = true;
        if (92 == variableId) {
            setIdentityFragment((PasswordLoginIdentityFragment) variable);
        }
        else if (40 == variableId) {
            setIdentityModel((PasswordIdentityModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIdentityModel(PasswordIdentityModel IdentityModel) {
        // Registers the new model in observed slot 0 so its property changes reach onFieldChange;
        // this happens before the field is assigned.
        updateRegistration(0, IdentityModel);
        this.mIdentityModel = IdentityModel;
        synchronized(this) {
            // Bit 0x1 is part of every model-derived mask (0x41, 0x45, 0x49, 0x51, 0x61), so a new
            // model refreshes all texts, visibilities and the sign-in button binding.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setIdentityFragment(PasswordLoginIdentityFragment IdentityFragment) {
        // The fragment is not registered for observation; only this setter marks bit 0x2, which
        // drives the editor action listener.
        this.mIdentityFragment = IdentityFragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the identity model, is the only observed slot; anything else returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIdentityModel((PasswordIdentityModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeIdentityModel(PasswordIdentityModel IdentityModel, int fieldId) {
        // fieldId 0 marks the whole model with 0x1. The other ids map to single bits: 69 to 0x4
        // (identity text), 43 to 0x8 (remember), 55 to 0x10 (error message) and 105 to 0x20
        // (password). Unknown ids return false and schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 69) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 43) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 55) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 105) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change arriving during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PasswordLoginIdentityFragment identityFragment = mIdentityFragment;
        String identityModelErrorMessage = null;
        int identityModelRememberVisibility = 0;
        boolean identityModelRemember = false;
        PasswordIdentityModel identityModel = mIdentityModel;
        String identityModelPassword = null;
        int identityModelErrorMessageVisibility = 0;
        OnEditorActionListenerImpl identityFragmentEditorAction = null;
        String identityModelIdentity = null;

        // Runs for bit 0x2 or 0x40. With a null fragment the listener variable stays null, so the
        // password field is left with no editor action listener.
        if ((dirtyFlags & 0x42L) != 0) {

                if (identityFragment != null) {
                    // setValue returns the holder only for a non-null fragment.
                    identityFragmentEditorAction = (((editorActionListener == null) ? (editorActionListener = new OnEditorActionListenerImpl()) : editorActionListener).setValue(identityFragment));
                }
        }
        // A null model reads as remember false. Example: if only the remember property changes,
        // bit 0x8 is set, so 0x8 & 0x49 matches here and submitButton visibility is updated, while
        // 0x8 & 0x41 is 0 and bindSignInButton is skipped.
        if ((dirtyFlags & 0x49L) != 0) {


                if (identityModel != null) {
                    identityModelRemember = identityModel.getRemember();
                }
            if((dirtyFlags & 0x49L) != 0) {
                if(identityModelRemember) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // INVISIBLE rather than GONE keeps the button's space in the layout when remember
                // is false.
                identityModelRememberVisibility = ((identityModelRemember) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        if ((dirtyFlags & 0x51L) != 0) {


                if (identityModel != null) {
                    identityModelErrorMessage = identityModel.getErrorMessage();
                }
                // Null, empty and whitespace-only messages all count as no error; for example "  "
                // gives GONE.
                boolean showErrorMessage = StringUtils.isNotBlank(identityModelErrorMessage);
            if((dirtyFlags & 0x51L) != 0) {
                if(showErrorMessage) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                identityModelErrorMessageVisibility = ((showErrorMessage) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x45L) != 0) {


                if (identityModel != null) {
                    identityModelIdentity = identityModel.getIdentity();
                }
        }
        if ((dirtyFlags & 0x61L) != 0) {


                if (identityModel != null) {
                    identityModelPassword = identityModel.getPassword();
                }
        }
        // View writes come after all reads, each guarded by the same mask as the value it uses.
        if ((dirtyFlags & 0x49L) != 0) {

            this.submitButton.setVisibility(identityModelRememberVisibility);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            // Called with the model even when it is null.
            PasswordIdentityModel.bindSignInButton(this.submitButton, identityModel);
        }
        // Full-refresh only: the click listener, styling adapters called with null values, and the
        // text watcher that pushes user edits through emailFieldBinding.
        if ((dirtyFlags & 0x40L) != 0) {

            this.submitButton.setOnClickListener(mCallback1);
            LoginRegistrationDataModel.tintText(this.headerText, null);
            SessionGuardModel.bindTextView(this.messageText, null);
            LoginRegistrationDataModel.stylePasswordField(this.emailField, secondLayout, inputLayout, firstLayout);
            TextViewBindingAdapter.setTextWatcher(this.emailField, null, null, null, emailFieldBinding);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            TextViewBindingAdapter.setText(this.headerText, identityModelErrorMessage);
            this.headerText.setVisibility(identityModelErrorMessageVisibility);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            TextViewBindingAdapter.setText(this.messageText, identityModelIdentity);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Bit 0x20 or 0x1 pushes the model password into the field;
            // TextViewBindingAdapter.setText skips the write when the text already matches.
            TextViewBindingAdapter.setText(this.emailField, identityModelPassword);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            // A null listener here removes any earlier one.
            this.emailField.setOnEditorActionListener(identityFragmentEditorAction);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        PasswordLoginIdentityFragment identityFragment = mIdentityFragment;
        PasswordIdentityModel identityModel = mIdentityModel;
        boolean identityFragmentNotNull = false;



        // sourceId is not checked because there is one click source. The model is passed as it is,
        // so submitLogin may receive null.
        identityFragmentNotNull = (identityFragment) != (null);
        if (identityFragmentNotNull) {


            identityFragment.submitLogin(identityModel);
        }
    }
    /**
     * Holds the fragment that receives editor actions; one instance is reused and retargeted
     * through setValue.
     */
    public static class OnEditorActionListenerImpl implements TextView.OnEditorActionListener{
        public PasswordLoginIdentityFragment value;
        public OnEditorActionListenerImpl setValue(PasswordLoginIdentityFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
            // Returns the fragment's answer on whether the action was handled; executeBindings
            // installs this listener only after setValue with a non-null fragment.
            return this.value.onEditorAction(textView, actionId, event); 
        }
    }
    // Bits of bindings that still have to be executed
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
