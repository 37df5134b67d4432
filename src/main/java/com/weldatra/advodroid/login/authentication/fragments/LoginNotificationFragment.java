/*
 * Shows one notification step of an authentication flow, such as confirmation, reset password
 * sent, or set or update password, from the Flow passed as "flow_data". onCreateView builds a
 * LoginNotificationDataModel from that flow and the "email_data" value, then binds it and this
 * fragment to the layout. While resumed, the fragment listens on EventBus for keyboard visibility,
 * sticky submission errors and the privacy policy request. Button taps and the back key become
 * back-stack pops and navigation, reset password, submission or external navigation events,
 * depending on the stage and the button type.
 */
package com.weldatra.advodroid.login.authentication.fragments;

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
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.baidu.PrivacyPolicyDialogFragment;
import com.weldatra.advodroid.databinding.LoginNotificationBinding;
import com.weldatra.advodroid.events.CallChinaPolicyDialogEvent;
import com.weldatra.advodroid.events.ExternalNavigationEvent;
import com.weldatra.advodroid.events.FlowNavigationEvent;
import com.weldatra.advodroid.events.KeyboardVisibilityEvent;
import com.weldatra.advodroid.events.ResetPasswordEvent;
import com.weldatra.advodroid.events.SubmissionErrorEvent;
import com.weldatra.advodroid.events.SubmissionEvent;
import com.weldatra.advodroid.fragment.BaseFragment;
import com.weldatra.advodroid.login.authentication.LoginActivity;
import com.weldatra.advodroid.login.authentication.datamodelInitializers.LoginNotificationModelInitializer;
import com.weldatra.advodroid.login.authentication.datamodels.LoginNotificationDataModel;
import com.weldatra.advodroid.util.UserUtils;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.ui.UIUtil;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginNotificationFragment extends BaseFragment implements LoginActivity.LoginActivityDataInterface {

    public LoginNotificationBinding loginNotificationBinding;

    public LoginNotificationDataModel loginNotificationDataModel;
    public AuthenticationFlowResponse.Flow flow;

    /**
     * For "confirmation", two back-stack entries are popped and navigation goes to the primary
     * button's destination with the prefilled value, so the primary button must exist; true marks
     * the back press as consumed.
     */
    @Override
    public boolean handleBack() {
        switch (flow.getStage()) {
            case "confirmation":
                requireActivity().getSupportFragmentManager().popBackStackImmediate();
                requireActivity().getSupportFragmentManager().popBackStackImmediate();
                EventBus.getDefault().post(new FlowNavigationEvent(loginNotificationDataModel.primaryButton.getDestinationCode(), loginNotificationDataModel.prefilledValue));
                return true;
            case "reset_password_sent":
                // If neither button is a navigation one, this case falls through to default;
                // either way it returns false.
                if ((loginNotificationDataModel.getPrimaryButton() != null && StringUtils.equals(loginNotificationDataModel.getPrimaryButton().getType(), "navigation"))
                        || (loginNotificationDataModel.getSecondaryButton() != null && StringUtils.equals(loginNotificationDataModel.getSecondaryButton().getType(), "navigation"))) {
                    requireActivity().getSupportFragmentManager().popBackStackImmediate();
                    return false;
                }
            default:
                return false;
        }
    }

    private void bindTouchListener() {
        loginNotificationBinding.coordinatorLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                UIUtil.hideKeyboard(getActivity());
                // Returning false leaves the touch unconsumed, so the views underneath still
                // receive it.
                return false;
            }
        });
    }

    @Subscribe
    public void onEvent(KeyboardVisibilityEvent keyboardVisibilityEvent) {
        // INVISIBLE keeps the icon's space in the layout. Scrolling to the bottom keeps the lower
        // fields in view while the keyboard is up.
        loginNotificationBinding.iconImage.setVisibility(keyboardVisibilityEvent.isVisible() ? View.INVISIBLE : View.VISIBLE);
        if (keyboardVisibilityEvent.isVisible()) {
            loginNotificationBinding.scrollContainer.fullScroll(View.FOCUS_DOWN);
        }
    }

    /**
     * Sticky, so an error posted while the fragment was paused is delivered when onResume
     * registers it. Removing it afterwards stops the same error from arriving again on the next
     * resume. Priority 1 ranks this above default-priority subscribers.
     */
    @Subscribe(priority = 1, sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(SubmissionErrorEvent submissionErrorEvent) {
        loginNotificationDataModel.setSubtitle(submissionErrorEvent.getErrorString());
        // onButtonClicked calls setBusy(false) before posting a reset request; setBusy(true) is
        // called here once an error arrives.
        loginNotificationDataModel.setBusy(true);
        EventBus.getDefault().removeStickyEvent(submissionErrorEvent);
    }

    @Subscribe
    public void onEvent(CallChinaPolicyDialogEvent callChinaPolicyDialogEvent) {
        DialogFragment dialogFragment = PrivacyPolicyDialogFragment.newInstance(accepted -> LoginNotificationFragment.this.setPolicyAccepted(accepted), loginNotificationDataModel.isShowTerms());
        dialogFragment.show(getActivity().getSupportFragmentManager(), "privacyPolicyPicker");
        dialogFragment.setCancelable(true);
    }

    private void setupEmailIcon() {
        if (loginNotificationDataModel.primaryInput != null) {
            // StringUtils.compare treats a null field name as unequal to "email", so such an input
            // gets the user icon.
            int icon = StringUtils.compare("email", loginNotificationDataModel.primaryInput.getFieldName()) == 0 ? R.drawable.login_email_editor : R.drawable.login_user_editor;
            //display email icon for email fields
            Drawable image = ContextCompat.getDrawable(getContext(), icon);
            // mutate() keeps the black tint on this copy instead of the drawable state shared with
            // other uses of the resource.
            UIUtil.tintDrawable(image.mutate(), ContextCompat.getColor(getActivity(), R.color.black));
            loginNotificationBinding.firstTextInput.setCompoundDrawablesWithIntrinsicBounds(image, null, null, null);
        }
        loginNotificationBinding.firstTextInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Drawable image = ContextCompat.getDrawable(getActivity(), R.drawable.login_password_editor);
        UIUtil.tintDrawable(image, ContextCompat.getColor(getActivity(), R.color.black));
        UIUtil.tintDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_info),
                ContextCompat.getColor(requireContext(), R.color.black));
        Drawable secondaryButtonDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.transparent_login_button);
        UIUtil.tintDrawable(secondaryButtonDrawable.mutate(), AssetManager.getPrimaryColor(getActivity()));
        loginNotificationBinding = DataBindingUtil.inflate(inflater, R.layout.login_notification_fragment, container, false);
        loginNotificationBinding.secondaryButton.setBackground(secondaryButtonDrawable);
        // Without arguments the flow and the data model stay null. setupEmailIcon, handleBack and
        // onButtonClicked all read them, so the arguments must be supplied.
        if (getArguments() != null) {
            String hintText;
            flow = (AuthenticationFlowResponse.Flow) getArguments().get("flow_data");
            // Defaulting keeps the stage switches in handleBack and onButtonClicked from seeing
            // null, which a String switch rejects with a NullPointerException.
            if (flow.getStage() == null) {
                flow.setStage("landing");
            }
            loginNotificationDataModel = LoginNotificationModelInitializer.createNotificationModel(flow, getArguments().getString("email_data"));
            // Password rules come from the second input (index 1). With fewer than two inputs, or
            // blank rules, the help text keeps whatever the initializer gave it.
            if (flow.getInputs() != null && flow.getInputs().size() > 1) {
                hintText = UserUtils.buildPasswordRules(flow.getInputs().get(1).getRequirements());
            } else {
                hintText = "";
            }
            if (!StringUtils.isBlank(hintText)) {
                loginNotificationDataModel.setHelpText(hintText);
            }
            String orgName = getArguments().getString("org_slugs", null);
            if (!StringUtils.isBlank(orgName)) {
                loginNotificationDataModel.setBackgroundKey(orgName);
            }
            loginNotificationBinding.setDataModel(loginNotificationDataModel);
            loginNotificationBinding.setFragment(this);
            if (Util.isChinaBuild()) {
                loginNotificationDataModel.setFooter(getString(R.string.agree_privacy_policy_ch));
            }
        }
        setupEmailIcon();
        bindTouchListener();
        return loginNotificationBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        UIUtil.hideKeyboard(requireActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Registration is paired with onResume, so events reach this fragment only while it is
        // resumed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    public void onButtonClicked(ApiButtonModel apiButtonModel) {
        UIUtil.hideKeyboard(requireActivity());
        // Clears any earlier error before the tap is handled; the submission checks below may set
        // a new one.
        loginNotificationDataModel.setSubtitle(null);
        if (apiButtonModel.getType().equals("navigation")) {
            // A navigation tap always pops once. For "confirmation" it pops a second entry and
            // then posts the FlowNavigationEvent with the prefilled value. For
            // "reset_password_sent" it only pops a second entry, and other stages stop after the
            // first pop.
            getActivity().getSupportFragmentManager().popBackStackImmediate();
            if (StringUtils.equals(flow.getStage(), "confirmation")) {
                getActivity().getSupportFragmentManager().popBackStackImmediate();
                EventBus.getDefault().post(new FlowNavigationEvent(apiButtonModel.getDestinationCode(), loginNotificationDataModel.prefilledValue));
            } else if (StringUtils.equals(flow.getStage(), "reset_password_sent")) {
                getActivity().getSupportFragmentManager().popBackStackImmediate();
            }
        } else if (apiButtonModel.getType().equals("submission")) {
            // A blank prefilled value shows the invalid input message and posts nothing, whatever
            // the stage.
            if (StringUtils.isBlank(loginNotificationDataModel.getPrefilledValue())) {
                loginNotificationDataModel.setSubtitle(getResources().getString(R.string.invalid_input));
                return;
            }
            switch (flow.getStage()) {
                case "set_new_password":
                    loginNotificationDataModel.setBusy(false);
                    // Sends the first input's value, the prefilled value and the endpoint, so the
                    // flow must have at least one input at this stage.
                    EventBus.getDefault().post(new ResetPasswordEvent(flow.getInputs().get(0).getValue(), loginNotificationDataModel.getPrefilledValue(), apiButtonModel.getEndpoint()));
                    break;
                case "update_password":
                    // This stage also requires the extra text, which is sent ahead of the
                    // prefilled value.
                    if (StringUtils.isBlank(loginNotificationDataModel.getPrefilledValue()) || StringUtils.isBlank(loginNotificationDataModel.getExtraText())) {
                        loginNotificationDataModel.setSubtitle(getResources().getString(R.string.invalid_input));
                        return;
                    }
                    loginNotificationDataModel.setBusy(false);
                    EventBus.getDefault().post(new ResetPasswordEvent(flow.getInputs().get(0).getValue(), loginNotificationDataModel.getExtraText(), loginNotificationDataModel.getPrefilledValue(), apiButtonModel.getEndpoint()));
                    break;
                default:
                    // Other stages send the prefilled value as both of the first two arguments.
                    EventBus.getDefault().post(new SubmissionEvent(loginNotificationDataModel.getPrefilledValue(), loginNotificationDataModel.getPrefilledValue(), flow.getStage(), apiButtonModel.getEndpoint(), apiButtonModel.getMethod()));
                    break;
            }

        } else if (apiButtonModel.getType().equals("external_navigation")) {
            // Button types other than these three post nothing; only the keyboard hiding and
            // subtitle clearing above take effect.
            EventBus.getDefault().post(new ExternalNavigationEvent(apiButtonModel.getDestinationUrl(), flow.getStage()));
        }
    }

    @Override
    public AuthenticationFlowResponse.Flow getFlow() {
        return flow;
    }

    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_DONE:
                UIUtil.hideKeyboard(getActivity());
                break;
            default:
                break;
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false;
    }

    /**
     * The dialog's answer (accepted) sets whether the terms are shown.
     */
    private void setPolicyAccepted(boolean accepted) {
        loginNotificationDataModel.setShowTerms(accepted);
    }
}
