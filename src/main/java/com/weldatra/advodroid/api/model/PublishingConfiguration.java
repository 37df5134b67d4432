/*
 * Gson target for publishing permissions. Each list holds string keys, and unlike the snake_case
 * keys of the other models, the JSON keys here are camelCase.
 */
package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * What the user may publish: content settings, the channels they contribute to, and the content
 * kinds they may create and edit.
 */
public class PublishingConfiguration {

    /**
     * Any of the four lists is null when its key is absent, so check for null before testing
     * whether a value is in it.
     */
    @SerializedName("contentSettings")
    private List<String> contentSettings;

    @SerializedName("contributorChannels")
    private List<String> contributorChannels;

    @SerializedName("createContentConfig")
    private List<String> createContentConfig;

    @SerializedName("editContentConfig")
    private List<String> editContentConfig;

    public List<String> getContentSettings() {
        return contentSettings;
    }

    public List<String> getContributorChannels() {
        return contributorChannels;
    }

    public List<String> getCreateContentConfig() {
        return createContentConfig;
    }

    public List<String> getEditContentConfig() {
        return editContentConfig;
    }
}
