/*
 * Shared analytics helpers for feed, bookmark, reaction, channel, menu, article and error events,
 * each filling a BehaviorAnalytics builder and tracking under an event name. Many helpers read a
 * FeedTrackEvent whose getters carry other meanings: getMembershipId is the event name,
 * getItemType the location, getProfileId the content id, getChannelId the feed item id, getName
 * the position, getCategory the channel id, getContentId the profile id, and getTitle and
 * getBrandId the error title and status code. setChannelName must run before getAction is read,
 * since it overwrites the action with the cached channel name. shouldIncludeProfile decides in one
 * place whether profile_id is attached.
 */
package com.weldatra.advodroid.analytics.tracking;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.cache.CacheManager;

import org.apache.commons.lang3.StringUtils;

public class CommonTrackingUtil {

    /**
     * extractErrorFields returns a two-element array, status code first and title second.
     */
    public static void trackApiError(String eventName, String location, ApiErrorResponse apiErrorResponse) {
        String[] errorFromServer = extractErrorFields(apiErrorResponse);
        trackErrorEvent(eventName, location, errorFromServer[0], errorFromServer[1]);
    }

    /**
     * Null status code or title are passed straight to addProperty; trackErrorWithLocation uses
     * this to send only membership, brand and location.
     */
    public static void trackErrorEvent(String eventName, String location, String statusCode, String errorTitle) {
        WeldaTraApplication.getInstance();
        String membershipId = StateManager.getProgramMembershipId();
        String brandId = CacheManager.instance.getProgramDataCacheManager().getBrandIdString();
        BehaviorAnalytics.newBuilder()
                .addProperty("program_membership_id", membershipId)
                .addProperty("brand_id", brandId)
                .addProperty("location", location)
                .addProperty("error_title", errorTitle)
                .addProperty("status_code", statusCode)
                .build()
                .track(eventName);
    }

    public static void setChannelName(FeedTrackEvent event) {
        // Overwrites the event's action with the channel name cached for its category, discarding
        // any action already set.
        event.setAction(CacheManager.instance.getChannelName(event.getCategory()));
    }

    /**
     * Derives the same status code and title as extractErrorFields but writes them into the event,
     * the code through setBrandId and the title through setLocation, and returns the same event
     * object.
     */
    public static FeedTrackEvent applyErrorToEvent(FeedTrackEvent event, ApiErrorResponse errorResponse) {
        String statusCode = errorResponse.hasErrors() ? errorResponse.getErrors().get(0).getCode() : String.valueOf(errorResponse.statusCode);
        event.setBrandId(statusCode);
        String title;
        if (errorResponse.hasErrors() && errorResponse.getErrors().get(0).getDetail() != null && !errorResponse.getErrors().get(0).getDetail().isEmpty() && StringUtils.isNotBlank(errorResponse.getErrors().get(0).getDetail().get(0).getMessage())) {
            title = errorResponse.getErrors().get(0).getDetail().get(0).getMessage();
        } else if (errorResponse.getLocalizedMessage() == null) {
            title = errorResponse.getMessage() == null ? "Server Error" : errorResponse.getMessage();
        } else {
            title = errorResponse.getLocalizedMessage();
        }

        event.setLocation(title);
        return event;
    }

    public static String[] extractErrorFields(ApiErrorResponse apiErrorResponse) {
        // Status code is the first error's code when errors exist, otherwise the numeric
        // statusCode as text, e.g. no errors and 503 gives "503".
        String statusCode = apiErrorResponse.hasErrors() ? apiErrorResponse.getErrors().get(0).getCode() : String.valueOf(apiErrorResponse.statusCode);
        String title;
        // Title priority: first detail message of the first error if not blank, then the localized
        // message, then the plain message, and the literal "Server Error" only when both messages
        // are null.
        if (apiErrorResponse.hasErrors() && apiErrorResponse.getErrors().get(0).getDetail() != null && !apiErrorResponse.getErrors().get(0).getDetail().isEmpty() && StringUtils.isNotBlank(apiErrorResponse.getErrors().get(0).getDetail().get(0).getMessage())) {
            title = apiErrorResponse.getErrors().get(0).getDetail().get(0).getMessage();
        } else if (apiErrorResponse.getLocalizedMessage() == null) {
            title = apiErrorResponse.getMessage() == null ? "Server Error" : apiErrorResponse.getMessage();
        } else {
            title = apiErrorResponse.getLocalizedMessage();
        }

        return new String[]{statusCode, title};
    }

