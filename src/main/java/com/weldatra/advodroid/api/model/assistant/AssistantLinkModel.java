/*
 * Implements Serializable, so it can be put in an Intent extra or a Bundle. Gson fills url and
 * title.
 */
package com.weldatra.advodroid.api.model.assistant;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The "link" object of an assistant result: where the result points and what the link is called.
 */
public class AssistantLinkModel implements Serializable {
    @SerializedName("url")
    public String url;
    @SerializedName("title")
    public String title;
}
