/*
 * Static factories that turn one server authentication flow into the view model for a sign-in,
 * registration, tenant-code or SSO screen. Each returns null for a null flow; otherwise it copies
 * the flow's text fields and stage, then maps buttons and inputs by list position.
 * createLoginModel handles a short or null button list. Everywhere else, list entries are read by
 * fixed index, so a flow with fewer entries than a factory reads throws instead of leaving fields
 * empty. A terms input is recognised by the field name t_and_c together with a hidden flag that is
 * not Boolean.TRUE.
 */
package com.weldatra.advodroid.login.authentication.datamodelInitializers;

import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.login.authentication.datamodels.LoginRegistrationDataModel;
import com.weldatra.advodroid.login.authentication.datamodels.SSORegistrationDataModel;
import com.weldatra.advodroid.login.multitenant.datamodels.MultitenantLoginRegistrationDataModel;
import com.weldatra.advodroid.util.UserUtils;

import org.apache.commons.lang3.StringUtils;

import java.util.List;

/**
 * Initialize the data models from parsed/parsable data
 */

public class LoginRegistrationModelInitializer {

    /**
     * Positional mapping: buttons 0, 1 and 2 become primary, secondary and tertiary, and inputs 0
     * and 1 become identifier and password. Nothing checks the counts, so the flow needs at least
     * three buttons and two inputs. With only two buttons, get(2) throws
     * IndexOutOfBoundsException.
     */
    public static LoginRegistrationDataModel createRegistrationModel(AuthenticationFlowResponse.Flow flow, String accountHint) {
        LoginRegistrationDataModel loginRegistrationDataModel = null;
        if (flow != null) {
            loginRegistrationDataModel = new LoginRegistrationDataModel();
            loginRegistrationDataModel.setTitle(flow.getHeader());
            loginRegistrationDataModel.setDescription(flow.getDescription());
            loginRegistrationDataModel.setAccountHint(accountHint);

            loginRegistrationDataModel.setPrimaryButtonText(flow.getButtons().get(0).getButtonText());
            loginRegistrationDataModel.setSecondaryButtonText(flow.getButtons().get(1).getButtonText());
            loginRegistrationDataModel.setTertiaryButtonText(flow.getButtons().get(2).getButtonText());

            loginRegistrationDataModel.setFooter(flow.getFooter());

            loginRegistrationDataModel.setPrimaryButton(flow.getButtons().get(0));
            loginRegistrationDataModel.setSecondaryButton(flow.getButtons().get(1));
            loginRegistrationDataModel.setTertiaryButton(flow.getButtons().get(2));

            loginRegistrationDataModel.setIdentifierInput(flow.getInputs().get(0));
            loginRegistrationDataModel.setPasswordInput(flow.getInputs().get(1));

            loginRegistrationDataModel.setStage(flow.getStage());
        }

        return loginRegistrationDataModel;
    }

    /**
     * The sign-in step: an identifier and a password input, and up to three buttons in flow order
     * (the server sends the submission second, between "forgot password" and "register").
     */
    public static LoginRegistrationDataModel createLoginModel(AuthenticationFlowResponse.Flow flow, String accountHint) {
        LoginRegistrationDataModel loginRegistrationDataModel = null;
        if (flow != null) {
            loginRegistrationDataModel = new LoginRegistrationDataModel();
            loginRegistrationDataModel.setTitle(flow.getHeader());
            loginRegistrationDataModel.setDescription(flow.getDescription());
            loginRegistrationDataModel.setAccountHint(accountHint);

            List<ApiButtonModel> buttons = flow.getButtons();
            // A null list counts as zero, and each slot is filled only when its index exists. For
            // example, with two buttons the tertiary button and its text stay null.
            int count = buttons == null ? 0 : buttons.size();
            if (count > 0) {
                loginRegistrationDataModel.setPrimaryButton(buttons.get(0));
                loginRegistrationDataModel.setPrimaryButtonText(buttons.get(0).getButtonText());
            }
            if (count > 1) {
                loginRegistrationDataModel.setSecondaryButton(buttons.get(1));
                loginRegistrationDataModel.setSecondaryButtonText(buttons.get(1).getButtonText());
            }
            if (count > 2) {
                loginRegistrationDataModel.setTertiaryButton(buttons.get(2));
                loginRegistrationDataModel.setTertiaryButtonText(buttons.get(2).getButtonText());
            }

            loginRegistrationDataModel.setFooter(flow.getFooter());
            // The inputs list is read without a check and must hold at least two entries.
            loginRegistrationDataModel.setIdentifierInput(flow.getInputs().get(0));
            loginRegistrationDataModel.setPasswordInput(flow.getInputs().get(1));
            // No terms input is stored on sign-in, so isValid here depends only on the error
            // message.
            loginRegistrationDataModel.setTermsHidden(true);
            loginRegistrationDataModel.setStage(flow.getStage());
        }

        return loginRegistrationDataModel;
    }

