/*
 * Gson-mapped, data-binding observable description of one assistant screen: its title, endpoint,
 * icon URL, description and suggestion text, plus its buttons and messages.
 */
package com.weldatra.advodroid.assistant.datamodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.assistant.AssistantMessageApiModel;

import java.util.List;

public class AssistantBootStrap extends BaseObservable {

    @Bindable
    @Expose
    @SerializedName("title")
    private String title;

    @Bindable
    @Expose
    @SerializedName("endpoint")
    private String endpoint;

    @Bindable
    @Expose
    @SerializedName("icon_url")
    private String iconUrl;

    @Bindable
    @Expose
    @SerializedName("description")
    private String description;

    @Bindable
    @Expose
    @SerializedName("suggestion")
    private String suggestion;

    @Expose
    @SerializedName("buttons")
    private List<ApiButtonModel> buttons;

    @Expose
    @SerializedName("messages")
    private List<AssistantMessageApiModel> messages;

}
