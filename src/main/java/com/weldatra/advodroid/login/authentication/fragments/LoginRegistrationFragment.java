/*
 * Drives a combined email-and-password login or registration form. onCreateView reads the flow
 * from the fragment arguments, builds a login or registration data model and binds it to the
 * layout, then wires keyboard, focus and touch listeners. handleButton turns button presses into
 * navigation, submission or external-navigation events posted on the default EventBus. It is also
 * reached from onEditorAction, which passes the data model's first submission button. The fragment
 * subscribes only between onResume and onPause, picking up sticky submission errors, keyboard
 * visibility changes and privacy policy requests. Focus entering or leaving the password field
 * fades the requirements view in or out.
 */
package com.weldatra.advodroid.login.authentication.fragments;

import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.baidu.PrivacyPolicyDialogFragment;
import com.weldatra.advodroid.databinding.LoginRegistrationBinding;
import com.weldatra.advodroid.events.CallChinaPolicyDialogEvent;
import com.weldatra.advodroid.events.ExternalNavigationEvent;
import com.weldatra.advodroid.events.FlowNavigationEvent;
import com.weldatra.advodroid.events.KeyboardVisibilityEvent;
import com.weldatra.advodroid.events.SubmissionErrorEvent;
import com.weldatra.advodroid.events.SubmissionEvent;
import com.weldatra.advodroid.login.authentication.LoginActivity;
import com.weldatra.advodroid.login.authentication.datamodelInitializers.LoginRegistrationModelInitializer;
import com.weldatra.advodroid.login.authentication.datamodels.LoginRegistrationDataModel;
import com.weldatra.advodroid.login.authentication.datavalidators.EmailValidator;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.ui.UIUtil;

import dagger.hilt.android.AndroidEntryPoint;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hilt generates the Hilt_LoginRegistrationFragment base class, which performs field injection
 * when the fragment attaches; this annotation is what makes that base class exist.
 */
@AndroidEntryPoint
public class LoginRegistrationFragment extends Hilt_LoginRegistrationFragment implements LoginActivity.LoginActivityDataInterface {

    /**
     * Inflated in onCreateView; the listener and focus methods dereference it unchecked, so they
     * assume the view has been created.
     */
    public LoginRegistrationBinding binding;

    /**
     * Created only when arguments are present; it backs the form through data binding and holds
     * the email, password, error message and keyboard state that the handlers read and write.
     */
    public LoginRegistrationDataModel dataModel;

    /**
     * Read from the "flow_data" argument; its stage selects the login or registration model and is
     * sent with each submission.
     */
    public AuthenticationFlowResponse.Flow flow;

    /**
     * Recreated on every onCreateView call as a dialog the user cannot cancel, carrying a waiting
     * message.
     */
    public ProgressDialog progressDialog;


    /**
     * Called from onCreateView after the binding is inflated, since each listener is attached to a
     * bound view.
     */
    private void setupListeners() {
        binding.passwordField.setOnFocusChangeListener(this::onPasswordFocusChanged);
        binding.passwordField.setOnKeyListener(this::onPasswordKey);
        binding.emailField.setOnKeyListener(this::onEmailKey);
        binding.formLayout.setOnTouchListener(this::onFormTouch);
    }

    /**
     * Always reports the back press as not handled here.
     */
    public boolean isBackHandled() {
        return false;
    }

    /**
     * Gaining focus opens the keyboard even when there is nothing to animate. With requirements
     * text, gaining focus makes the view visible at alpha 0 and fades it to 1 over 400 ms. Losing
     * focus fades it from 1 to 0 without changing visibility, so the view stays VISIBLE but
     * transparent.
     */
    public void animateRequirementsView(boolean requestingFocus) {
        if (requestingFocus) {
            UIUtil.showKeyboard(binding.passwordField);
        }
        if (StringUtils.isBlank(dataModel.getRequirementsText())) {
            return;
        }
        float start = 1.f;
        float stop = 0f;
        if (requestingFocus) {
            binding.requirementsView.setVisibility(View.VISIBLE);
            binding.requirementsView.setAlpha(0f);
            start = 0f;
            stop = 1f;
        }
        ObjectAnimator.ofFloat(binding.requirementsView, "alpha", start, stop)
                .setDuration(400)
                .start();
    }

    public void clearPassword() {
        binding.passwordField.setText(null);
    }

