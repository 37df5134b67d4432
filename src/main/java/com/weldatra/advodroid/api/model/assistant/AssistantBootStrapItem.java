/*
 * Describes one entry of the assistant bootstrap list: an icon, a title, a description, an
 * endpoint and a type. The setters for icon, title and description call notifyPropertyChanged, so
 * views bound to those properties refresh when they change.
 */
package com.weldatra.advodroid.api.model.assistant;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.BR;

public class AssistantBootStrapItem extends BaseObservable {

    @Bindable
    @SerializedName("icon_url")
    public String iconUrl;

    @Bindable
    @SerializedName("title")
    public String title;

    @Bindable
    @SerializedName("description")
    public String description;

    @Bindable
    @SerializedName("endpoint")
    public String endpoint;

    @SerializedName("type")
    public String type;

    /**
     * Each setter assigns the field first and then fires notifyPropertyChanged, so that a listener
     * reading the field sees the new value.
     */
    public void setDescription(String description) {
        this.description = description;
        notifyPropertyChanged(BR.description);
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
        notifyPropertyChanged(BR.iconUrl);
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }
}
