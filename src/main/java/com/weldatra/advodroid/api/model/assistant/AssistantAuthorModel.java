/*
 * Models the author of an assistant subject as parsed by Gson. It carries an id, a display name
 * and a nested avatar object. Each field is marked @Bindable so that layouts can bind to it.
 */
package com.weldatra.advodroid.api.model.assistant;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AssistantAuthorModel extends BaseObservable {

    @Bindable
    @SerializedName("id")
    public String id;

    @Bindable
    @SerializedName("name")
    public String name;

    @Bindable
    @SerializedName("avatar")
    public AssistantAvatar avatar;

    public AssistantAuthorModel() {

    }

    /**
     * Avatar details from the author's "avatar" object. Both the image address and the color stay
     * raw strings; nothing here parses or checks the color value.
     */
    public class AssistantAvatar {

        @Expose
        @SerializedName("url")
        private String url;
        @Expose
        @SerializedName("color")
        private String color;

        public String getColor() {
            return color;
        }

        public String getUrl() {
            return url;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setUrl(String url) {
            this.url = url;
        }

    }

}
