/*
 * Models a JSON response that describes an authentication flow. It has a canvas with a header, a
 * description, buttons and selectable pills, plus a list of flow steps. Each step carries its own
 * endpoint, method, buttons and input fields. Gson fills the nested types from the same-named JSON
 * keys, and the setters let code build or adjust the tree afterwards. Buttons in both the canvas
 * and the steps reuse ApiButtonModel, so their endpoint and method resolve through its
 * action-first getters. Lists default to null and stay null when their key is missing, so callers
 * check them before iterating.
 */
package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AuthenticationFlowResponse {

    /**
     * Expose marks the fields that are kept when the Gson instance is built to skip unannotated
     * fields. Every field in this file carries it, so either Gson configuration reads the whole
     * response.
     */
    @Expose
    @SerializedName("canvas")
    private Canvas canvas;
    @Expose
    @SerializedName("flow")
    private List<Flow> flow = null;

    public Canvas getCanvas() {
        return canvas;
    }

    public List<Flow> getFlow() {
        return flow;
    }

    public void setCanvas(Canvas canvas) {
        this.canvas = canvas;
    }

    public void setFlow(List<Flow> flow) {
        this.flow = flow;
    }

    /**
     * Canvas is a non-static inner class, so each instance belongs to an enclosing response
     * object.
     */
    public class Canvas implements Serializable {

        @Expose
        @SerializedName("buttons")
        private List<ApiButtonModel> buttons = null;
        @Expose
        @SerializedName("description")
        private String description;
        @Expose
        @SerializedName("header")
        private String header;
        /**
         * Stays null when the "pills" key is missing; an empty default is not supplied.
         */
        @Expose
        @SerializedName("pills")
        private List<Pill> pills = null;

        public List<ApiButtonModel> getButtons() {
            return buttons;
        }

        public String getDescription() {
            return description;
        }

        public String getHeader() {
            return header;
        }

        public List<Pill> getPills() {
            return pills;
        }

        public void setButtons(List<ApiButtonModel> buttons) {
            this.buttons = buttons;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setHeader(String header) {
            this.header = header;
        }

        public void setPills(List<Pill> pills) {
            this.pills = pills;
        }
    }

    /**
     * Pill is one selectable option on the canvas. defaultSelected is a primitive, so a pill
     * without the "default" key reads as false.
     */
    public class Pill implements Serializable {

        @Expose
        @SerializedName("default")
        private boolean defaultSelected;
        @Expose
        @SerializedName("buttonText")
        private String buttonText;
        @Expose
        @SerializedName("destinationCode")
        private String destinationCode;
        @Expose
        @SerializedName("type")
        private String type;

        public boolean getDefaultSelected() {
            return defaultSelected;
        }
        public String getButtonText() {
            return buttonText;
        }

        public String getDestinationCode() {
            return destinationCode;
        }

        public String getType() {
            return type;
        }

        public void setDefaultSelected(boolean defaultSelected) {
            this.defaultSelected = defaultSelected;
        }

        public void setButtonText(String buttonText) {
            this.buttonText = buttonText;
        }

        public void setDestinationCode(String destinationCode) {
            this.destinationCode = destinationCode;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Flow step: it names its stage, code and action, gives the endpoint and method to call, and
     * lists the buttons, input fields and canvas elements that belong to it.
     */
    public class Flow implements Serializable {

        @Expose
        @SerializedName("action")
        private String action;
        @Expose
        @SerializedName("buttons")
        private List<ApiButtonModel> buttons = null;
        @Expose
        @SerializedName("canvasElements")
        private List<String> canvasElements = null;
        @Expose
        @SerializedName("code")
        private String code;
        @Expose
        @SerializedName("description")
        private String description;
        /**
         * Primitive boolean, so a missing "display_help_text" key leaves it false.
         */
        @Expose
        @SerializedName("display_help_text")
        private boolean displayHelpText;
        /**
         * This endpoint and the method below are plain strings read directly, without the
         * action-first resolution that ApiButtonModel applies.
         */
        @Expose
        @SerializedName("endpoint")
        private String endpoint;
        @Expose
        @SerializedName("inputs")
        private List<Input> inputs = null;
        @Expose
        @SerializedName("footer")
        private String footer;
        @Expose
        @SerializedName("header")
        private String header;
        @Expose
        @SerializedName("method")
        private String method;
        @Expose
        @SerializedName("stage")
        private String stage;

        public String getAction() {
            return action;
        }

        public List<ApiButtonModel> getButtons() {
            return buttons;
        }

        public List<String> getCanvasElements() {
            return canvasElements;
        }

        public String getCode() {
            return code;
        }

        public String getDescription() {
            return description;
        }

        public boolean getDisplayHelpText() {
            return displayHelpText;
        }

        public String getEndpoint() {
            return endpoint;
        }

        public String getFooter() {
            return footer;
        }

        public String getHeader() {
            return header;
        }

        public List<Input> getInputs() {
            return inputs;
        }

        public String getMethod() {
            return method;
        }

        public String getStage() {
            return stage;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setButtons(List<ApiButtonModel> buttons) {
            this.buttons = buttons;
        }

        public void setCanvasElements(List<String> canvasElements) {
            this.canvasElements = canvasElements;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setEndpoint(String endpoint) {
            this.endpoint = endpoint;
        }

        public void setFooter(String footer) {
            this.footer = footer;
        }

        public void setHeader(String header) {
            this.header = header;
        }

        public void setInputs(List<Input> inputs) {
            this.inputs = inputs;
        }

        public void setMethod(String method) {
            this.method = method;
        }

        public void setStage(String stage) {
            this.stage = stage;
        }
    }

    /**
     * Input describes one form field of a flow step: its name and type, optional help text,
     * visibility, requirement flags and a value.
     */
    public class Input implements Serializable {

        @Expose
        @SerializedName("fieldName")
        private String fieldName;
        @Expose
        @SerializedName("fieldType")
        private String fieldType;
        @Expose
        @SerializedName("helpText")
        private String helpText;
        /**
         * Boxed Boolean, so it is null when the key is missing. Callers must null-check getHidden
         * before unboxing it to a boolean, or it throws NullPointerException.
         */
        @Expose
        @SerializedName("hidden")
        private Boolean hidden;
        /**
         * Kept as the raw JSON string, not a boolean; any interpretation of its text is left to
         * callers.
         */
        @Expose
        @SerializedName("required")
        private String required;
        /**
         * Stays null when the "requirements" key is missing.
         */
        @Expose
        @SerializedName("requirements")
        private List<String> requirements = null;
        @Expose
        @SerializedName("value")
        private String value;

        public String getFieldName() {
            return fieldName;
        }

        public String getFieldType() {
            return fieldType;
        }

        public String getHelpText() {
            return helpText;
        }

        public Boolean getHidden() {
            return hidden;
        }

        public String getRequired() {
            return required;
        }

        public List<String> getRequirements() {
            return requirements;
        }

        public String getValue() {
            return value;
        }
        public void setFieldName(String fieldName) {
            this.fieldName = fieldName;
        }

        public void setFieldType(String fieldType) {
            this.fieldType = fieldType;
        }

        public void setHelpText(String helpText) {
            this.helpText = helpText;
        }

        public void setHidden(Boolean hidden) {
            this.hidden = hidden;
        }

        public void setRequired(String required) {
            this.required = required;
        }

        public void setRequirements(List<String> requirements) {
            this.requirements = requirements;
        }

        public void setValue(String value) {
            this.value = value;
        }

    }

}
