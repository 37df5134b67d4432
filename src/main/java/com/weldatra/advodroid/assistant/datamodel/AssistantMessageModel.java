/*
 * Carries the data for one conversation row as public fields; type is fixed at construction and
 * decides which fields matter. The constructors cover the three shapes a row takes: a bare type, a
 * text with its type, and an error type that also works out whether a retry is possible.
 */
package com.weldatra.advodroid.assistant.datamodel;

import androidx.databinding.BaseObservable;

import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.AvatarInfo;
import com.weldatra.advodroid.api.model.assistant.AssistantMessageApiModel;
import com.weldatra.advodroid.api.model.assistant.AssistantResultModel;
import com.weldatra.advodroid.assistantredux.search.SearchError;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * One row of the assistant conversation: what the user asked, an answer built from an API message
 * (text, a carousel of items, html, a summary, recent searches or category buttons), the progress
 * row, or an error that can be retried.
 */
public class AssistantMessageModel extends BaseObservable {

    public enum Type {
        USER,
        ASSISTANT,
        ASSISTANT_FIRST_ITEM,
        ASSISTANT_ITEMS,
        ASSISTANT_ITEMS_VERTICAL,
        ASSISTANT_HTML_BLOB,
        ASSISTANT_SUMMARY,
        ASSISTANT_LAST_SERCHES,
        ASSISTANT_CATEGORIES,
        ASSISTANT_NOTIFICATION,
        PROGRESS_SEARCH,
        ERROR
    }

    /**
     * Final, so a row never changes its kind; a different kind needs a new model.
     */
    public final Type type;
    public String text;
    public AssistantMessageApiModel apiModel;
    /**
     * Rows show the avatar unless a caller turns it off.
     */
    public boolean showAvatar = true;
    public List<ApiButtonModel> lastSearches;
    public List<ApiButtonModel> categories;
    public String viewAllEndpoint;
    public List<AssistantResultModel> personItems;
    public List<AssistantResultModel> linkItems;
    public List<AssistantResultModel> channelItems;
    public List<AssistantResultModel> contentItems;
    public List<AssistantResultModel> pollItems;
    public SearchError searchError;
    /** True when the error keeps an endpoint to call again. */
    public boolean canRetry;
    /** The query the message was shown for. */
    public String searchQuery;

    public AssistantMessageModel(Type type) {
        this.type = type;
    }

    public AssistantMessageModel(String text, Type type) {
        this(type);
        this.text = text;
    }

    public AssistantMessageModel(Type type, SearchError searchError) {
        this(type);
        this.searchError = searchError;
        // True only for an error whose endpoint holds non-whitespace text; a null error or an
        // endpoint of "  " gives false.
        this.canRetry = searchError != null && StringUtils.isNotBlank(searchError.endpoint);
    }

    public AssistantMessageApiModel getApiModel() {
        return apiModel;
    }

    /** Sets the avatar shown beside the message, creating the API model when there is none. */
    public void setAvatar(AvatarInfo avatar) {
        // Creates the API model on demand, so a row built without one can still carry an avatar;
        // the other fields of the new model keep their defaults.
        if (apiModel == null) {
            apiModel = new AssistantMessageApiModel();
        }
        apiModel.avatar = avatar;
    }

    public boolean hasItems() {
        // Any non-null list counts, even an empty one, so an empty contentItems makes this true.
        return contentItems != null || personItems != null || channelItems != null || pollItems != null
                || linkItems != null;
    }
}