    // Profile id is sent for channel/profile/bookmark locations, elsewhere only when it is not the current user's
    public static boolean shouldIncludeProfile(String location, String profileId) {
        // Example: location "feed" with the current user's id gives false and with another user's
        // id gives true; a blank profileId gives false for every location because of the final
        // check.
        return (StringUtils.equals(location, "channel")
                || StringUtils.equals(location, "channel_explore")
                || StringUtils.equals(location, "bookmarks")
                || StringUtils.equals(location, "personal_profile_bookmark")
                || StringUtils.equals(location, "public_profile_recent_activity")
                || StringUtils.equals(location, "personal_profile_recent_activity")
                || StringUtils.equals(location, "recent_activity")
                || StringUtils.equals(location, "public_profile")
                || StringUtils.equals(location, "personal_profile")
                || !StringUtils.equals(profileId, StateManager.getProfileId()))
                && StringUtils.isNotBlank(profileId);
    }

    public static void trackFeedEvent(FeedTrackEvent event) {
        BehaviorAnalytics.Builder builder = BehaviorAnalytics.newBuilder();
        // Content id, feed item id and featured are sent only when both the event's profile id and
        // channel id are non-blank.
        if (StringUtils.isNotBlank(event.getProfileId()) && StringUtils.isNotBlank(event.getChannelId())) {
            builder.addProperty("content_id", event.getProfileId());
            builder.addProperty("feed_item_id", event.getChannelId());
            builder.addProperty("featured", event.isRead());
        }
        // Must precede the content_channel_name line, which reads the action this call sets.
        setChannelName(event);
        builder.addProperty("location", event.getItemType());
        builder.addProperty("content_channel_id", event.getCategory());
        builder.addProperty("content_channel_name", event.getAction());
        // Locations containing "profile" in any case, such as "public_profile", omit position.
        if (!StringUtils.containsIgnoreCase(event.getItemType(), "profile")) {
            builder.addProperty("position", event.getName());
        }
        if (shouldIncludeProfile(event.getItemType(), event.getContentId())) {
            builder.addProperty("profile_id", event.getContentId());
        }

        if (event.getTitle() != null) {
            builder.addProperty("error_title", event.getTitle());
        }
        if (event.getBrandId() != null) {
            builder.addProperty("status_code", event.getBrandId());
        }
        // The event name comes from getMembershipId; when it is null the built properties are
        // dropped and nothing is tracked.
        if (event.getMembershipId() != null) {
            builder.build().track(event.getMembershipId());
        }
    }

    /**
     * Blank values, including whitespace-only strings, are skipped.
     */
    public static void putIfNotEmpty(String key, String value, BehaviorAnalytics.Builder builder) {
        if (!StringUtils.isBlank(value)) {
            builder.addProperty(key, value);
        }
    }

    /**
     * Same properties and event name as trackAcknowledgeTap, with value sent as the type property.
     */
    public static void trackAcknowledgeCard(String contentId, String feedItemId, String value) {
        WeldaTraApplication.getInstance();
        String programMembershipId = StateManager.getProgramMembershipId();
        String brandId = CacheManager.instance.getProgramDataCacheManager().getBrandIdString();
        BehaviorAnalytics.newBuilder()
                .addProperty("program_membership_id", programMembershipId)
                .addProperty("brand_id", brandId)
                .addProperty("content_id", contentId)
                .addProperty("feed_item_id", feedItemId)
                .addProperty("type", value)
                .build()
                .track("ADV:ContentCard:Acknowledge:tap");
    }

    public static void trackArticleView(String contentId, float viewDuration) {
        WeldaTraApplication.getInstance();
        String programMembershipId = StateManager.getProgramMembershipId();
        String brandId = CacheManager.instance.getProgramDataCacheManager().getBrandIdString();
        BehaviorAnalytics.newBuilder()
                .addProperty("program_membership_id", programMembershipId)
                .addProperty("brand_id", brandId)
                .addProperty("content_id", contentId)
                .addProperty("article_view_duration", viewDuration)
                .build()
                .track("ADV:post:open");
    }

    public static void trackArticleScroll(String contentId, String scrolling, int numbers) {
        WeldaTraApplication.getInstance();
        String programMembershipId = StateManager.getProgramMembershipId();
        String brandId = CacheManager.instance.getProgramDataCacheManager().getBrandIdString();
        BehaviorAnalytics.newBuilder()
                .addProperty("program_membership_id", programMembershipId)
                .addProperty("brand_id", brandId)
                .addProperty("content_id", contentId)
                .addProperty("article_scroll_start_stop", scrolling)
                .addProperty("article_scroll_numbers", numbers)
                .build()
                .track("ADV:post:scroll");
    }

