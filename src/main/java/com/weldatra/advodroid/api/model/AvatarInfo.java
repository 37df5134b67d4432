/*
 * Holds an avatar description that Gson parses from JSON: image URL, fallback color and initials,
 * an optional action and a default-avatar flag. Room ignores the two constructors marked with
 * Ignore, which leaves the no-argument constructor for Room to build instances.
 */
package com.weldatra.advodroid.api.model;

import androidx.room.Ignore;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.api.model.iaction.Action;

import java.io.Serializable;

public class AvatarInfo implements Serializable {

    /**
     * Sets only the URL; color, initials and action stay null and the default-avatar flag stays
     * false.
     */
    @Ignore
    public AvatarInfo(String url) {
        this.url = url;
    }

    @Ignore
    public AvatarInfo(String url, String color, String initials) {
        this.url = url;
        this.color = color;
        this.initials = initials;
    }

    public AvatarInfo() {
    }

    @SerializedName("action")
    @Expose
    private Action action ;

    @SerializedName("color")
    @Expose
    private String color;

    /**
     * Unlike url, color and action, this field has no Expose. A Gson instance that skips
     * unannotated fields therefore leaves initials null.
     */
    @SerializedName("initials")
    private String initials;

    @SerializedName("url")
    @Expose
    private String url;

    /**
     * Also lacks Expose, so under such a Gson instance it stays false unless setDefaultAvatar is
     * called.
     */
    @SerializedName("isDefaultAvatar")
    private boolean isDefaultAvatar;

    public Action getAction(){ return action; }

    public String getColor() {
        return color;
    }

    public void setDefaultAvatar(boolean defaultAvatar) {
        isDefaultAvatar = defaultAvatar;
    }

    public boolean isDefaultAvatar() {
        return isDefaultAvatar;
    }

    public String getInitials() {
        return initials;
    }

    public String getUrl() {
        return url;
    }

    public void setAction(Action action) {
        this.action = action;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setInitials(String initials) {
        this.initials = initials;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