    /**
     * Tenant-code mapping: the first button's text becomes the code and the button itself becomes
     * the primary button. A second button, when present, supplies helperText and the secondary
     * button. Input 0 is the single input, the footer becomes the label, and the flow's
     * display-help-text value sets submitEnabled.
     */
    public static MultitenantLoginRegistrationDataModel createMultitenantRegistrationModel(AuthenticationFlowResponse.Flow flow) {
        MultitenantLoginRegistrationDataModel multitenantLoginRegistrationDataModel = null;

        if (flow != null) {
            multitenantLoginRegistrationDataModel = new MultitenantLoginRegistrationDataModel();

            multitenantLoginRegistrationDataModel.setTitle(flow.getHeader());
            multitenantLoginRegistrationDataModel.setDescription(flow.getDescription());

            multitenantLoginRegistrationDataModel.setCode(flow.getButtons().get(0).getButtonText());

            multitenantLoginRegistrationDataModel.setPrimaryButton(flow.getButtons().get(0));
            if (flow.getButtons().size() > 1) {
                multitenantLoginRegistrationDataModel.setHelperText(flow.getButtons().get(1)
                        .getButtonText());
                multitenantLoginRegistrationDataModel.setSecondaryButton(flow.getButtons().get(1));
            }

            multitenantLoginRegistrationDataModel.setInput(flow.getInputs().get(0));
            multitenantLoginRegistrationDataModel.setLabel(flow.getFooter());
            multitenantLoginRegistrationDataModel.setStage(flow.getStage());
            multitenantLoginRegistrationDataModel.setSubmitEnabled(flow.getDisplayHelpText());
        }

        return multitenantLoginRegistrationDataModel;
    }

    /**
     * Registration with password rules. The only button read, index 0, goes into the secondary
     * slot, so the primary and tertiary buttons stay null. Inputs 0 and 1 are identifier and
     * password and must exist.
     */
    public static LoginRegistrationDataModel createRegistrationModelWithRequirements(AuthenticationFlowResponse.Flow flow, String accountHint) {
        LoginRegistrationDataModel loginRegistrationDataModel = null;
        if (flow != null) {
            loginRegistrationDataModel = new LoginRegistrationDataModel();
            loginRegistrationDataModel.setTitle(flow.getHeader());
            loginRegistrationDataModel.setDescription(flow.getDescription());
            loginRegistrationDataModel.setAccountHint(accountHint);

            loginRegistrationDataModel.setSecondaryButtonText(flow.getButtons().get(0).getButtonText());

            loginRegistrationDataModel.setSecondaryButton(flow.getButtons().get(0));

            loginRegistrationDataModel.setIdentifierInput(flow.getInputs().get(0));
            loginRegistrationDataModel.setPasswordInput(flow.getInputs().get(1));

            // The terms input is taken only from index 2. When it is absent or hidden, termsHidden
            // is set instead, so isValid does not wait on a terms input.
            if (flow.getInputs() != null && flow.getInputs().size() > 2 &&
                    StringUtils.equals(flow.getInputs().get(2).getFieldName(), "t_and_c") && !Boolean.TRUE.equals(flow.getInputs().get(2).getHidden())) {
                loginRegistrationDataModel.setTermsInput(flow.getInputs().get(2));
            } else {
                loginRegistrationDataModel.setTermsHidden(true);
            }

            loginRegistrationDataModel.setFooter(flow.getFooter());

            // The rules are built from the password input's requirements. A blank result leaves
            // requirementsText at its default of null rather than storing an empty string.
            String passwordRules = UserUtils.buildPasswordRules(flow.getInputs().get(1).getRequirements());

            if (!StringUtils.isBlank(passwordRules)) {
                loginRegistrationDataModel.setRequirementsText(passwordRules);
            }

            loginRegistrationDataModel.setStage(flow.getStage());
        }

        return loginRegistrationDataModel;
    }

    /**
     * SSO mapping: the first button supplies both blobText and the button, the footer becomes the
     * label, and the stage string is stored as the endpoint.
     */
    public static SSORegistrationDataModel createSsoRegistrationModel(AuthenticationFlowResponse.Flow flow) {
        SSORegistrationDataModel ssoRegistrationDataModel = null;
        if (flow != null) {
            ssoRegistrationDataModel = new SSORegistrationDataModel();
            ssoRegistrationDataModel.setBlobText(flow.getButtons().get(0).getButtonText());
            ssoRegistrationDataModel.setButton(flow.getButtons().get(0));

            // Here the terms field is checked at index 0, not 2. When it is missing, named
            // otherwise or hidden, visible is set true instead of an input being stored.
            if (flow.getInputs() != null && flow.getInputs().size() > 0 &&
                    StringUtils.equals(flow.getInputs().get(0).getFieldName(), "t_and_c") && !Boolean.TRUE.equals(flow.getInputs()
                    .get(0).getHidden())) {
                ssoRegistrationDataModel.setInput(flow.getInputs().get(0));
            } else {
                ssoRegistrationDataModel.setVisible(true);
            }

            ssoRegistrationDataModel.setLabel(flow.getFooter());
            ssoRegistrationDataModel.setEndpoint(flow.getStage());
        }
        return ssoRegistrationDataModel;
    }
}
