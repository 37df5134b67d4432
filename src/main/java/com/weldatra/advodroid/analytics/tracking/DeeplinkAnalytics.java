package com.weldatra.advodroid.analytics.tracking;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.deeplinking.router.Route;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Wraps up the analytics logic related to a deeplink click.
 */
public class DeeplinkAnalytics {

    /**
     * Each source carries the event name sent on open and the fallback location used for post
     * deeplinks that have an id.
     */
    public enum DeeplinkSource {
        EMAIL("ADV:DeeplinkEmail:open", "email_deeplink"),
        PUSH_NOTIFICATION("ADV:DeeplinkPush:open", "push_deeplink");

        public final String eventName;
        public final String locationName;

        DeeplinkSource(String eventName, String locationName) {
            this.eventName = eventName;
            this.locationName = locationName;
        }

    }

    /**
     * Resolve the "location" name based on the user's click source (email or push notification)
     * and on the route.
     */
    public static String resolveLocation(Route route, DeeplinkSource source) {
        String location;
        // Assumes route and its type are non-null; a null type makes the switch throw.
        switch (route.getType()) {
            case POST:
                // Post deeplinks without an id lead to the personalized feed.
                location = StringUtils.isBlank(route.getId()) ? "personalized_feed" : source.locationName;
                break;
            case PROFILE:
                // For profile deeplinks, the location name changes based on whether it is
                // your profile or another person's.
                location = StringUtils.isBlank(route.getId()) ? "personal_profile" : "public_profile";
                break;
            case MENU:
                location = "organization_menu";
                break;
            case ACTIVITIES:
                location = "recent_activity";
                break;
            case EXPLORE:
                // An explore route with an id points at a channel, which makes
                // buildAnalyticsParams add the channel fields.
                location = StringUtils.isBlank(route.getId()) ? route.getType().toString().toLowerCase() : "channel";
                break;
            default:
                // Any other route type is reported under its own enum name in lower case, for
                // example a type named FEED becomes "feed".
                location = route.getType().toString().toLowerCase();
        }
        return location;
    }

    /**
     * Build the behavior analytics parameters for the given location and route.
     */
    public static Map buildAnalyticsParams(String location, Route route) {
        // Keys are added only when the location calls for them, so callers must not expect channel
        // or profile keys on every event.
        Map params = new HashMap<>();

        WeldaTraApplication.getInstance();

        // Add channel data if relevant
        if (StringUtils.equals(location, "channel")) {
            // The channel name is looked up from the cache and may be absent, so only the id is
            // always sent for channel locations.
            String channelName = CacheManager.instance.getChannelName(route.getId());
            params.put("content_channel_id", route.getId());

            if (channelName != null) {
                params.put("content_channel_name", channelName);
            }
        }

        // Add profile data if relevant
        if (StringUtils.equals(location, "personal_profile")) {
            // A personal profile deeplink has no id, so the signed-in user's profile id stands in.
            params.put("profile_id", StateManager.getProfileId());
        } else if (StringUtils.equals(location, "public_profile")) {
            params.put("profile_id", route.getId());
        }

        // Add program membership data
        params.put("program_membership_id", StateManager.getProgramMembershipId());
        // Membership and brand ids are added for every location.
        params.put("brand_id", CacheManager.instance.getProgramDataCacheManager().getBrandIdString());

        return params;
    }

    /**
     * Create a behavior analytics `open` event.
     */
    public static void trackDeeplinkOpen(Route route, DeeplinkSource source) {

        // The location is resolved once and reused, so the "location" value and the extra params
        // always agree.
        String location = resolveLocation(route, source);
        String token = route.getToken();

        BehaviorAnalytics.newBuilder()
                .addProperty("location", location)
                .addProperty("tok", token)
                .addProperty("content_id", route.getId())
                .addProperties(buildAnalyticsParams(location, route))
                .track(source.eventName);
    }

    /**
     * Create a behavior analytics `read` event.
     *
     * @param feedItemId The feedItemId for this item, may be null.
     */
    public static void trackContentRead(Route route, String feedItemId) {
        // Unlike the open event, the location here is the route's origin rather than a resolved
        // name.
        BehaviorAnalytics.newBuilder()
                .addProperty("location", route.getOrigin())
                .addProperty("content_id", route.getId())
                .addProperty("tok", route.getToken())
                .addProperty("feed_item_id", feedItemId)
                .track("ADV:ContentCard:read");
    }

}
