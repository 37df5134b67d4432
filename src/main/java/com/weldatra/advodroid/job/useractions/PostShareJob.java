/*
 * Reports a completed share of a feed item to the server from a persisted background job. When the
 * server confirms at least one engagement, it also updates the local copy of the feed. The
 * constructor stores the feed and the engagement request as JSON strings so they survive
 * persistence. onRun injects the services, rebuilds the feed and enqueues the engagement call. A
 * successful response goes to applyEngagement, which records the share network, refreshes the
 * cache, updates the browser session, posts an item update event and tracks the share. Failed and
 * empty responses are ignored.
 */
package com.weldatra.advodroid.job.useractions;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.google.gson.JsonObject;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.analytics.tracking.CommonTrackingUtil;
import com.weldatra.advodroid.api.model.EngagementRequest;
import com.weldatra.advodroid.api.model.EngagementResponse;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.retrofit.RetrofitHelper;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.customtabs.CustomTabBroadcastReceiver;
import com.weldatra.advodroid.datarepository.feeds.FeedsActionRepository;
import com.weldatra.advodroid.events.UpdateFeedItemEvent;
import com.weldatra.advodroid.job.Priority;
import com.weldatra.advodroid.util.Cache;
import com.weldatra.advodroid.util.network.JsonUtil;

import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostShareJob extends Job {

    /**
     * JSON form of the EngagementRequest; onRun parses it back into a JsonObject to use as the
     * request body.
     */
    public final String requestJson;

    public final String channelId;

    /**
     * Kept as text; the value "-1" means no position and is left out of tracking.
     */
    public final String position;

    public final String location;

    public final String profileId;

    @Inject
    RetrofitHelper retrofitHelper;

    @Inject
    CacheManager cacheManager;

    @Inject
    FeedsActionRepository feedsActionRepository;

    /**
     * Persisted form of the feed; onRun parses it into the transient feed field, which
     * applyEngagement and trackShare rely on.
     */
    public String feedJson;
    public transient Feed feed;

    public PostShareJob(Feed feed, EngagementRequest request, String channelId, String position,
                             String location, String profileId) {
        super(new Params(Priority.HIGH_PRIORITY).requireNetwork().persist().groupBy("post_share_action"));
        this.feedJson = JsonUtil.toJson(feed);
        this.requestJson = JsonUtil.toJson(request);
        this.channelId = channelId;
        this.position = position;
        this.location = location;
        this.profileId = profileId;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        WeldaTraApplication.getInjectionComponent().injectPostShareJob(this);

        // If parsing yields null, no request is sent and the run ends here.
        feed = JsonUtil.fromJson(feedJson, Feed.class);

        if (feed != null) {

            Call<EngagementResponse> update = retrofitHelper.getUserActionService().
                    postEngagement(feed.getId(), StateManager.getAppStateIdentifier(),
                            JsonUtil.fromJson(requestJson, JsonObject.class));

            // enqueue returns at once, so onRun finishes before the server answers and the job's
            // outcome does not depend on the response.
            update.enqueue(new Callback<EngagementResponse>() {
                @Override
                public void onResponse(Call call, Response response) {
                    if (response.isSuccessful() && response.body() != null) {
                        applyEngagement((EngagementResponse) response.body());
                    }
                }
                @Override
                public void onFailure(Call call, Throwable t) {
                }
            });
        }

    }

    @Override
    public void onCancel(int cancelReason, Throwable throwable) {
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return null;
    }

    public final void applyEngagement(EngagementResponse engagement) {
        // Only a response with a non-empty engagement list changes anything, and only the first
        // engagement's channel is used.
        if (engagement != null && engagement.getEngagements() != null &&
                engagement.getEngagements().size() > 0) {

            // Runs first so the cached entry, the posted event and the stored feed all carry the
            // new share network.
            addSharedNetwork(engagement, feed);

            if (Cache.getInstance().getFeedCache().get(feed.getAttributes().getId()) != null) {
                // refresh the cached copy only when the feed is already cached
                Cache.getInstance().getFeedCache().put(feed.getAttributes().getId(), feed);
            }

            CustomTabBroadcastReceiver.updateSession(feed.getAttributes().getId(),
                    channelId, position, location, profileId);

            // The feed is sent as JSON with the share network already added.
            EventBus.getDefault().post(new UpdateFeedItemEvent(ApplicationConstants.UpdateEventType.SHARE,
                    JsonUtil.toJson(feed), true));

            trackShare(engagement);
        }
    }

    public final void trackShare(EngagementResponse response) {
        BehaviorAnalytics.Builder trackEvent  = BehaviorAnalytics.newBuilder();

        trackEvent.addProperty("content_id", feed.getId());
        trackEvent.addProperty("feed_item_id", feed.getFeedItemId());
        trackEvent.addProperty("featured", feed.isFeatured());

        // For a location of "channel" or "Channel", the channel id and the name looked up in the
        // cache manager are added; other locations omit both.
        if (StringUtils.equalsIgnoreCase(location, "channel")) {
            final String channelName = cacheManager.getChannelName(channelId);

            trackEvent.addProperty("content_channel_id", channelId);
            trackEvent.addProperty("content_channel_name", channelName);
        }

        if (CommonTrackingUtil.shouldIncludeProfile(location, profileId)) {
            trackEvent.addProperty("profile_id",  profileId);
        }


        trackEvent.addProperty("trackable_url", feed.getShortUrl());
        trackEvent.addProperty("destination", response.getEngagements()
                        .get(0).getChannel());
        trackEvent.addProperty("location", location);


        // String.valueOf(-1) is "-1", so a position of "3" is tracked while "-1" is left out.
        if (!StringUtils.equals(position, String.valueOf(-1))) {
            trackEvent.addProperty("position", position);
        }


        trackEvent.build().track("ADV:ShareButton:success");
    }

    public final void addSharedNetwork(EngagementResponse engagement, Feed feed) {
        // The feed's own list is appended to directly and set back, then the edited feed is saved
        // through the repository. subscribe starts the save without waiting for it to finish.
        List<String> socialNetworks = feed.getSharedToSocialNetworks();
        socialNetworks.add(engagement.getEngagements().get(0).getChannel());
        feed.setSharedToSocialNetworks(socialNetworks);

        feedsActionRepository.editFeed(feed).subscribe();
    }
}
