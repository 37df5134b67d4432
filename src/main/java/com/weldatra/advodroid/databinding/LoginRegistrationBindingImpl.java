/*
 * Binds a login/registration screen's views to a LoginRegistrationDataModel and routes their
 * events to a LoginRegistrationFragment. Setters record dirty bits under the object's lock and
 * schedule a rebind. executeBindings then takes and clears those bits and pushes only the affected
 * groups of values into the views. Text and checkbox edits flow back to the model through inverse
 * listeners, and button clicks arrive through numbered callbacks that forward the matching flow
 * button from the model to the fragment.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.login.authentication.datamodels.LoginRegistrationDataModel;
import com.weldatra.advodroid.login.authentication.fragments.LoginRegistrationFragment;

import org.apache.commons.lang3.StringUtils;

/**
 * Data-binding implementation for the login/registration layout. Dirty bits: 0x1 model, 0x2
 * fragment, 0x4 full rebind. Every model property change rebinds the model's views.
 */
public class LoginRegistrationBindingImpl extends LoginRegistrationBinding implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression; slots 0 to 15 hold the tagged views.
        sViewsWithIds = new SparseIntArray();
        // Each index here is the array slot the constructor later casts and hands to the
        // superclass, e.g. emailmode at 17 is passed on as an ImageButton.
        sViewsWithIds.put(com.weldatra.advodroid.R.id.emailbackground, 16);
        sViewsWithIds.put(com.weldatra.advodroid.R.id.emailmode, 17);
        sViewsWithIds.put(com.weldatra.advodroid.R.id.emailblur, 18);
        sViewsWithIds.put(com.weldatra.advodroid.R.id.passwordbackground, 19);
        sViewsWithIds.put(com.weldatra.advodroid.R.id.passwordlayout, 20);
        sViewsWithIds.put(com.weldatra.advodroid.R.id.passwordblur, 21);
    }
    // Source ids 1 to 3: the primary, submit (secondary) and tertiary buttons.
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;
    /**
     * Created lazily in executeBindings and reused across passes; only its fragment reference is
     * replaced.
     */
    public OnEditorActionListenerImpl mFragmentOnEditorAction;
    // Inverse Binding Event Handlers
    public InverseBindingListener emailFieldAndroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(emailField);
            LoginRegistrationDataModel model = mDataModel;
            if (model != null) {
                model.setAccountHint(text);
            }
        }
    };
    /**
     * Same path for the password field, storing the text through setPassword.
     */
    public InverseBindingListener passwordFieldAndroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(passwordField);
            LoginRegistrationDataModel model = mDataModel;
            if (model != null) {
                model.setPassword(text);
            }
        }
    };
    /**
     * Mirrors the terms checkbox's checked state into the model; it fires through the listener
     * that CompoundButtonBindingAdapter.setListeners installs on a full rebind.
     */
    public InverseBindingListener termsCheckBoxAndroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = termsCheckBox.isChecked();
            LoginRegistrationDataModel model = mDataModel;
            if (model != null) {
                model.setPolicyAgreed(checked);
            }
        }
    };
    /**
     * Starts with all bits set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to the full-rebind bit.
     */
    public long mDirtyFlags = -1L;

    public LoginRegistrationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree into a 22-slot array, placing tagged views and the
        // views listed in sViewsWithIds at their indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public LoginRegistrationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the model, registered at slot 0 by setDataModel.
        super(bindingComponent, root, 1
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageButton) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.view.View) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the layout tags that mapBindings used to locate these views.
        this.rootLayout.setTag(null);
        this.formLayout.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        this.emailField.setTag(null);
        this.passwordField.setTag(null);
        this.requirementsView.setTag(null);
        this.infoText.setTag(null);
        this.termsCheckBox.setTag(null);
        this.submitButton.setTag(null);
        this.primaryButton.setTag(null);
        this.tertiaryButton.setTag(null);
        this.footerText.setTag(null);
        // Links the root view back to this binding so a lookup on the root finds it.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: the full-rebind bit alone makes every group in
                // executeBindings run, so earlier bits add nothing.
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
        // Ids other than these two are not handled and return false, telling the caller the
        // variable does not belong to this layout.
        if (92 == variableId) {
            setFragment((LoginRegistrationFragment) variable);
        }
        else if (40 == variableId) {
            setDataModel((LoginRegistrationDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(LoginRegistrationFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    @Override
    public void setDataModel(LoginRegistrationDataModel DataModel) {
        // updateRegistration moves the slot-0 observer from the old model to the new one, so only
        // the current model's property changes reach onFieldChange; passing null just drops the
        // observer.
        updateRegistration(0, DataModel);
        this.mDataModel = DataModel;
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
                return onChangeDataModel((LoginRegistrationDataModel) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true tells the framework the change was taken and a rebind is needed, whatever
     * fieldId is.
     */
    public final boolean onChangeDataModel(LoginRegistrationDataModel DataModel, int fieldId) {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        // Reads and zeroes the flags inside one lock, so a setter running during the pass sets
        // fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginRegistrationFragment fragment = mFragment;
        LoginRegistrationDataModel model = mDataModel;
        OnEditorActionListenerImpl fragmentOnEditorAction = null;

        // The shared listener is refreshed only when the fragment bit or a full rebind is pending;
        // with a null fragment the local stays null.
        if ((dirtyFlags & 0x6L) != 0 && fragment != null) {
            if (mFragmentOnEditorAction == null) {
                mFragmentOnEditorAction = new OnEditorActionListenerImpl();
            }
            fragmentOnEditorAction = mFragmentOnEditorAction.setValue(fragment);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Listeners and styles do not depend on model values, so they are set on a full
            // rebind only.
            this.primaryButton.setOnClickListener(mCallback1);
            this.submitButton.setOnClickListener(mCallback2);
            this.tertiaryButton.setOnClickListener(mCallback3);
            TextViewBindingAdapter.setTextWatcher(this.emailField, null, null, null, emailFieldAndroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.passwordField, null, null, null, passwordFieldAndroidTextAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.termsCheckBox, null, termsCheckBoxAndroidCheckedAttrChanged);
            LoginRegistrationDataModel.stylePasswordField(this.passwordField, this.passwordLayout, this.passwordInputLayout, this.passwordDivider);
        }
        // With a null fragment, fragmentOnEditorAction is null here, so both fields lose their
        // editor-action listener.
        if ((dirtyFlags & 0x6L) != 0) {
            this.emailField.setOnEditorActionListener(fragmentOnEditorAction);
            this.passwordField.setOnEditorActionListener(fragmentOnEditorAction);
        }
        // Every getter is guarded, so a null model blanks the texts, hides all three buttons, the
        // error line and the footer, and passes false to styleCheckBox.
        if ((dirtyFlags & 0x5L) != 0) {
            AuthenticationFlowResponse.Input identifierInput = model != null ? model.getIdentifierInput() : null;
            AuthenticationFlowResponse.Input passwordInput = model != null ? model.getPasswordInput() : null;
            String errorMessage = model != null ? model.getErrorMessage() : null;
            String requirements = model != null ? model.getRequirementsText() : null;
            String footer = model != null ? model.getFooter() : null;

            TextViewBindingAdapter.setText(this.titleText, model != null ? model.getTitle() : null);
            TextViewBindingAdapter.setText(this.descriptionText, model != null ? model.getDescription() : null);
            LoginRegistrationDataModel.tintText(this.titleText, model);
            LoginRegistrationDataModel.tintText(this.descriptionText, model);

            this.emailField.setHint(identifierInput != null ? identifierInput.getHelpText() : null);
            LoginRegistrationDataModel.styleIdentifierField(this.emailField, this.emailLayout, this.emailDivider, this.emailMode,
                    identifierInput != null ? identifierInput.getFieldType() : null);
            // The account hint is written after the identifier field is styled; text typed by the
            // user comes back to the model through the inverse listener.
            TextViewBindingAdapter.setText(this.emailField, model != null ? model.getAccountHint() : null);
            this.passwordField.setHint(passwordInput != null ? passwordInput.getHelpText() : null);

            TextViewBindingAdapter.setText(this.requirementsView, requirements);
            TextViewBindingAdapter.setText(this.infoText, errorMessage);
            // The error line shows only for text with a non-whitespace character: null or "  "
            // gives GONE, "Wrong password" gives VISIBLE.
            this.infoText.setVisibility(StringUtils.isNotBlank(errorMessage) ? View.VISIBLE : View.GONE);

            // The checkbox styling gets true only when the model exists, has a terms input and
            // isTermsHidden is false.
            LoginRegistrationDataModel.styleCheckBox(this.termsCheckBox, model != null && model.getTermsInput() != null && !model.isTermsHidden());
            bindButton(this.primaryButton, model != null ? model.getPrimaryButtonText() : null, model);
            bindButton(this.submitButton, model != null ? model.getSecondaryButtonText() : null, model);
            bindButton(this.tertiaryButton, model != null ? model.getTertiaryButtonText() : null, model);
            LoginRegistrationDataModel.bindTermsText(this.footerText, footer, true);
            // Footer visibility uses the same blank test as the error line, applied separately
            // from bindTermsText.
            this.footerText.setVisibility(StringUtils.isNotBlank(footer) ? View.VISIBLE : View.GONE);
        }
    }

    /** A button shows only when its flow button has text. */
    private static void bindButton(android.widget.Button button, String text, LoginRegistrationDataModel model) {
        TextViewBindingAdapter.setText(button, text);
        // Example: text "Next" shows the button, while "" or null hides it; the tint is still
        // applied either way, with a model that may be null.
        button.setVisibility(StringUtils.isNotBlank(text) ? View.VISIBLE : View.GONE);
        LoginRegistrationDataModel.tintButtonText(button, model);
    }

    /**
     * One reusable editor-action listener holding the current fragment. setValue returns the
     * listener itself only for a non-null fragment, so a view never gets a listener whose fragment
     * is null.
     */
    public static class OnEditorActionListenerImpl implements android.widget.TextView.OnEditorActionListener {
        public LoginRegistrationFragment value;
        public OnEditorActionListenerImpl setValue(LoginRegistrationFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onEditorAction(android.widget.TextView arg0, int arg1, android.view.KeyEvent arg2) {
            // The fragment's result is returned as is, telling the TextView whether the action was
            // consumed.
            return this.value.onEditorAction(arg0, arg1, arg2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Both variables are read at click time; a click before either is set, or after one is
        // cleared, does nothing.
        LoginRegistrationFragment fragment = mFragment;
        LoginRegistrationDataModel model = mDataModel;
        if (fragment == null || model == null) {
            return;
        }
        // Source ids other than 1 to 3 fall through with no action.
        switch(sourceId) {
            case 1:
                fragment.handleButton(model.getPrimaryButton());
                break;
            case 2:
                fragment.handleButton(model.getSecondaryButton());
                break;
            case 3:
                fragment.handleButton(model.getTertiaryButton());
                break;
        }
    }
}
