/*
 * Static helpers that turn Assistant and Search UI interactions into named analytics events sent
 * through BehaviorAnalytics builders. Most methods pick an event name from a location string
 * ("assistant" or "search") and the item's type, then attach a position and the item's tracking
 * context before calling track. A location or type that matches no case sends nothing. Card
 * impressions are not tracked directly but handed, as a prepared TrackEvent, to a
 * ViewVisibilityTracker listener. No state is kept between calls.
 */
package com.weldatra.advodroid.analytics.tracking;

import android.view.View;

import com.segment.analytics.Properties;
import com.segment.analytics.ValueMap;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.analytics.tracking.impressions.ViewVisibilityTracker;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.assistant.AssistantInboxItem;
import com.weldatra.advodroid.assistant.datamodel.AssistantItemModel;
import com.weldatra.advodroid.assistantredux.AssistantTypesRedux;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel;
import com.weldatra.advodroid.assistantredux.models.ButtonItemModel;
import com.weldatra.advodroid.assistantredux.models.NotificationFullListCardItem;
import com.weldatra.advodroid.assistantredux.models.ResourcesCardItemModel;
import com.weldatra.advodroid.assistantredux.models.ServicesCardItemModel;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Utility class to track events for Assistant Redux
 */

public class AssistantAnalytics {

    /**
     * Always tags the event with location "search", whatever the event name; trackLoad relies on
     * this for both of its load events.
     */
    public static void trackSearchEvent(String value) {
        BehaviorAnalytics.newBuilder().addProperty("location", "search").track(value);
    }

    public static void trackLocationEvent(String location, String value) {
        BehaviorAnalytics.newBuilder()
                .addProperty("location", location)
                .track(value);
    }

    /**
     * Only the exact, case-sensitive locations "search" and "assistant" map to an event name; any
     * other location, including "Search", leaves eventValue null and nothing is sent.
     */
    public static void trackButtonTap(ApiButtonModel itemModel, String location) {
        String eventValue = null;
        if (StringUtils.equals(location, "search")) {
            eventValue = "ADV:Search:Category:tap";
        } else if (StringUtils.equals(location, "assistant")) {
            eventValue = "ADV:Assistant:CommandCarousel:tap";
        }

        if (eventValue != null) {
            BehaviorAnalytics.newBuilder()
                    .addProperties(itemModel.getTrackingContext())
                    .track(eventValue);
        }
    }

    /**
     * Returns early when result is null because both helpers read result.trackingContext; location
     * is matched ignoring case, and other locations send nothing.
     */
    public static void trackItemTap(AssistantItemModel assistantItemModel, String location, int position) {
        if (assistantItemModel.result == null) {
            return;
        }

        if ("assistant".equalsIgnoreCase(location)) {
            trackAssistantItemTap(assistantItemModel, position);
        } else if ("search".equalsIgnoreCase(location)) {
            trackSearchItemTap(assistantItemModel);
        }

    }

    /**
     * Types other than the four listed leave eventValue null, so the blank check below skips
     * sending; a null type throws from the switch itself.
     */
    public static void trackAssistantItemTap(AssistantItemModel assistantItemModel, int position) {
        String eventValue = null;
        switch (assistantItemModel.type) {
            case CONTENT:
                eventValue = "ADV:Search:ContentCarousel:tap";
                break;
            case CHANNEL:
                eventValue = "ADV:Assistant:ChannelCard:tap";
                break;
            case SUMMARY:
                eventValue = "ADV:Assisant:SummaryCarousel:tap";
                break;
            case LINK:
                eventValue = "ADV:Assistant:CommandLinkResponse:click";
                break;
        }

        if (StringUtils.isNotBlank(eventValue)) {
            ValueMap values = new Properties();
            // Position is put before the tracking context, so a "position" key in that context
            // replaces it: position 2 with context {position=7} sends 7.
            values.put("position", position);
            Map<String, String> trackingContext = assistantItemModel.result.trackingContext;
            if (trackingContext != null) {
                values.putAll(trackingContext);
            }

            BehaviorAnalytics.newBuilder()
                    .addProperties(values)
                    .track(eventValue);
        }
    }