    /**
     * Channel id is sent only for channel, personal_profile and public_profile locations, and the
     * channel name only when that id is non-blank, falling back to categoryId when channelName is
     * empty.
     */
    public static void trackBookmark(boolean bookmarked, String location, String channelId, String channelName, String contentId, String feedItemId, String error, String profileId, boolean read, String categoryId) {
        BehaviorAnalytics.Builder builder = BehaviorAnalytics.newBuilder();
        builder.addProperty("location", location);
        if (StringUtils.equals(location, "channel") || StringUtils.equals(location, "personal_profile") || StringUtils.equals(location, "public_profile")) {
            builder.addProperty("content_channel_id", channelId);
            if (StringUtils.isNotBlank(channelId)) {
                builder.addProperty("content_channel_name", StringUtils.isEmpty(channelName) ? categoryId : channelName);
            }
        }
        builder.addProperty("content_id", contentId);
        builder.addProperty("feed_item_id", feedItemId);
        builder.addProperty("featured", read);
        if (shouldIncludeProfile(location, profileId)) {
            builder.addProperty("profile_id", profileId);
        }
        // bookmarked true sends the bookmark event and false the unbookmark event.
        String trackEvent = "ADV:Bookmark:tap";
        if (!bookmarked) {
            trackEvent = "ADV:Unbookmark:tap";
        }
        builder.build().track(trackEvent);
    }

    public static void trackLikes(FeedTrackEvent event) {
        BehaviorAnalytics.Builder builder = BehaviorAnalytics.newBuilder();
        // Unlike trackFeedEvent, content id, feed item id and featured are sent unconditionally.
        builder.addProperty("content_id", event.getProfileId());
        builder.addProperty("feed_item_id", event.getChannelId());
        builder.addProperty("featured", event.isRead());
        setChannelName(event);
        builder.addProperty("location", event.getItemType());

        // The two Likes events named here leave out channel id and name; for any other event they
        // are added only when non-blank.
        if (!StringUtils.equals(event.getMembershipId(), "ADV:ContentCard:Likes:seeall")
                && !StringUtils.equals(event.getMembershipId(), "ADV:ContentCard:Likes:Profile:tap")) {
            putIfNotEmpty("content_channel_id", event.getCategory(), builder);
            putIfNotEmpty("content_channel_name", event.getAction(), builder);
        }

        // getName holds the position as text and "-1" marks no position, so it is omitted.
        if (!StringUtils.equals(event.getName(), String.valueOf(-1))) {
            builder.addProperty("position", event.getName());
        }
        if (shouldIncludeProfile(event.getItemType(), event.getContentId())) {
            builder.addProperty("profile_id", event.getContentId());
        }

        builder.build().track(event.getMembershipId());
    }

    public static void trackAlreadyViewed(FeedTrackEvent event, boolean viewed) {
        // Channel id is passed only for location "channel", ignoring case, and a null profile id
        // falls back to the current user's id before the include check.
        String channelId = StringUtils.equalsIgnoreCase(event.getItemType(), "channel") ? event.getCategory() : null;
        String profileId = event.getContentId() == null ? StateManager.getProfileId() : event.getContentId();
        trackFeedItemView(viewed, event.getItemType(), event.getProfileId(), event.getChannelId(), event.getName(), channelId, profileId, event.getMembershipId(), event.isRead());
    }

    /**
     * Values land by parameter: profileId is sent as content_id, channelId as feed_item_id,
     * contentId as position and itemId as content_channel_id.
     */
    public static void trackFeedItemView(boolean viewed, String location, String profileId, String channelId, String contentId, String itemId, String eventProfileId, String eventValue, boolean read) {
        BehaviorAnalytics.Builder builder = BehaviorAnalytics.newBuilder();
        // already_viewed is sent as 1 or 0 rather than as a boolean.
        builder.addProperty("already_viewed", viewed ? 1 : 0);
        builder.addProperty("location", location);
        builder.addProperty("content_id", profileId);
        // Channel id and its cached name are sent only for a non-blank id that differs from the
        // program's default content channel id.
        if (StringUtils.isNotBlank(itemId) && !StringUtils.equals(itemId, CacheManager.instance.getProgramDataCacheManager().getDefaultContentChannelId())) {
            builder.addProperty("content_channel_id", itemId);
            builder.addProperty("content_channel_name", CacheManager.instance.getChannelName(itemId));
        }
        builder.addProperty("feed_item_id", channelId);
        builder.addProperty("position", contentId);
        builder.addProperty("featured", read);
        if (shouldIncludeProfile(location, eventProfileId)) {
            builder.addProperty("profile_id", eventProfileId);
        }
        builder.build().track(eventValue);
    }

