/*
 * Indexes an authentication flow response so it can be looked up. The constructor stores the flow
 * list and the canvas, then initialize fills one map of flows keyed by code and one map of canvas
 * buttons keyed by identifier. Later reads go through these maps or the canvas. The canvas text
 * getters return an empty string instead of a null or blank value, so callers such as
 * LoginViewController can use the results directly.
 */
package com.weldatra.advodroid.login.authentication.viewcontroller;

import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class FlowManager {
    public List<AuthenticationFlowResponse.Flow> flows;
    public AuthenticationFlowResponse.Canvas canvas;

    public Map<String, AuthenticationFlowResponse.Flow> flowsByCode = new HashMap<>();
    public Map<String, ApiButtonModel> buttonsByIdentifier = new HashMap<>();

    public FlowManager(List<AuthenticationFlowResponse.Flow> flows, AuthenticationFlowResponse.Canvas canvas) {
        this.flows = flows;
        this.canvas = canvas;
        // initialize reads both fields, so it must run after they are assigned; calling it again
        // only overwrites the same keys.
        initialize();
    }

    public ApiButtonModel getButton(String identifier) {
        return buttonsByIdentifier.get(identifier);
    }

    public String getDescription() {
        return (canvas != null && StringUtils.isNotBlank(canvas.getDescription())) ?
                canvas.getDescription() : "";
    }

    public String getHeader() {
        return (canvas != null && StringUtils.isNotBlank(canvas.getHeader())) ?
                canvas.getHeader() : "";
    }

    public List<AuthenticationFlowResponse.Pill> getPills() {
        // Null when there is no canvas, so callers such as getDefaultPillIndex must check before
        // iterating.
        return (canvas != null) ? canvas.getPills() : null;
    }

    /**
     * Returns the code of a flow whose stage equals the given one, or defaultCode when none
     * matches. With several matches, the last one seen in the map's iteration order wins. A null
     * stage matches only flows with a null stage, because StringUtils.equals treats two nulls as
     * equal.
     */
    public String getCodeForStage(String stage) {
        String code = LoginViewController.defaultCode;
        for (AuthenticationFlowResponse.Flow flow : flowsByCode.values()) {
            if (StringUtils.equals(stage, flow.getStage())) {
                code = flow.getCode();
            }
        }
        return code;
    }

    public AuthenticationFlowResponse.Flow getFlow(String code) {
        return flowsByCode.get(code);
    }

    public final void initialize() {
        if (flows != null) {
            for (AuthenticationFlowResponse.Flow flow : flows) {
                // A later flow with the same code replaces an earlier one, and a null code is kept
                // as a null key.
                flowsByCode.put(flow.getCode(), flow);
            }
        }

        if (canvas != null && canvas.getButtons() != null) {
            for (ApiButtonModel button : canvas.getButtons()) {
                buttonsByIdentifier.put(button.getIdentifier(), button);
            }
        }
    }
}
