/*
 * Shows a single-sign-on registration screen. Its data model is built from the "flow_data"
 * argument and bound, together with the fragment, to the layout. handleButton turns button presses
 * into navigation, submission or external-navigation events on the default EventBus, and a
 * submission sends empty credentials. The fragment listens for privacy policy requests only
 * between onResume and onPause.
 */
package com.weldatra.advodroid.login.authentication.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.baidu.PrivacyPolicyDialogFragment;
import com.weldatra.advodroid.databinding.LoginSSOBinding;
import com.weldatra.advodroid.events.CallChinaPolicyDialogEvent;
import com.weldatra.advodroid.events.ExternalNavigationEvent;
import com.weldatra.advodroid.events.FlowNavigationEvent;
import com.weldatra.advodroid.events.SubmissionEvent;
import com.weldatra.advodroid.fragment.BaseFragment;
import com.weldatra.advodroid.login.authentication.LoginActivity;
import com.weldatra.advodroid.login.authentication.datamodelInitializers.LoginRegistrationModelInitializer;
import com.weldatra.advodroid.login.authentication.datamodels.SSORegistrationDataModel;
import com.weldatra.advodroid.util.Util;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Has no input fields or validation of its own; its state is the flow and the SSO data model.
 */
public class SSORegistrationFragment extends BaseFragment implements LoginActivity.LoginActivityDataInterface {


    public LoginSSOBinding binding;

    public SSORegistrationDataModel dataModel;

    public AuthenticationFlowResponse.Flow flow;


    public boolean isBackHandled() {
        return false;
    }

    /**
     * The policy dialog's answer is stored as the data model's visible flag, the same flag that is
     * read back to seed the dialog.
     */
    private void setPolicyAgreed(boolean agreed) {
        dataModel.setVisible(agreed);
    }

    /**
     * Types other than the three listed are ignored. Navigation carries only the destination code,
     * and submission takes stage, endpoint and method from the flow rather than from the button.
     */
    public void handleButton(final ApiButtonModel button) {
        if (button.getType().equals("navigation")) {
            EventBus.getDefault().post(new FlowNavigationEvent(button.getDestinationCode()));
        } else if (button.getType().equals("submission")) {
            EventBus.getDefault().post(new SubmissionEvent("", "", flow.getStage(), flow.getEndpoint(), flow.getMethod()));
        } else if (button.getType().equals("external_navigation")) {
            EventBus.getDefault().post(new ExternalNavigationEvent(button.getDestinationUrl()));
        }
    }


    @Override
    public AuthenticationFlowResponse.Flow getFlow() {
        return flow;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.login_sso_fragment, container, false);

        // Without arguments, flow and dataModel stay null, yet the inflated view is still
        // returned.
        if (getArguments() != null) {
            flow = (AuthenticationFlowResponse.Flow) getArguments().get("flow_data");
            dataModel = LoginRegistrationModelInitializer.createSsoRegistrationModel(flow);
            binding.setSsoDataModel(dataModel);
            binding.setSsoFragment(this);
            // In the China region the label is swapped for the localised privacy agreement text.
            if (Util.isChinaRegion()) {
                dataModel.setLabel(getString(R.string.agree_privacy_policy_ch));
            }
        }

        return binding.getRoot();
    }

    @Subscribe
    public void onEvent(CallChinaPolicyDialogEvent event) {
        final DialogFragment dialogFragment =
                PrivacyPolicyDialogFragment.newInstance(SSORegistrationFragment.this::setPolicyAgreed, dataModel.isVisible());
        dialogFragment.show(getActivity().getSupportFragmentManager(), "privacyPolicyPicker");
        dialogFragment.setCancelable(true);
    }


    @Override
    public void onPause() {
        // Subscribers are registered only between onResume and onPause, so policy requests posted
        // while the fragment is paused never reach it.
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }
}
