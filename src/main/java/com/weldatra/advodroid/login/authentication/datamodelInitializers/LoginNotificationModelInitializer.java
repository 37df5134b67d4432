/*
 * Builds the observable model for an authentication notification step from one server flow,
 * returning null when the flow is null. It copies header, description and footer, maps the flow's
 * buttons by position, and picks inputs by index according to the flow's stage string. A terms
 * input is then looked for separately, and when one is found the showTerms and busy flags are
 * turned off through the model's setters. Values without setters are written directly to the
 * model's public fields.
 */
package com.weldatra.advodroid.login.authentication.datamodelInitializers;

import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.login.authentication.datamodels.LoginNotificationDataModel;

import org.apache.commons.lang3.StringUtils;

/**
 * Initialize the data models from parsed/parsable data
 */

public class LoginNotificationModelInitializer {

    public static LoginNotificationDataModel createNotificationModel(AuthenticationFlowResponse.Flow flow, String prefilledValue) {
        LoginNotificationDataModel loginNotificationDataModel = null;
        if (flow != null) {
            loginNotificationDataModel = new LoginNotificationDataModel();
            loginNotificationDataModel.setTitle(flow.getHeader());
            loginNotificationDataModel.setDescription(flow.getDescription());
            loginNotificationDataModel.getDetailText();
            // Both flags start true. setShowTerms also calls setBusy with the same value, so busy
            // and showTerms stay equal through these two calls.
            loginNotificationDataModel.setBusy(true);
            loginNotificationDataModel.setShowTerms(true);

            // Only lists of exactly two or exactly one button are mapped. A null list, an empty
            // list or one with three or more buttons leaves both buttons and their texts null.
            if (flow.getButtons() != null && flow.getButtons().size() == 2) {
                loginNotificationDataModel.primaryButton = flow.getButtons().get(0);
                loginNotificationDataModel.secondaryButton = flow.getButtons().get(1);
                loginNotificationDataModel.primaryButtonText= loginNotificationDataModel.primaryButton.getButtonText();
                loginNotificationDataModel.secondaryButtonText= loginNotificationDataModel.secondaryButton.getButtonText();
            } else if (flow.getButtons() != null && flow.getButtons().size() == 1) {
                loginNotificationDataModel.primaryButton = flow.getButtons().get(0);
                loginNotificationDataModel.primaryButtonText= loginNotificationDataModel.primaryButton.getButtonText();
            }

            // For set_new_password the second input, not the first, becomes primaryInput. With
            // fewer than two inputs nothing is mapped and passwordStage stays false.
            if (StringUtils.equals(flow.getStage(), "set_new_password")) {
                if (flow.getInputs() != null && flow.getInputs().size() >= 2) {
                    loginNotificationDataModel.primaryInput = flow.getInputs().get(1);
                    loginNotificationDataModel.helpText = loginNotificationDataModel.primaryInput.getHelpText();
                    loginNotificationDataModel.passwordStage = true;
                }
            } else if (StringUtils.equals(flow.getStage(), "update_password")) {
                if (flow.getInputs() != null && flow.getInputs().size() >= 2) {
                    // update_password maps inputs 0 and 1 in order and takes no help text.
                    loginNotificationDataModel.primaryInput = flow.getInputs().get(0);
                    loginNotificationDataModel.secondaryInput = flow.getInputs().get(1);
                    loginNotificationDataModel.passwordStage = true;
                }
            } else {
                // Other stages need exactly one input. inputHidden is true only when the hidden
                // flag is Boolean.TRUE, so null reads as visible. The prefilled value is applied
                // only on this path.
                if (flow.getInputs() != null && flow.getInputs().size() == 1) {
                    loginNotificationDataModel.primaryInput = flow.getInputs().get(0);
                    loginNotificationDataModel.helpText = loginNotificationDataModel.primaryInput.getHelpText();
                    loginNotificationDataModel.inputHidden = loginNotificationDataModel.primaryInput.getHidden() != null && loginNotificationDataModel.primaryInput.getHidden();
                    loginNotificationDataModel.setPrefilledValue(prefilledValue);
                }
            }

            // A visible "t_and_c" field is only looked for at index 2. A null hidden flag
            // counts as visible.
            if (flow.getInputs() != null && flow.getInputs().size() > 2 &&
                    StringUtils.equals(flow.getInputs().get(2).getFieldName(), "t_and_c") && !Boolean.TRUE.equals(flow
                    .getInputs()
                    .get(2).getHidden())) {
                // The setShowTerms(false) call that follows also runs setBusy(false). With a terms
                // input both flags end false; without one both stay true.
                loginNotificationDataModel.setTermsInput(flow.getInputs().get(2));
                // hidden by default
                loginNotificationDataModel.setShowTerms(false);
            }

            loginNotificationDataModel.setFooter(flow.getFooter());
        }
        return loginNotificationDataModel;
    }
}
