/*
 * Holds a button definition that Gson parses from JSON and that is passed around as a Serializable
 * value. Endpoint, method and type can come either from a nested Action or from flat fields. Their
 * getters prefer the Action, so callers read one value whichever shape the server sent. The
 * remaining fields are plain values with getters, and only name, button text and image URL can be
 * changed after parsing.
 */
package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.api.model.iaction.Action;
import com.weldatra.advodroid.api.model.iaction.Request;

import java.io.Serializable;
import java.util.Map;

public class ApiButtonModel implements Serializable {

    @SerializedName("action")
    private Action action;

    @SerializedName("name")
    private String name;

    @SerializedName("destination_method")
    private String destinationMethod;

    @SerializedName("endpoint")
    private String endpoint;

    @SerializedName("method")
    private String method;

    /**
     * Gson accepts any of the four keys when reading and writes only buttonText. If a payload
     * carries more than one of them, the key read last fills the field.
     */
    @SerializedName(value = "buttonText", alternate = {"button_text", "title", "label"})
    private String buttonText;

    @SerializedName(value = "button_image_url", alternate = "image_url")
    private String buttonImageUrl;

    @SerializedName("tracking_context")
    private Map<String, String> trackingContext;

    @SerializedName("external_url")
    private String destinationUrl;

    @SerializedName("deeplink_url")
    private String deeplinkUrl;

    @SerializedName("id")
    private String id;

    @SerializedName("type")
    private String type;

    @SerializedName(value = "key", alternate = "analytics_key")
    private String key;

    @SerializedName("attribution")
    private String attribution;

    @SerializedName("payload_string")
    private String payloadString;

    @SerializedName("destinationCode")
    private String destinationCode;

    @SerializedName("identifier")
    private String identifier;

    @SerializedName("image")
    private PollButtonImage image;

    @SerializedName("selected")
    private PollSelectedButtonImage pollSelectedButtonImage;

    public ApiButtonModel() {
    }

    /**
     * Returns the nested request's endpoint whenever an action with a request exists, even if that
     * endpoint is null. The flat endpoint field is only a fallback for payloads without an action
     * request.
     */
    public String getEndpoint() {
        if ((action != null) && (action.request != null)) {
            return action.request.endpoint;
        }
        return endpoint;
    }

    /**
     * Resolves the same way as getEndpoint: the request's method wins whenever action and request
     * are both non-null.
     */
    public String getMethod() {
        if ((action != null) && (action.request != null)) {
            return action.request.method;
        }
        return method;
    }

    /**
     * A non-null action wins outright, so an action whose type is null yields null instead of
     * falling back to the flat type field.
     */
    public String getType() {
        return ( action != null ) ? action.type : type;
    }

    /**
     * Builds a button from an existing action and leaves every flat field null, so endpoint,
     * method and type can come only from the action.
     */
    public ApiButtonModel(Action action, Map<String, String> trackingContext) {
        this.action = action;
        this.trackingContext = trackingContext;
    }

    public Action getAction() {
        return action;
    }

    public String getAttribution() {
        return attribution;
    }

    public String getButtonImageUrl() {
        return buttonImageUrl;
    }

    public void setButtonImageUrl(String buttonImageUrl) {
        this.buttonImageUrl = buttonImageUrl;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public String getDestinationCode() {
        return destinationCode;
    }

    public String getDestinationUrl() {
        return destinationUrl;
    }

    public String getId() {
        return id;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getKey() {
        return key;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getPayloadString() {
        return payloadString;
    }

    public PollButtonImage getPollButtonImage() {
        return image;
    }

    public PollSelectedButtonImage getPollSelectedButtonImage() {
        return pollSelectedButtonImage;
    }

    public Map<String, String> getTrackingContext() {
        return trackingContext;
    }
}
