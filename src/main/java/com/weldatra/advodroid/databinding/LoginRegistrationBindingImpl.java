package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.login.authentication.datamodels.LoginRegistrationDataModel;
import com.weldatra.advodroid.login.authentication.fragments.LoginRegistrationFragment;
import com.weldatra.advodroid.util.BindingAdapters;

import org.apache.commons.lang3.StringUtils;

/**
 * Data-binding implementation for the login/registration layout. Dirty bits: 0x1 model, 0x2
 * fragment, 0x4 to 0x1000 individual model fields, 0x2000 full rebind; bits from 0x4000 up are set
 * inside executeBindings only to record which branch a condition took.
 */
public class LoginRegistrationBindingImpl extends LoginRegistrationBinding implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids that get no binding expression to their slot in the bindings array, so
        // mapBindings can still find them; slots 0 to 12 hold the tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.weldatra.advodroid.R.id.passwordblur, 13);
        sViewsWithIds.put(com.weldatra.advodroid.R.id.passwordbackground, 14);
        sViewsWithIds.put(com.weldatra.advodroid.R.id.passwordlayout, 15);
        sViewsWithIds.put(com.weldatra.advodroid.R.id.emailblur, 16);
        sViewsWithIds.put(com.weldatra.advodroid.R.id.emailbackground, 17);
        sViewsWithIds.put(com.weldatra.advodroid.R.id.emaillayout, 18);
    }
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback1;
    public OnEditorActionListenerImpl mFragmentOnEditorActionAndroidWidgetTextViewOnEditorActionListener;
    // Inverse Binding Event Handlers
    public InverseBindingListener emailInputAndroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(emailInput);
            LoginRegistrationDataModel model = this.model;
            if (model != null) {
                model.setAccountHint(text);
            }
        }
    };
    /**
     * Two-way binding for the password field: its text is written to the model's error message.
     */
    public InverseBindingListener passwordInputAndroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(passwordInput);
            LoginRegistrationDataModel model = this.model;
            if (model != null) {
                model.setErrorMessage(text);
            }
        }
    };
    /**
     * Two-way binding for the checkbox: its checked state is written to the model's termsHidden
     * flag.
     */
    public InverseBindingListener rememberCheckBoxAndroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = rememberCheckBox.isChecked();
            LoginRegistrationDataModel model = this.model;
            if (model != null) {
                model.setTermsHidden(checked);
            }
        }
    };
    // One bit per variable or observed model field that needs rebinding
    public long mDirtyFlags = -1L;

    public LoginRegistrationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 19 is the size of the bindings array: slots 0 to 18, covering the tagged views and the
        // ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public LoginRegistrationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 is the single observed object, the model, registered at slot
        // 0 by setModel.
        super(bindingComponent, root, 1
            , (ImageButton) bindings[4]
            , (TextInputEditText) bindings[3]
            , (Button) bindings[10]
            , (LinearLayout) bindings[17]
            , (ConstraintLayout) bindings[16]
            , (TextInputLayout) bindings[18]
            , (TextView) bindings[8]
            , (Button) bindings[1]
            , (RelativeLayout) bindings[0]
            , (Button) bindings[11]
            , (TextInputEditText) bindings[2]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[13]
            , (TextInputLayout) bindings[15]
            , (AppCompatCheckBox) bindings[6]
            , (LinearLayout) bindings[5]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[12]
            );
        // Clears the binding tags the layout put on these views so that they cannot be mapped
        // again.
        this.backButton.setTag(null);
        this.emailInput.setTag(null);
        this.actionButton.setTag(null);
        this.forgotPasswordLink.setTag(null);
        this.descriptionText.setTag(null);
        this.contentLayout.setTag(null);
        this.secondaryButton.setTag(null);
        this.passwordInput.setTag(null);
        this.errorText.setTag(null);
        this.rememberCheckBox.setTag(null);
        this.rememberLayout.setTag(null);
        this.helpText.setTag(null);
        this.requirementsText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback4 = new OnClickListener(this, 4);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        // Forces a first full pass so listeners and all texts are bound before anything is drawn.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set; every guard in executeBindings includes 0x2000,
                // so this one bit rebinds everything.
                mDirtyFlags = 0x2000L;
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
            setFragment((LoginRegistrationFragment) variable);
        }
        else if (40 == variableId) {
            setModel((LoginRegistrationDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(LoginRegistrationFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    @Override
    public void setModel(LoginRegistrationDataModel Model) {
        // Moves the change observer from the old model to the new one before the field is
        // replaced, so changes on the old model stop marking this binding dirty.
        updateRegistration(0, Model);
        this.model = Model;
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
                return onChangeModel((LoginRegistrationDataModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each observed BR field id to its own dirty bit. fieldId 0 means every property changed
     * and so marks the whole model dirty (0x1). An unknown id returns false and schedules no
     * rebind.
     */
    public final boolean onChangeModel(LoginRegistrationDataModel Model, int fieldId) {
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
        else if (fieldId == 105) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 158) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 144) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 146) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 55) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 104) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 47) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock so that changes arriving during binding
        // set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginRegistrationFragment fragment = this.fragment;
        LoginRegistrationDataModel model = this.model;
        OnEditorActionListenerImpl fragmentOnEditorActionAndroidWidgetTextViewOnEditorActionListener;
        // 0x2002 means fragment changed or full rebind. The listener wrapper is created once and
        // reused; it is null when there is no fragment, which detaches the editor-action listener.
        if ((dirtyFlags & 0x2002L) != 0 && fragment != null) {
            OnEditorActionListenerImpl listenerImpl = mFragmentOnEditorActionAndroidWidgetTextViewOnEditorActionListener;
            if (listenerImpl == null) {
                listenerImpl = new OnEditorActionListenerImpl();
                mFragmentOnEditorActionAndroidWidgetTextViewOnEditorActionListener = listenerImpl;
            }
            fragmentOnEditorActionAndroidWidgetTextViewOnEditorActionListener = listenerImpl.setValue(fragment);
        } else {
            fragmentOnEditorActionAndroidWidgetTextViewOnEditorActionListener = null;
        }
        String secondaryButtonText;
        boolean hasCheckboxInput;
        int stageVisibility;
        boolean footerTextCheck;
        boolean busy;
        String primaryButtonText;
        String fieldName;
        String passwordHint;
        AuthenticationFlowResponse.Input checkboxInput;
        String emailHint;
        String accountHint;
        int subtitleVisibility;
        int tertiaryButtonVisibility;
        String subtitle;
        String requirements;
        boolean termsHidden;
        String tertiaryButtonText;
        String errorMessage;
        boolean valid;
        String footerText;

        // 0x3ffd is every model-related bit (all of 0x0 to 0x3fff except the fragment bit 0x2). If
        // none is set, no model getters are called at all.
        if ((dirtyFlags & 0x3ffdL) != 0) {
            // Each mask is the model bit plus the full-rebind bit plus that field's bit, e.g.
            // 0x2801 = 0x2000 full, 0x800 field 18, 0x1 model.
            secondaryButtonText = (dirtyFlags & 0x2801L) != 0 && model != null ? model.getSecondaryButtonText() : null;
            if ((dirtyFlags & 0x2401L) != 0 && model != null) {
                busy = model.isBusy();
            } else {
                busy = false;
            }
            if ((dirtyFlags & 0x2005L) != 0 && model != null) {
                primaryButtonText = model.getPrimaryButtonText();
            } else {
                primaryButtonText = null;
            }
            if ((dirtyFlags & 0x2009L) != 0 && model != null) {
                errorMessage = model.getErrorMessage();
            } else {
                errorMessage = null;
            }
            long modelFlags = dirtyFlags & 0x2001L;
            if (modelFlags != 0) {
                AuthenticationFlowResponse.Input passwordField;
                AuthenticationFlowResponse.Input emailField;
                String stage;
                if (model != null) {
                    passwordField = model.getPasswordInput();
                    stage = model.getStage();
                    checkboxInput = model.getCheckboxInput();
                    emailField = model.getEmailInput();
                } else {
                    stage = null;
                    passwordField = null;
                    checkboxInput = null;
                    emailField = null;
                }
                if (passwordField != null) {
                    passwordHint = passwordField.getHelpText();
                } else {
                    passwordHint = null;
                }
                // stage is compared to "login"; the result decides whether descriptionText is
                // VISIBLE or INVISIBLE, so it keeps its space in the layout.
                boolean loginStage = StringUtils.l(stage, "login");
                hasCheckboxInput = checkboxInput != null;
                if (modelFlags != 0) {
                    // Records the branch taken (bit 0x200000 or 0x100000). Later code in this
                    // method does not read these bits.
                    dirtyFlags |= loginStage ? 2097152L : 1048576L;
                }
                if (emailField != null) {
                    fieldName = emailField.getFieldName();
                    emailHint = emailField.getHelpText();
                } else {
                    fieldName = null;
                    emailHint = null;
                }
                stageVisibility = loginStage ? View.VISIBLE : View.INVISIBLE;
            } else {
                fieldName = null;
                passwordHint = null;
                checkboxInput = null;
                emailHint = null;
                stageVisibility = 0;
                hasCheckboxInput = false;
            }
            if ((dirtyFlags & 0x2011L) != 0 && model != null) {
                valid = model.isValid();
            } else {
                valid = false;
            }
            if ((dirtyFlags & 0x2021L) != 0 && model != null) {
                accountHint = model.getAccountHint();
            } else {
                accountHint = null;
            }
            long subtitleFlags = dirtyFlags & 0x2101L;
            // Defaults to GONE so the tertiary button stays hidden unless its text check passes.
            tertiaryButtonVisibility = View.GONE;
            if (subtitleFlags != 0) {
                if (model != null) {
                    subtitle = model.getSubtitle();
                } else {
                    subtitle = null;
                }
                // StringUtils.y decides whether the subtitle view is shown; when it is false the
                // view is GONE.
                boolean subtitleCheck = StringUtils.y(subtitle);
                if (subtitleFlags != 0) {
                    dirtyFlags |= subtitleCheck ? 524288L : 262144L;
                }
                subtitleVisibility = subtitleCheck ? View.VISIBLE : View.GONE;
            } else {
                subtitle = null;
                subtitleVisibility = 0;
            }
            long footerTextFlags = dirtyFlags & 0x2081L;
            if (footerTextFlags != 0) {
                if (model != null) {
                    footerText = model.getFooterText();
                } else {
                    footerText = null;
                }
                footerTextCheck = StringUtils.y(footerText);
                if (footerTextFlags != 0) {
                    // Bit 0x20000 is set when the footer check passes; noCheckboxInput below reads
                    // it, so requirementsText can only be shown when footer text is present.
                    dirtyFlags |= footerTextCheck ? 0x20000L : 0x10000L;
                }
            } else {
                footerText = null;
                footerTextCheck = false;
            }
            if ((dirtyFlags & 0x2201L) != 0 && model != null) {
                requirements = model.getRequirementsText();
            } else {
                requirements = null;
            }
            long tertiaryButtonFlags = dirtyFlags & 0x3001L;
            if (tertiaryButtonFlags != 0) {
                if (model != null) {
                    tertiaryButtonText = model.getTertiaryButtonText();
                } else {
                    tertiaryButtonText = null;
                }
                boolean tertiaryButtonTextCheck = StringUtils.y(tertiaryButtonText);
                if (tertiaryButtonFlags != 0) {
                    dirtyFlags |= tertiaryButtonTextCheck ? 32768L : 16384L;
                }
                if (tertiaryButtonTextCheck) {
                    tertiaryButtonVisibility = View.VISIBLE;
                }
            } else {
                tertiaryButtonText = null;
                tertiaryButtonVisibility = 0;
            }
            if ((dirtyFlags & 0x2041L) != 0 && model != null) {
                termsHidden = model.isTermsHidden();
            } else {
                termsHidden = false;
            }
        } else {
            secondaryButtonText = null;
            primaryButtonText = null;
            fieldName = null;
            passwordHint = null;
            errorMessage = null;
            checkboxInput = null;
            emailHint = null;
            accountHint = null;
            subtitle = null;
            requirements = null;
            footerText = null;
            tertiaryButtonText = null;
            stageVisibility = 0;
            hasCheckboxInput = false;
            busy = false;
            footerTextCheck = false;
            valid = false;
            subtitleVisibility = 0;
            tertiaryButtonVisibility = 0;
            termsHidden = false;
        }
        // Reads the checkbox input again from the live model, so the result holds even when the
        // 0x2001 branch did not run this pass.
        boolean noCheckboxInput = (dirtyFlags & 0x20000L) != 0
                && (model != null ? model.getCheckboxInput() : checkboxInput) == null;
        long footerFlags = dirtyFlags & 0x2081L;
        // requirementsText is shown only when footer text exists and there is no checkbox input;
        // otherwise helpText carries the footer.
        boolean showRequirementsText = footerFlags != 0 && footerTextCheck && noCheckboxInput;

        // Listeners and text watchers are attached only on a full rebind, because they do not
        // depend on model values.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.backButton.setOnClickListener(mCallback2);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, emailInputAndroidTextAttrChanged);
            this.actionButton.setOnClickListener(mCallback3);
            this.descriptionText.setOnClickListener(mCallback1);
            this.secondaryButton.setOnClickListener(mCallback4);
            LoginRegistrationDataModel.bindPasswordField(this.passwordInput, this.passwordLayout, this.passwordInputLayout, this.passwordBackground);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordInputAndroidTextAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.rememberCheckBox, null, rememberCheckBoxAndroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x2001L) != 0) {
            this.emailInput.setHint(emailHint);
            LoginRegistrationDataModel.bindAccountInput(this.emailInput, this.emailLayout, this.emailBackground, this.backButton, fieldName);
            LoginRegistrationDataModel.bindForgotPasswordLink(this.forgotPasswordLink, model);
            LoginRegistrationDataModel.bindDescriptionText(this.descriptionText, model);
            this.descriptionText.setVisibility(stageVisibility);
            this.passwordInput.setHint(passwordHint);
            LoginRegistrationDataModel.setCheckboxVisible(this.rememberCheckBox, hasCheckboxInput);
            BindingAdapters.setVisible(this.rememberLayout, hasCheckboxInput);
        }
        if ((dirtyFlags & 0x2002L) != 0) {
            // Both inputs share one listener, so the IME action on either field goes to the
            // fragment.
            this.emailInput.setOnEditorActionListener(fragmentOnEditorActionAndroidWidgetTextViewOnEditorActionListener);
            this.passwordInput.setOnEditorActionListener(fragmentOnEditorActionAndroidWidgetTextViewOnEditorActionListener);
        }
        if ((dirtyFlags & 0x2021L) != 0) {
            TextViewBindingAdapter.setText(this.emailInput, accountHint);
        }
        if ((dirtyFlags & 0x2801L) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, secondaryButtonText);
        }
        if ((dirtyFlags & 0x2011L) != 0) {
            this.actionButton.setEnabled(valid);
            LoginRegistrationDataModel.bindValidState(this.passwordInput, valid);
        }
        if ((dirtyFlags & 0x2401L) != 0) {
            LoginRegistrationDataModel.bindBusyState(this.actionButton, busy, this.secondaryButton, this.requirementsText);
        }
        if ((dirtyFlags & 0x2101L) != 0) {
            this.forgotPasswordLink.setVisibility(subtitleVisibility);
            TextViewBindingAdapter.setText(this.forgotPasswordLink, subtitle);
        }
        if ((dirtyFlags & 0x2005L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, primaryButtonText);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            this.secondaryButton.setVisibility(tertiaryButtonVisibility);
            TextViewBindingAdapter.setText(this.secondaryButton, tertiaryButtonText);
        }
        if ((dirtyFlags & 0x2009L) != 0) {
            TextViewBindingAdapter.setText(this.passwordInput, errorMessage);
        }
        if ((dirtyFlags & 0x2201L) != 0) {
            TextViewBindingAdapter.setText(this.errorText, requirements);
        }
        if ((dirtyFlags & 0x2041L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.rememberCheckBox, termsHidden);
        }
        if (footerFlags != 0) {
            LoginRegistrationDataModel.bindFooterText(this.helpText, footerText, true);
            BindingAdapters.setVisible(this.requirementsText, showRequirementsText);
            LoginRegistrationDataModel.bindFooterText(this.requirementsText, footerText, false);
        }
    }
    // Listener Stub Implementations
    public static class OnEditorActionListenerImpl implements TextView.OnEditorActionListener {
        public LoginRegistrationFragment value;
        public OnEditorActionListenerImpl setValue(LoginRegistrationFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
            // Never called with a null value, because a null fragment means this listener is not
            // attached.
            return this.value.onEditorAction(view, actionId, event);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        switch(sourceId) {
            case 1: {
                LoginRegistrationFragment fragment = this.fragment;
                LoginRegistrationDataModel model = this.model;
                if (fragment != null && model != null) {
                    fragment.handleButton(model.getSecondaryButton());
                }
                break;
            }
            case 2: {
                LoginRegistrationFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.clearPassword();
                }
                break;
            }
            case 3: {
                LoginRegistrationFragment fragment = this.fragment;
                LoginRegistrationDataModel model = this.model;
                if (fragment != null && model != null) {
                    fragment.handleButton(model.getPrimaryButton());
                }
                break;
            }
            case 4: {
                LoginRegistrationFragment fragment = this.fragment;
                LoginRegistrationDataModel model = this.model;
                if (fragment != null && model != null) {
                    fragment.handleButton(model.getTertiaryButton());
                }
                break;
            }
        }
    }
}
