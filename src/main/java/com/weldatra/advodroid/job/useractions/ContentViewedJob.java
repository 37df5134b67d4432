/*
 * Marks a feed item as viewed, first locally and then on the server. onRun updates the in-memory
 * feed cache and the custom-tab session, then sends a "view" action for feedId in channelId. On a
 * successful response it parses feedJson into a Feed, sets it as viewed, posts an
 * UpdateFeedItemEvent and marks the item viewed in FeedRepository. The job waits for a network
 * connection and is persisted, so only its non-transient fields survive a restart, and the
 * services are injected again at the start of each run.
 */
package com.weldatra.advodroid.job.useractions;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.SingleContentChannelResponse;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.retrofit.RetrofitHelper;
import com.weldatra.advodroid.customtabs.CustomTabBroadcastReceiver;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
import com.weldatra.advodroid.events.UpdateFeedItemEvent;
import com.weldatra.advodroid.job.Priority;
import com.weldatra.advodroid.util.Cache;
import com.weldatra.advodroid.util.feed.FeedDataUtil;
import com.weldatra.advodroid.util.network.JsonUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContentViewedJob extends Job {

    public String channelId;
    public String groupId;
    public String feedId;
    public String itemKind;
    /**
     * A serialized Feed that is parsed only after a successful response. If it yields null or a
     * Feed without attributes, the event and the repository update are both skipped.
     */
    public String feedJson;
    public String trackingSource;
    public String trackingCampaign;
    public String trackingMedium;
    public String trackingContent;

    @Inject
    transient RetrofitHelper retrofitHelper;

    @Inject
    transient FeedRepository feedRepository;

    public ContentViewedJob(String channelId, String groupId, String feedId, String itemKind, String feedJson, String trackingSource, String trackingCampaign, String trackingMedium, String trackingContent) {
        // requireNetwork keeps the job queued until a connection is available, and persist stores
        // it so it survives a process restart.
        super(new Params(Priority.HIGH_PRIORITY).requireNetwork().persist().groupBy("content_viewed_job"));
        this.channelId = channelId;
        this.groupId = groupId;
        this.itemKind = itemKind;
        this.feedId = feedId;
        this.feedJson = feedJson;
        this.trackingSource = trackingSource;
        this.trackingCampaign = trackingCampaign;
        this.trackingMedium = trackingMedium;
        this.trackingContent = trackingContent;
    }

    @Override
    public void onRun() {
        // Injection must run before retrofitHelper or feedRepository is used, since both are
        // transient.
        WeldaTraApplication.getInjectionComponent().injectContentViewedJob(this);

        // The cache update does not depend on the request, and a failed request does not undo it.
        updateCachedFeed();

        retrofitHelper
                .getUserActionService()
                .performFeedAction(feedId, "view", channelId)
                .enqueue(new Callback<SingleContentChannelResponse>() {
            @Override
            public void onFailure(Call<SingleContentChannelResponse> call, Throwable t) {

            }

            @Override
            public void onResponse(Call<SingleContentChannelResponse> call, Response<SingleContentChannelResponse> response) {
                if (response.isSuccessful() && response.body() != null) {

                    Feed cachedFeed = JsonUtil.fromJson(feedJson, Feed.class);
                    if (cachedFeed != null && cachedFeed.getAttributes() != null) {
                        cachedFeed.getAttributes().setIsViewed(true);
                        // The event carries the updated Feed as JSON, with CONTENT_VIEWED as its
                        // type and true as its flag.
                        EventBus.getDefault().post(new UpdateFeedItemEvent(ApplicationConstants.UpdateEventType.CONTENT_VIEWED, JsonUtil.toJson(cachedFeed), true));
                        // The repository is keyed by the parsed feed's item id, not by feedId.
                        feedRepository.markContentViewed(cachedFeed.getFeedItemId()).subscribe();
                    }

                }
            }
        });
    }

    /**
     * Only a feed already in the cache is marked viewed and stored back under feedId. The
     * custom-tab session is updated only in that case.
     */
    public final void updateCachedFeed() {
        Feed feed = (Feed) Cache.getInstance().getFeedCache().get(feedId);
        if (feed != null) {
            FeedDataUtil.INSTANCE.markViewed(feed);
            feed.getAttributes().setIsViewed(true);
            Cache.getInstance().getFeedCache().put(feedId, feed);
            CustomTabBroadcastReceiver.updateSession(
                    feedId,
                    trackingContent,
                    trackingSource,
                    trackingCampaign,
                    trackingMedium
            );
        }
    }


    @Override
    public void onCancel(int cancelReason, Throwable throwable) {

    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return null;
    }

    @Override
    public void onAdded() {

    }

}