    public static void trackApprove(String profileKey, String key, String value) {
        String programMembershipId = StateManager.getProgramMembershipId();
        String brandId = CacheManager.instance.getProgramDataCacheManager().getBrandIdString();
        BehaviorAnalytics.newBuilder()
                .addProperty("program_membership_id", programMembershipId)
                .addProperty("brand_id", brandId)
                .addProperty("content_id", profileKey)
                .addProperty("feed_item_id", key)
                .addProperty("type", value)
                .build()
                .track("ADV:ContentCard:Approve:click");
    }

    public static void trackAcknowledgeTap(String profileKey, String key, String value) {
        String programMembershipId = StateManager.getProgramMembershipId();
        String brandId = CacheManager.instance.getProgramDataCacheManager().getBrandIdString();
        BehaviorAnalytics.newBuilder()
                .addProperty("program_membership_id", programMembershipId)
                .addProperty("brand_id", brandId)
                .addProperty("content_id", profileKey)
                .addProperty("feed_item_id", key)
                .addProperty("type", value)
                .build()
                .track("ADV:ContentCard:Acknowledge:tap");
    }

    public static void trackReaction(FeedTrackEvent event) {
        BehaviorAnalytics.Builder builder = BehaviorAnalytics.newBuilder();
        if (StringUtils.isNotBlank(event.getProfileId()) && StringUtils.isNotBlank(event.getChannelId())) {
            builder.addProperty("feed_item_id", event.getChannelId());
            builder.addProperty("content_id", event.getProfileId());
            builder.addProperty("featured", event.isRead());
        }
        // profile_id follows shouldIncludeProfile, which returns false for a blank content id.
        if (shouldIncludeProfile(event.getItemType(), event.getContentId())) {
            builder.addProperty("profile_id", StringUtils.isEmpty(event.getContentId()) ? StateManager.getProfileId() : event.getContentId());
        }

        setChannelName(event);

        // Channel id and name are sent only for location "channel"; the name is the action set by
        // setChannelName above, or a fresh cache lookup when that action is empty.
        if (StringUtils.equals(event.getItemType(), "channel")) {
            builder.addProperty("content_channel_id", event.getCategory());
            if (!StringUtils.isBlank(event.getCategory())) {
                String channelName = StringUtils.isEmpty(event.getAction()) ? CacheManager.instance.getChannelName(event.getCategory()) : event.getAction();
                builder.addProperty("content_channel_name", channelName);
            }
        }
        builder.addProperty("location", event.getItemType());
        if (!StringUtils.equals(event.getName(), String.valueOf(-1))) {
            builder.addProperty("position", event.getName());
        }

        // Reaction type comes from getFeedItemId, and error title and status code are added even
        // when null, unlike trackFeedEvent which checks them first.
        builder.addProperty("reaction_type", event.getFeedItemId())
                .addProperty("reaction_count", event.getReactionCount())
                .addProperty("error_title", event.getTitle())
                .addProperty("status_code", event.getBrandId());

        builder.build().track(event.getMembershipId());
    }
    /**
     * Position arrives already as text; isFollowed chooses between the follow and unfollow events.
     */
    public static void trackChannelFollow(String contentChannelId, String contentChannelName, boolean isFollowed, String location, String position, String profileId) {
        BehaviorAnalytics.Builder builder = BehaviorAnalytics.newBuilder();
        builder.addProperty("content_channel_name", contentChannelName);
        builder.addProperty("content_channel_id", contentChannelId);
        builder.addProperty("location", location);
        builder.addProperty("position", position);
        if (shouldIncludeProfile(location, profileId)) {
            builder.addProperty("profile_id", profileId);
        }
        builder.build().track(isFollowed ? "ADV:Channel:follow" : "ADV:Channel:unfollow");
    }

