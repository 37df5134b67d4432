/*
 * Turns the indexed flows of a FlowManager into what the login screens need. It maps a flow's
 * stage string to one of the LoginViewType templates, picks the default pill, and fills a
 * LoginViewDataModel from the canvas elements a flow lists. Most getters delegate to the
 * FlowManager given to the constructor, which must be non-null before any call. The flow stored
 * under defaultCode is the entry point, so getDefaultTemplateType resolves the first screen to
 * show.
 */
package com.weldatra.advodroid.login.authentication.viewcontroller;

import android.view.View;

import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.login.authentication.datamodels.LoginViewDataModel;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class LoginViewController {
    public FlowManager flowManager;
    /**
     * Shared code under which the entry flow is stored, and also the fallback that getCodeForStage
     * returns when no stage matches.
     */
    public static String defaultCode = "default";

    public enum LoginViewType {
        TEMPLATE_LANDING,
        TEMPLATE_REGISTER,
        TEMPLATE_LOGIN,
        TEMPLATE_NOTIFICATION,
        TEMPLATE_SSO,
        TEMPLATE_ERROR,
        TEMPLATE_MULTITENANT_LANDING;

        /**
         * Builds a fresh array in declaration order on each call, so a caller may change it
         * without affecting other callers.
         */
        public static LoginViewType[] allTypes() {
            return new LoginViewType[]{ TEMPLATE_LANDING,
                    TEMPLATE_REGISTER,
                    TEMPLATE_LOGIN,
                    TEMPLATE_NOTIFICATION,
                    TEMPLATE_SSO,
                    TEMPLATE_ERROR,
                    TEMPLATE_MULTITENANT_LANDING
            };
        }
    }

    public LoginViewController(FlowManager flowManager) {
        this.flowManager = flowManager;
    }

    public ApiButtonModel getButton(String identifier) {
        return flowManager.getButton(identifier);
    }

    /**
     * Returns the index of the first pill flagged as default-selected, or 0 when the canvas has no
     * pills or none is flagged; for pills flagged false, true, true the loop stops at index 1.
     */
    public int getDefaultPillIndex() {
        int defaultPillIndex = 0;
        List<AuthenticationFlowResponse.Pill> llPills = flowManager.getPills();
        if (llPills != null) {
            for (int i = 0 ; i < llPills.size() ; i++) {
                if (llPills.get(i).getDefaultSelected()) {
                    defaultPillIndex = i;
                    break;
                }
            }
        }
        return defaultPillIndex;
    }

    public String getDescription() {
        return flowManager.getDescription();
    }

    public String getHeader() {
        return flowManager.getHeader();
    }

    public List<AuthenticationFlowResponse.Pill> getPills() {
        return flowManager.getPills();
    }

    public String getCodeForStage(String stage) {
        return flowManager.getCodeForStage(stage);
    }

    public LoginViewType getTemplateType(String code) {
        return getViewType(flowManager.getFlow(code));
    }

    public LoginViewType getDefaultTemplateType() {
        // If no flow is stored under defaultCode, getFlow returns null and the result is
        // TEMPLATE_ERROR.
        return getTemplateType(defaultCode);
    }

    public AuthenticationFlowResponse.Flow getFlow(String code) {
        return flowManager.getFlow(code);
    }

    public final LoginViewType getViewType(AuthenticationFlowResponse.Flow flow) {
        // TEMPLATE_ERROR is the result for a null flow and for any stage not listed below, a null
        // stage included; stages are compared exactly, case included.
        LoginViewType viewType = LoginViewType.TEMPLATE_ERROR;
        if (flow != null) {
            if (StringUtils.equals(flow.getStage(), "register")
                    || StringUtils.equals(flow.getStage(), "mobile_username_registration")) {
                viewType = LoginViewType.TEMPLATE_REGISTER;
            } else if (StringUtils.equals(flow.getStage(), "login")) {
                viewType = LoginViewType.TEMPLATE_LOGIN;
            } else if (StringUtils.equals(flow.getStage(), "landing")) {
                viewType = LoginViewType.TEMPLATE_LANDING;
            } else if (StringUtils.equals(flow.getStage(), "sso_login")) {
                viewType = LoginViewType.TEMPLATE_SSO;
            } else if (StringUtils.equals(flow.getStage(), "multitenant_landing") ||
                    StringUtils.equals(flow.getStage(), "org_lookup")) {
                viewType = LoginViewType.TEMPLATE_MULTITENANT_LANDING;
            } else if (StringUtils.equals(flow.getStage(), "confirmation")
                    || StringUtils.equals(flow.getStage(), "locked")
                    || StringUtils.equals(flow.getStage(), "blocked")
                    || StringUtils.equals(flow.getStage(), "under_review")
                    || StringUtils.equals(flow.getStage(), "reset_password")
                    || StringUtils.equals(flow.getStage(), "reset_password_sent")
                    || StringUtils.equals(flow.getStage(), "verify_email")
                    || StringUtils.equals(flow.getStage(), "set_new_password")
                    || StringUtils.equals(flow.getStage(), "update_password")) {
                viewType = LoginViewType.TEMPLATE_NOTIFICATION;
            }
        }
        return viewType;
    }

    /**
     * Copies into the given model only the canvas parts that the flow names in its canvas
     * elements, then returns that same model. The elements header, description and pills copy
     * canvas values. Any other element containing "buttons" is split on dots and its second
     * segment is used as the button identifier, so "buttons.primary" looks up "primary".
     * viewDataModel must be non-null, because the flow and the index are set on it even when the
     * element loop is skipped.
     */
    public LoginViewDataModel populateModel(LoginViewDataModel viewDataModel, AuthenticationFlowResponse.Flow flow, int selectedIndex) {
        if (viewDataModel != null && flow != null && flow.getCanvasElements() != null) {
            for (String element: flow.getCanvasElements()) {
                switch (element) {
                    case "header":
                        viewDataModel.setTitle(getHeader());
                        break;
                    case "description":
                        viewDataModel.setDescription(getDescription());
                        break;
                    case "pills":
                        viewDataModel.setPills(getPills());
                        break;
                    default:
                        if (StringUtils.contains(element, "buttons")) {
                            String[] segments = StringUtils.split(element, '.');
                            // StringUtils.split drops empty tokens, so "buttons" and "buttons."
                            // both give one segment and are skipped.
                            if (segments != null && segments.length > 1) {
                                ApiButtonModel button = getButton(segments[1]);
                                // Each button element overwrites the model's button, so when there
                                // are several the last one wins; an unknown identifier stores null
                                // and leaves the button text unchanged.
                                viewDataModel.button = button;
                                if (button != null) {
                                    viewDataModel.setButtonText(button.getButtonText());
                                }
                            }
                        }
                        break;
                }
            }
        }

        viewDataModel.flow = flow;
        // -1 means the caller has no selection yet, so the canvas's default pill is used instead.
        if (selectedIndex == -1) {
            viewDataModel.setSelectedIndex(getDefaultPillIndex());
        } else {
            viewDataModel.setSelectedIndex(selectedIndex);
        }

        return viewDataModel;
    }

    /**
     * Returns View.INVISIBLE for the same notification stages that getViewType maps to the notification
     * template, and View.VISIBLE for every other stage, including a missing flow. Keep both stage lists in
     * step.
     */
    public int getViewStateForFlow(String code) {
        int viewState = View.VISIBLE;

        AuthenticationFlowResponse.Flow flow = getFlow(code);
        if (flow != null) {
            if (StringUtils.equals(flow.getStage(), "confirmation")
                    || StringUtils.equals(flow.getStage(), "locked")
                    || StringUtils.equals(flow.getStage(), "blocked")
                    || StringUtils.equals(flow.getStage(), "under_review")
                    || StringUtils.equals(flow.getStage(), "reset_password")
                    || StringUtils.equals(flow.getStage(), "reset_password_sent")
                    || StringUtils.equals(flow.getStage(), "verify_email")
                    || StringUtils.equals(flow.getStage(), "set_new_password")
                    || StringUtils.equals(flow.getStage(), "update_password")) {
                viewState = View.INVISIBLE;
            }
        }

        return viewState;
    }
}
