/*
 * Wraps an assistant API response and converts its raw messages into display models. Gson fills
 * items from one of three JSON keys, plus meta. The first call to items() builds the converted
 * list, and later calls return the cached result. During conversion, each message can produce
 * several models, according to its system text and its subject type. A message that produced no
 * content gets a notification model as a fallback. Carousel subjects become one model whose item
 * list is chosen from the first item's type. The hits-info JSON decides whether that carousel is
 * vertical.
 */
package com.weldatra.advodroid.api.model.assistant;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.api.model.feed.Meta;
import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;
import com.weldatra.advodroid.util.network.JsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class AssistantResponse {
    private static final String ASSISTANT_AUTHOR_TYPE_SYSTEM = "system";
    private static final String ASSISTANT_SUBJECT_TYPE_CAROUSEL = "carousel";
    private static final String ASSISTANT_SUBJECT_TYPE_HTMLBLOB = "html_blob";
    private static final String ASSISTANT_KEY_PERSON = "person";
    private static final String ASSISTANT_KEY_LINK = "link";
    private static final String ASSISTANT_KEY_POLL = "poll";
    private static final String ASSISTANT_KEY_CHANNEL = "channel";
    private static final String ASSISTANT_KEY_CONTENT = "content";
    private static final String ASSISTANT_KEY_SUMMARY = "summary";
    private static final String ASSISTANT_SUBJECT_TYPE_SUMMARY = "summary";
    private static final String ASSISTANT_SUBJECT_TYPE_BUTTONLIST = "button_list";

    /**
     * Gson takes the first key that is present among "search", "data" and "assistant", so all
     * three response forms fill the same list.
     */
    @SerializedName(value = "search", alternate = {"data", "assistant"})
    private final List<AssistantMessageApiModel> items;
    public final Meta meta;
    /**
     * Built on the first call to items(...) and reused after that. It is never rebuilt, even if a
     * later call passes a different hits-info string.
     */
    private List<AssistantMessageModel> convertedItems;

    /**
     * Starts with both values null. Gson then sets the final fields by reflection when it
     * deserializes a response.
     */
    public AssistantResponse() {
        this(null ,null);
    }

    public AssistantResponse(List<AssistantMessageApiModel> items, Meta meta) {
        this.items = items;
        this.meta = meta;
    }


    public List<AssistantMessageModel> items() {
       return items(null);
    }

    /**
     * hitsInfoStr affects the result only on the first call, because later calls return the cached
     * list.
     */
    public List<AssistantMessageModel> items(String hitsInfoStr) {
        if (convertedItems == null) {
            convertItems(hitsInfoStr);
        }

        return convertedItems;
    }

    /**
     * Resets the cache to an empty list before walking the items, so a null items list yields an
     * empty result and not null.
     */
    private void convertItems(String hitsInfoStr) {
        convertedItems = new ArrayList<>();

        if (items == null) {
            return;
        }

        for (AssistantMessageApiModel item : items) {

            boolean hasContent = false;

            // A message counts as a system message only when its text and author type are both
            // non-blank and the author type equals "system"; such a message becomes a plain
            // assistant text bubble.
            if (StringUtils.isNotBlank(item.text) && StringUtils.isNotBlank(item.authorType) && StringUtils.equals(item.authorType, ASSISTANT_AUTHOR_TYPE_SYSTEM)) {
                AssistantMessageModel notificationModel = new AssistantMessageModel(
                        item.text,
                        AssistantMessageModel.Type.ASSISTANT);
                notificationModel.apiModel = item;

                convertedItems.add(notificationModel);

                hasContent = true;
            }

            // Subject types are checked one after another with separate ifs, so one subject type
            // can add at most one model for its type, plus the category model below.
            if (item.hasValidSubjectData()) {
                if (StringUtils.equals(item.subject.type, ASSISTANT_SUBJECT_TYPE_CAROUSEL)) {
                    populateCarouselItems(convertedItems, item, hitsInfoStr);

                    // Set even when populateCarouselItems returns early because the items are
                    // empty. In that case a carousel message with no items and no system text
                    // produces nothing, not even the fallback notification.
                    hasContent = true;
                }

                if (StringUtils.equals(item.subject.type, ASSISTANT_SUBJECT_TYPE_HTMLBLOB)) {
                    AssistantMessageModel htmlBlobModel = new AssistantMessageModel(
                            AssistantMessageModel.Type.ASSISTANT_HTML_BLOB);
                    htmlBlobModel.apiModel = item;
                    htmlBlobModel.showAvatar = false;

                    convertedItems.add(htmlBlobModel);
                    hasContent = true;
                }

                if (StringUtils.equals(item.subject.type, ASSISTANT_SUBJECT_TYPE_SUMMARY)) {
                    AssistantMessageModel summaryModel = new AssistantMessageModel(
                            AssistantMessageModel.Type.ASSISTANT_SUMMARY);
                    summaryModel.apiModel = item;
                    summaryModel.showAvatar = false;

                    convertedItems.add(summaryModel);
                    hasContent = true;
                }

                // A "button_list" subject with at least one button becomes one last-searches
                // model. The continue then skips the category model and the fallback. With an
                // empty or null button list, the subject falls through and, unless it had system
                // text, ends as a notification.
                if (StringUtils.equals(item.subject.type, ASSISTANT_SUBJECT_TYPE_BUTTONLIST)) {
                    if (item.subject.buttons != null && !item.subject.buttons.isEmpty()){
                        AssistantMessageModel lastSearchesModel = new AssistantMessageModel(
                                AssistantMessageModel.Type.ASSISTANT_LAST_SERCHES);
                        lastSearchesModel.lastSearches = item.subject.buttons;
                        lastSearchesModel.apiModel = item;

                        convertedItems.add(lastSearchesModel);
                        continue;
                    }
                }

                // Category buttons do not count as content on their own
                if (item.subject.buttons != null && !item.subject.buttons.isEmpty()) {
                    AssistantMessageModel categoriesModel = new AssistantMessageModel(
                            AssistantMessageModel.Type.ASSISTANT_CATEGORIES);
                    categoriesModel.categories = item.subject.buttons;

                    convertedItems.add(categoriesModel);
                }
            }

            // Makes sure every message adds at least one model. For example, a message whose
            // subject type is "poll" and that has no system text becomes an ASSISTANT_NOTIFICATION
            // entry.
            if (!hasContent) {
                AssistantMessageModel notificationModel = new AssistantMessageModel(
                        AssistantMessageModel.Type.ASSISTANT_NOTIFICATION);

                notificationModel.apiModel = item;
                convertedItems.add(notificationModel);
            }
        }
    }

    private void populateCarouselItems(List<AssistantMessageModel> convertedItems, AssistantMessageApiModel assistantMessageApiModel, String hitsInfoStr) {
        // Adds nothing when the subject has no items list or an empty one.
        if (!assistantMessageApiModel.hasValidItems() || assistantMessageApiModel.subject.items.isEmpty()) {
            return;
        }

        AssistantMessageModel.Type carouselType = AssistantMessageModel.Type.ASSISTANT_ITEMS;

        // Any failure while reading the hits info is printed and ignored, which leaves the
        // horizontal carousel type in place.
        try {
            JsonObject jsonObject = JsonUtil.fromJson(hitsInfoStr, JsonObject.class);
            // The carousel becomes vertical only when the hits-info JSON has an "ids" member.
            if (jsonObject != null && jsonObject.get("ids") != null) {
                //Ids present in the json payload hence rendering vertical carousel
                carouselType = AssistantMessageModel.Type.ASSISTANT_ITEMS_VERTICAL;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        AssistantMessageModel model = new AssistantMessageModel(carouselType);
        model.viewAllEndpoint = assistantMessageApiModel.getViewAllEndpoint();
        model.apiModel = assistantMessageApiModel;

        // Only the first item's type decides which list gets the whole items list, so mixed item
        // types all end up in that one list. Summary cards and links share linkItems.
        switch (assistantMessageApiModel.subject.items.get(0).type) {
            case AssistantResultModel.TYPE_PERSON:
                model.personItems = assistantMessageApiModel.subject.items;
                break;
            case AssistantResultModel.TYPE_SUMMARY_CARD:
            case ASSISTANT_KEY_LINK:
                model.linkItems = assistantMessageApiModel.subject.items;
                break;
            case ASSISTANT_KEY_CHANNEL:
                model.channelItems = assistantMessageApiModel.subject.items;
                break;
            case ASSISTANT_KEY_CONTENT:
                model.contentItems = assistantMessageApiModel.subject.items;
                break;
            case ASSISTANT_KEY_POLL:
                model.pollItems = assistantMessageApiModel.subject.items;
                break;
            default:
                // An unsupported type is only logged. The model is still added, but none of its
                // item lists is set.
                Timber.e("Not supported assistant content type: %s", assistantMessageApiModel.subject.items.get(0).type);
        }
        convertedItems.add(model);
    }
}
