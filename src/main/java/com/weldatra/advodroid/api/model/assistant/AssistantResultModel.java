/*
 * Holds one result inside an assistant subject, such as a person, link, summary card, channel,
 * content or poll entry. Most fields are final and are set by the constructor or by Gson
 * reflection. initials, tracking context, data table, buttons and poll results are mutable extras.
 * The getters derive display values: an avatar built from the image, the color and the initials,
 * and a title and description pair in which the description moves up to become the title when no
 * title is present.
 */
package com.weldatra.advodroid.api.model.assistant;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.AvatarInfo;
import com.weldatra.advodroid.api.model.iaction.Action;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class AssistantResultModel extends BaseObservable {

    /**
     * AssistantResponse compares the first item's type with these values to choose a carousel
     * list. "summary" goes to the link list.
     */
    public static final String TYPE_PERSON         = "person";
    public static final String TYPE_SUMMARY_CARD   = "summary";

    @SerializedName("id")               public final String id;
    @SerializedName("type")             public final String type;
    @SerializedName("image_url")        public final String imageUrl;
    @SerializedName("title")            public final String title;
    @SerializedName("description")      public final String description;
    @SerializedName("deeplink_url")     public final String deeplinkUrl;
    @SerializedName("author")           public final String author;
    @SerializedName("avatar_url")       public final String avatarUrl;
    @SerializedName("text")             public final String text;
    @SerializedName("background_color") public final String backgroundColor;
    @SerializedName("endpoint")         public final String endpoint;
    /**
     * Not set by the constructor, so it stays null unless Gson or a caller fills it.
     */
    @SerializedName("initials")         public String initials;
    @SerializedName("tracking_context") public Map<String, String> trackingContext;

    @SerializedName("link") public final AssistantLinkModel linkModel;
    @SerializedName("action") public final Action action;
    // Data table (fields)
    @SerializedName("data_table") @Bindable public List<List<String>> dataTable;
    // Buttons
    @SerializedName("item_buttons") public List<ApiButtonModel> buttons = null;
    // Poll
    @SerializedName("poll_results") public List<AssistantPollResult> pollResults;

    public AssistantResultModel(
            String id,
            String type,
            String imageUrl,
            String title,
            String description,
            String deeplinkUrl,
            String author,
            String avatarUrl,
            String text,
            String backgroundColor,
            String endpoint,
            AssistantLinkModel linkModel,
            Action action
    ) {
        this.id = id;
        this.type = type;
        this.imageUrl = imageUrl;
        this.title = title;
        this.description = description;
        this.deeplinkUrl = deeplinkUrl;
        this.author = author;
        this.avatarUrl = avatarUrl;
        this.text = text;
        this.backgroundColor = backgroundColor;
        this.endpoint = endpoint;
        this.linkModel = linkModel;
        this.action = action;
    }

    /**
     * Builds a new AvatarInfo on every call from the image address, background color and initials;
     * changes made to the returned object do not reach this model.
     */
    public AvatarInfo getAvatar() {
        return new AvatarInfo(this.imageUrl, this.backgroundColor, this.initials);
    }

    /**
     * Falls back to the description when the title is blank.
     */
    public String getTitle() {
        return StringUtils.isNotBlank(title) ? title : description;
    }

    /**
     * Returns an empty string when the title is blank, because getTitle already shows the
     * description in that case. For example, title "" and description "Docs" give a title of
     * "Docs" and a description of "".
     */
    public String getDescription() {
        return StringUtils.isBlank(title) ? "" : description;
    }
}