    /**
     * Search taps carry no position; CONTENT, LINK and SUMMARY share one event name, and unlisted
     * types send nothing.
     */
    public static void trackSearchItemTap(AssistantItemModel assistantItemModel) {
        String eventValue = null;
        switch (assistantItemModel.type) {
            case CONTENT:
            case LINK:
            case SUMMARY:
                eventValue = "ADV:Search:ContentCarousel:tap";
                break;
            case VIEW_ALL:
                eventValue = "ADV:Search:ContentCarousel:ViewAll:tap";
                break;
            case PROFILE:
                eventValue = "ADV:Search:ProfileCarousel:tap";
                break;
            case CHANNEL:
                eventValue = "ADV:Search:ChannelCarousel:tap";
                break;
        }

        if (StringUtils.isNotBlank(eventValue)) {
            ValueMap values = new Properties();
            Map<String, String> trackingContext = assistantItemModel.result.trackingContext;
            if (trackingContext != null) {
                values.putAll(trackingContext);
            }

            BehaviorAnalytics.newBuilder()
                    .addProperties(values)
                    .track(eventValue);
        }
    }

    /**
     * Also used by trackCommandRun, which passes the item's selection index as the position.
     */
    public static void trackButtonPosition(ApiButtonModel itemModel, int position, String value) {
        BehaviorAnalytics.newBuilder()
                .addProperty("position", position)
                .addProperties(itemModel.getTrackingContext())
                .track(value);
    }

    /**
     * Sends impression events for the command carousel in assistant section
     *
     * @param model Button model
     * @param loc   location
     */
    public static void trackCommandCarouselView(ApiButtonModel model, String loc) {
        // Impressions fire only for the exact location "assistant" and only when the button has a
        // tracking context.
        if ("assistant".equals(loc) && model.getTrackingContext() != null) {
            BehaviorAnalytics.newBuilder().addProperties(model.getTrackingContext()).track("ADV:Assistant:CommandCarousel:view");
        }
    }

    /**
     * Mirrors trackItemTap with view event names; the null-result guard protects the helpers' read
     * of result.trackingContext.
     */
    public static void trackItemView(AssistantItemModel model, String location, int position) {
        if (model.result == null) {
            return;
        }

        if ("assistant".equalsIgnoreCase(location)) {
            trackAssistantItemView(model, position);
        } else if ("search".equalsIgnoreCase(location)) {
            trackSearchItemView(model);
        }
    }

    /**
     * Returns without effect for a null card, a null modelType, a type other than NOTIFICATION or
     * RESOURCES, or a null listener; otherwise it prepares a TrackEvent and passes it, with the
     * view and card id, to the listener instead of tracking directly.
     */
    public static void trackCardImpression(BaseAssistantCardModel data, View view, String location, int index, ViewVisibilityTracker.OnImpressionListener impressionListener) {
        String contentId = null;
        String trackEvt = null;
        if (data == null) {
            return;
        }
        AssistantTypesRedux.AssistantModelType modelType = data.modelType;
        if (modelType == null) {
            return;
        }
        switch (modelType) {
            case NOTIFICATION:
                // The id key differs per type: notifications use notification_id and resources use
                // content_id, both holding cardId.
                contentId = "notification_id";
                trackEvt = "ADV:NotificationsHistory:Item:view";
                break;
            case RESOURCES:
                contentId = "content_id";
                trackEvt = "ADV:Resources:Item:view";
                break;
            default:
                break;
        }
        if (trackEvt == null || impressionListener == null) {
            return;
        }
        ViewVisibilityTracker.TrackEvent trackEvent = null;
        Map itemDetailsMap = new HashMap();
        // For example index 3 on a resource card gives item details {position=3,
        // content_id=cardId}.
        itemDetailsMap.put("position", index);
        itemDetailsMap.put(contentId, data.cardId);
        trackEvent = new ViewVisibilityTracker.TrackEvent(location, itemDetailsMap, trackEvt);
        impressionListener.onImpression(view, 100, data.cardId, trackEvent, data);
    }

    /**
     * Same type-to-name mapping as trackAssistantItemTap but for view events; the
     * position-then-context order again lets a context "position" key replace the argument.
     */
    public static void trackAssistantItemView(AssistantItemModel assistantItemModel, int position) {
        String eventName = null;

        switch (assistantItemModel.type) {
            case CONTENT:
                eventName = "ADV:Search:ContentCarousel:view";
                break;
            case CHANNEL:
                eventName = "ADV:Assistant:ChannelCard:view";
                break;
            case SUMMARY:
                eventName = "ADV:Assisant:SummaryCarousel:view";
                break;
            case LINK:
                eventName = "ADV:Assisant:CommandLinkResponse:view";
                break;
        }

        if (StringUtils.isNotBlank(eventName)) {
            ValueMap values = new Properties();
            values.put("position", position);
            Map<String, String> trackingContext = assistantItemModel.result.trackingContext;
            if (trackingContext != null) {
                values.putAll(trackingContext);
            }

            BehaviorAnalytics.newBuilder()
                    .addProperties(values)
                    .track(eventName);
        }
    }