    public static void trackMenuDestination(FeedTrackEvent event) {
        // Location is fixed to organization_menu and the destination is the event's URL; error
        // title and status code are added only when set.
        BehaviorAnalytics.Builder builder = BehaviorAnalytics.newBuilder()
                .addProperty("location", "organization_menu")
                .addProperty("destination", event.getUrl())
                .addProperty("trackable_url", event.getTok());
        if (event.getTitle() != null) {
            builder.addProperty("error_title", event.getTitle());
        }
        if (event.getBrandId() != null) {
            builder.addProperty("status_code", event.getBrandId());
        }

        builder.build()
                .track(event.getMembershipId());
    }

    public static void trackLikesProfile(FeedTrackEvent event) {
        // Sends profile_id without consulting shouldIncludeProfile, under a fixed location "likes"
        // and a fixed event name.
        BehaviorAnalytics.Builder builder = BehaviorAnalytics.newBuilder();
        builder.addProperty("content_id", event.getProfileId());
        builder.addProperty("feed_item_id", event.getChannelId());
        builder.addProperty("featured", event.isRead());
        builder.addProperty("position", event.getName());
        builder.addProperty("profile_id", event.getContentId());
        builder.addProperty("location", "likes");
        builder.build().track("ADV:Likes:Profile:tap");
    }

    public static void trackMenuItemTap(String link, String section) {
        WeldaTraApplication app = WeldaTraApplication.getInstance();
        String membershipId = StateManager.getProgramMembershipId();
        String brandId = CacheManager.instance.getProgramDataCacheManager().getBrandIdString();
        BehaviorAnalytics.newBuilder()
                .addProperty("program_membership_id", membershipId)
                .addProperty("brand_id", brandId)
                .addProperty("section", section)
                .addProperty("link", link)
                .build()
                .track("ADV:MenuTab:MenuItem:tap");
    }

    public static void trackPrivacyOptOutError(String brandId, String location) {
        // Error variants set location and brand id on the event before handing it to
        // trackFeedEvent; success variants pass the event as constructed.
        FeedTrackEvent event = new FeedTrackEvent("personal_profile", "ADV:Profile:Settings:PrivacyOptOut:error", StateManager.getProfileId());
        event.setLocation(location);
        event.setBrandId(brandId);
        trackFeedEvent(event);
    }

    public static void trackPrivacyOptOutSuccess() {
        trackFeedEvent(new FeedTrackEvent("personal_profile", "ADV:Profile:Edit:PrivacyOptOut:success", StateManager.getProfileId()));
    }

    public static void trackPrivacyOptInError(String brandId, String location) {
        FeedTrackEvent event = new FeedTrackEvent("personal_profile", "ADV:Profile:Settings:PrivacyOptIn:error", StateManager.getProfileId());
        event.setLocation(location);
        event.setBrandId(brandId);
        trackFeedEvent(event);
    }

    public static void trackPrivacyOptInSuccess() {
        trackFeedEvent(new FeedTrackEvent("personal_profile", "ADV:Profile:Edit:PrivacyOptIn:success", StateManager.getProfileId()));
    }

    public static void trackProfileEvent(String eventName) {
        BehaviorAnalytics.newBuilder().addProperty("profile_id", StateManager.getProfileId())
                .build().track(eventName);
    }

    public static void trackChannelEvent(FeedTrackEvent event, String location) {
        BehaviorAnalytics.Builder builder = BehaviorAnalytics.newBuilder();
        // A non-blank location is prefixed directly to the item type with no separator, e.g.
        // "explore_" and "channel" give "explore_channel"; a blank one leaves the item type alone.
        String eventLocation = StringUtils.isBlank(location) ? event.getItemType() : location + event.getItemType();
        builder.addProperty("location", eventLocation);
        builder.addProperty("content_channel_id", event.getCategory());
        // Runs before the name property so that getAction returns the cached channel name.
        setChannelName(event);
        builder.addProperty("content_channel_name", event.getAction());

        builder.addProperty("position", event.getName());
        if (shouldIncludeProfile(event.getItemType(), event.getContentId())) {
            builder.addProperty("profile_id", event.getContentId());
        }
        builder.build().track(event.getMembershipId());
    }

    public static void trackOrganizationMenu(String eventValue) {
        // Sends only membership, brand and location organization_menu, with null error title and
        // status code.
        CommonTrackingUtil.trackErrorWithLocation(eventValue, "organization_menu");
    }

    public static void trackErrorWithLocation(String eventName, String location) {
        CommonTrackingUtil.trackErrorEvent(eventName, location, null, null);
    }
}