    /**
     * Tints the info icon with the colour AssetManager supplies and sets it as the left compound
     * drawable of the info text; both fields get Next as their IME action.
     */
    public final void setupViews() {
        Drawable d = ContextCompat.getDrawable(getActivity(), R.drawable.ic_info);
        UIUtil.tintDrawable(d, AssetManager.getIconTint(getActivity()));
        binding.infoText.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);
        binding.passwordField.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        binding.emailField.setImeOptions(EditorInfo.IME_ACTION_NEXT);
    }

    public final void onPasswordFocusChanged(View v, boolean hasFocus) {
        animateRequirementsView(hasFocus);
    }

    /**
     * Reacts to key releases only: Enter or Tab triggers the submit button's click handler, and
     * D-pad Up returns focus to the email field; returning true consumes the event.
     */
    public final boolean onPasswordKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_UP && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER || event.getKeyCode() == KeyEvent.KEYCODE_TAB)) {
            binding.submitButton.callOnClick();
            return true;
        }
        if (event.getAction() == KeyEvent.ACTION_UP && (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP || event.getKeyCode() == KeyEvent.KEYCODE_TAB)) {
            binding.emailField.requestFocus();
            return true;
        }
        return false;
    }


    /**
     * On a D-pad Down or Tab release, moves focus to the password field and places the cursor.
     * Text of length 5 gives selection index 4; blank or whitespace-only text gives 0.
     */
    public final boolean onEmailKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_UP && (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN || event.getKeyCode() == KeyEvent.KEYCODE_TAB)) {
            binding.passwordField.requestFocus();
            binding.passwordField.setSelection(StringUtils.isNotBlank(binding.passwordField.getText()) ? binding.passwordField.getText().length()-1 : 0);
            return true;
        }
        return false;
    }



    /**
     * Any touch on the form hides the keyboard and pulls focus off the password field; returning
     * false lets the touch continue to other handlers.
     */
    public final boolean onFormTouch(View v, MotionEvent event) {
        dismissKeyboardAndFocus(false, true);
        return false;
    }

    /**
     * Callback handed to the privacy policy dialog, storing the user's choice in the data model.
     */
    public final void setPolicyAgreed(boolean agreed) {
        dataModel.setPolicyAgreed(agreed);
    }


    /**
     * Clears any earlier error first, then dispatches on the button's type string; unknown types
     * do nothing. Submission checks run in order and stop at the first failure, so a blank email
     * together with a blank password shows only the invalid-input message. Only input that passes
     * all three checks posts a SubmissionEvent, carrying the flow's stage and the button's
     * endpoint and method.
     */
    public void handleButton(final ApiButtonModel button) {
        if(button == null) return;
        dataModel.setErrorMessage(null);
        if (button.getType().equals("navigation")) {
            dismissKeyboardAndFocus(false, true);
            EventBus.getDefault().post(new FlowNavigationEvent(button.getDestinationCode(), dataModel.getEmail()));
        } else if (button.getType().equals("submission")) {
            dismissKeyboardAndFocus(false, true);
            if (StringUtils.isBlank(dataModel.getEmail())) {
                dataModel.setErrorMessage(getResources().getString(R.string.invalid_input));
            }
            else if (StringUtils.isBlank(dataModel.getPassword())) {
                dataModel.setErrorMessage(getResources().getString(R.string.invalid_password));
            }
            else if (!EmailValidator.isValid(dataModel.getEmail())) {
                dataModel.setErrorMessage(getResources().getString(R.string.invalid_email_format));
            }
            else {
                EventBus.getDefault().post(new SubmissionEvent(dataModel.getEmail(), dataModel.getPassword(), flow.getStage(), button.getEndpoint(), button.getMethod()));
            }
        } else if (button.getType().equals("external_navigation")) {
            // Unlike the other two types, this leaves keyboard and focus as they are.
            EventBus.getDefault().post(new ExternalNavigationEvent(button.getDestinationUrl()));
        }
    }

    /**
     * Acts only on the Done action and only when both fields are filled. It then submits through
     * the first of the primary, secondary and tertiary buttons whose type is submission. Returning
     * false leaves the editor's default handling in place.
     */
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            dismissKeyboardAndFocus(false, true);
            if (StringUtils.isNotBlank(binding.getDataModel().getPassword()) && StringUtils.isNotBlank(binding.getDataModel().getEmail())) {
                    if(binding.getDataModel().getPrimaryButton() != null && binding.getDataModel().getPrimaryButton().getType().equals("submission") ){
                        handleButton(binding.getDataModel().getPrimaryButton());
                    }
                    else if(binding.getDataModel().getSecondaryButton() != null && binding.getDataModel().getSecondaryButton().getType().equals("submission")){
                        handleButton(binding.getDataModel().getSecondaryButton());
                    }
                    else if(binding.getDataModel().getTertiaryButton() != null && binding.getDataModel().getTertiaryButton().getType().equals("submission")){
                        handleButton(binding.getDataModel().getTertiaryButton());
                    }
            }
        }
        return false;
    }


    /**
     * The animate flag is passed to animateRequirementsView as its focus argument, so false fades the
     * requirements view out. Focus moves only while the password field holds it and the
     * requirements view is visible.
     */
    public final void dismissKeyboardAndFocus(boolean animate, boolean hide) {
        if (hide) {
            UIUtil.hideKeyboard(getActivity());
        }
        if (binding.passwordField.hasFocus() && binding.requirementsView.getVisibility() == View.VISIBLE) {
            animateRequirementsView(animate);
            // clearFocus fires onPasswordFocusChanged with false, which starts a further fade-out
            // of the requirements view before focus moves to the email field.
            binding.passwordField.clearFocus();
            binding.emailField.requestFocus();
        }
    }

    @Override
    public AuthenticationFlowResponse.Flow getFlow() {
        return flow;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getResources().getString(R.string.awaiting_awesomeness));

        binding = DataBindingUtil.inflate(inflater, R.layout.login_input_collector_fragment, container, false);

        if (getArguments() != null) {
            flow = (AuthenticationFlowResponse.Flow) getArguments().get("flow_data");
            // A missing stage defaults to login. Any other stage builds the registration model;
            // both models are seeded with the optional "email_data" argument.
            if (flow.getStage() == null) {
                flow.setStage("login");
            }
            if (flow.getStage().equals("login")) {
                dataModel = LoginRegistrationModelInitializer.createLoginModel(flow, getArguments().getString("email_data"));
            } else {
                dataModel = LoginRegistrationModelInitializer.createRegistrationModel(flow, getArguments().getString("email_data"));
            }
            binding.setDataModel(dataModel);
            binding.setFragment(this);
            // In the China region the policy label is replaced with the localised privacy
            // agreement text.
            if (Util.isChinaRegion()) {
                dataModel.setPolicyLabel(getString(R.string.agree_privacy_policy_ch));
            }
        }

        setupListeners();
        setupViews();

        return binding.getRoot();
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(SubmissionErrorEvent event) {
        dataModel.setErrorMessage(event.getErrorString());
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Override
    public void onPause() {
        // Unregistering here means no subscriber in this class fires once the fragment leaves the
        // resumed state.
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        // Focus goes to the email field when no email is known, otherwise to the password field.
        // The analytics event is sent on every resume, not only the first.
        super.onResume();
        EventBus.getDefault().register(this);
        if(binding != null) {
            if (StringUtils.isBlank(dataModel.getEmail())) {
                binding.passwordField.clearFocus();
                binding.emailField.requestFocus();
            } else {
                binding.emailField.clearFocus();
                binding.passwordField.requestFocus();
            }
        }
        BehaviorAnalytics.trackMembershipEvent("ADV:landing_display");
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onEvent(final KeyboardVisibilityEvent event) {
        if (event.isVisible()) {
            if (dataModel != null) {
                dataModel.setKeyboardVisible(true);
            }
        } else {
            if (dataModel != null) {
                dataModel.setKeyboardVisible(false);
            }
        }
    }

    @Subscribe
    public void onEvent(SubmissionEvent submissionEvent) {
        if (!StringUtils.equals("login", submissionEvent.getUsername())) {
            if (dataModel != null) {
                dataModel.setPassword("");
            }
        }
    }

    @Subscribe
    public void onEvent(CallChinaPolicyDialogEvent event) {
        final DialogFragment dialogFragment =
                PrivacyPolicyDialogFragment.newInstance(LoginRegistrationFragment.this::setPolicyAgreed, dataModel.isPolicyAgreed());
        dialogFragment.show(getActivity().getSupportFragmentManager(), "privacyPolicyPicker");
        dialogFragment.setCancelable(true);
    }
}