    /**
     * View counterpart of trackSearchItemTap: no position, tracking context only, nothing sent for
     * unlisted types.
     */
    public static void trackSearchItemView(AssistantItemModel assistantItemModel) {
        String eventName = null;

        switch (assistantItemModel.type) {
            case CONTENT:
            case LINK:
            case SUMMARY:
                eventName = "ADV:Search:ContentCarousel:view";
                break;
            case VIEW_ALL:
                eventName = "ADV:Search:ContentCarousel:ViewAll:view";
                break;
            case PROFILE:
                eventName = "ADV:Search:ProfileCarousel:view";
                break;
            case CHANNEL:
                eventName = "ADV:Search:ChannelCarousel:view";
                break;
        }

        if (StringUtils.isNotBlank(eventName)) {
            ValueMap values = new Properties();
            Map<String, String> trackingContext = assistantItemModel.result.trackingContext;
            if (trackingContext != null) {
                values.putAll(trackingContext);
            }

            BehaviorAnalytics.newBuilder()
                    .addProperties(values)
                    .track(eventName);
        }
    }

    public static void trackNotificationTap(NotificationFullListCardItem item, int position) {
        BehaviorAnalytics.newBuilder()
                .addProperty("position", position)
                .addProperty("notification_id", item.cardId)
                .track("ADV:NotificationsHistory:Item:tap");
    }

    public static void trackQuickActionTap(ButtonItemModel itemModel) {
        BehaviorAnalytics.newBuilder().addProperty("position", itemModel.selectionIndex).track("ADV:AssistantExplore:QuickAction:tap");
    }

    /**
     * item.feed is read without a null check, so it must be set before this is called.
     */
    public static void trackResourceTap(ResourcesCardItemModel item) {
        BehaviorAnalytics.newBuilder()
                .addProperty("position", item.position)
                .addProperty("content_id", item.feed.getId())
                .track("ADV:Resources:Item:Tap");
    }

    /**
     * Delegates to trackButtonPosition using the item's selectionIndex as position and its
     * button's tracking context.
     */
    public static void trackCommandRun(ButtonItemModel itemModel) {
        trackButtonPosition(itemModel.button, itemModel.selectionIndex, "ADV:Assistant:Command:run");
    }

    /**
     * Both load events go through trackSearchEvent, so each carries location "search"; other
     * locations send nothing.
     */
    public static void trackLoad(String location) {
        if ("assistant".equalsIgnoreCase(location)) {
            trackSearchEvent("ADV:Assistant:load");
        } else if ("search".equalsIgnoreCase(location)) {
            trackSearchEvent("ADV:Search:load");
        }
    }

    public static void trackServiceTap(ServicesCardItemModel itemModel, String value) {
        // When the card holds items, the first one's button tracking context is sent instead of
        // service_id, and that first item must be a ButtonItemModel or the cast throws; position
        // and location "assistant" are added in both cases.
        BehaviorAnalytics.Builder defaultBuilder = BehaviorAnalytics.newBuilder();
        if (itemModel.items != null &&
                !itemModel.items.isEmpty()) {
            ApiButtonModel button = ((ButtonItemModel) itemModel.items.get(0)).button;
            defaultBuilder.addProperties(button.getTrackingContext());
        } else {
            defaultBuilder.addProperty("service_id", itemModel.serviceId);
        }
        defaultBuilder
                .addProperty("position", itemModel.position)
                .addProperty("location", "assistant")
                .track(value);
    }

    public static void trackInboxItem(AssistantInboxItem item, String value) {
        BehaviorAnalytics.newBuilder()
                .addProperty("position", item.position)
                .addProperties(item.trackingContext)
                .track(value);
    }

    /**
     * Any negative position such as -1 omits the position property while 0 is kept; null or empty
     * properties are skipped.
     */
    public static void trackEventWithPosition(int position, Map<String, String> properties, String value) {
        BehaviorAnalytics.Builder builder = BehaviorAnalytics.newBuilder();
        if (position > -1) {
            builder.addProperty("position", position);
        }

        if (properties != null && !properties.isEmpty()) {
            builder.addProperties(properties);
        }

        builder.track(value);
    }

    public static void trackCardEvent(BaseAssistantCardModel dataModel, String eventName) {
        BehaviorAnalytics.newBuilder()
                .addProperty("content_id", dataModel.cardId)
                .track(eventName);
    }

    public static void trackWidgetSize(String widgetSize, String eventName) {
        BehaviorAnalytics.newBuilder()
                .addProperty("widget_size", widgetSize)
                .track(eventName);
    }
}
