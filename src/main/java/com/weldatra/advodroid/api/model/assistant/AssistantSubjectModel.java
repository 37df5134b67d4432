/*
 * Holds the structured subject of an assistant message. It carries text, HTML, data tables,
 * images, result items, poll data, inbox items, buttons and an author, all parsed from JSON by
 * Gson. isValid requires only a non-blank type, and message-level checks build on it. getCardTitle
 * and getParsedImageBgColor turn raw fields into display values. The color getter falls back to
 * the app's white color resource when the stored color is blank or cannot be parsed.
 */
package com.weldatra.advodroid.api.model.assistant;

import android.graphics.Color;

import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.iaction.Action;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class AssistantSubjectModel extends BaseObservable {

    @Bindable
    @SerializedName("id")
    public String id;

    @Bindable
    @SerializedName("type")
    public String type;

    @Bindable
    @SerializedName("title")
    public String title;

    @Bindable
    @SerializedName("description")
    public String description;

    @Bindable
    @SerializedName("html_blob")
    public String htmlData;

    @Bindable
    @SerializedName("banner_url")
    public String bannerUrl;

    @SerializedName("expired_at")
    public String expiredAt;

    @Bindable
    @SerializedName("data_table")
    public List<List<String>> dataTable;

    @Bindable
    @SerializedName("image_url")
    public String imageUrl;

    @Bindable
    @SerializedName("background_color")
    public String imageBackgroundColor;

    /**
     * Gson accepts either "deeplink_url" or "endpoint" for this field. Message equality and the
     * endpoint checks read it.
     */
    @Bindable
    @SerializedName(value = "deeplink_url", alternate = "endpoint")
    public String endpoint;

    @Bindable
    @SerializedName("integrationType")
    public String integrationType;

    @Bindable
    @SerializedName("items")
    public List<AssistantResultModel> items;

    @SerializedName("action")
    public Action action;

    @SerializedName("poll_result")
    public List<AssistantPollResult> pollResults;

    @SerializedName("selection")
    public String selection;

    @SerializedName("selection_type")
    public String selectionType;

    /**
     * A primitive int, so it is 0 when the payload leaves it out.
     */
    @SerializedName("max_selections")
    public int maxSelections;

    @SerializedName("config")
    public TlcConfig tlcConfig;

    @SerializedName("inbox_items")
    public List<AssistantInboxItem> inboxItems;

    @SerializedName("tracking_context")
    public Map<String, String> trackingContext;

    @SerializedName("buttons")
    public List<ApiButtonModel> buttons = null;

    @SerializedName("author")
    public AssistantAuthorModel author;

    /**
     * No serialization annotation. It serves as a flag that is set in code.
     */
    public boolean updateViewBinderInPlace;

    /**
     * Only the type is checked, so a subject with a type and no other data still counts as valid.
     */
    public boolean isValid() {
        return StringUtils.isNotBlank(type);
    }


    public String getCardTitle() {
        // Uses the title, then the description, then an empty string. For example, a blank title
        // and the description "News" give "News".
        return StringUtils.defaultIfBlank(title, StringUtils.defaultIfBlank(description, ""));
    }

    public String getCardDescription() {
        return "";
    }

    /**
     * A blank value resolves to R.color.white. Otherwise Color.parseColor is used, which accepts
     * forms such as "#RRGGBB", "#AARRGGBB" or a color name. For example, "#FF0000" gives opaque
     * red. A value it rejects is printed and also falls back to white.
     */
    @Bindable
    public Integer getParsedImageBgColor() {
        if (StringUtils.isBlank(imageBackgroundColor)) {
            return ContextCompat.getColor(WeldaTraApplication.getInstance(), R.color.white);
        } else {
            try {
                return Color.parseColor(imageBackgroundColor);
            } catch (Exception e) {
                e.printStackTrace();
                return ContextCompat.getColor(WeldaTraApplication.getInstance(), R.color.white);
            }
        }
    }

}
