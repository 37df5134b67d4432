/*
 * Sends a user's follow or unfollow of a channel to the server as a persisted, network-bound
 * background job and reacts to the server's answer. The constructor keeps the request state in
 * public fields that are stored with the job. onRun injects the transient services and enqueues
 * the call. The callback then either posts a feed update event and records analytics or, on any
 * error, asks the channel repository to switch back to the opposite follow state.
 */
package com.weldatra.advodroid.job.useractions;

import com.birbit.android.jobqueue.Params;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.analytics.tracking.CommonTrackingUtil;
import com.weldatra.advodroid.analytics.tracking.FeedTrackEvent;
import com.weldatra.advodroid.api.model.SingleContentChannelResponse;
import com.weldatra.advodroid.api.retrofit.RetrofitHelper;
import com.weldatra.advodroid.datarepository.channels.ChannelRepository;
import com.weldatra.advodroid.events.UpdateFeedEvent;
import com.weldatra.advodroid.job.BaseJob;
import com.weldatra.advodroid.job.Priority;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class FollowChannelJob extends BaseJob {
    /**
     * Transient, so the field is not stored when the job is persisted; onRun injects it again each
     * time the job runs.
     */
    @Inject
    transient RetrofitHelper retrofitHelper;

    @Inject
    transient ChannelRepository channelRepository;

    public String channelId;

    /**
     * True asks the server to follow and false to unfollow; a rollback sends the opposite value.
     */
    public boolean following;

    public String sourceId;

    public FeedTrackEvent trackEvent;

    public boolean feedUpdate;

    public FollowChannelJob(String channelId, String defaultProgramId, String sourceId, boolean following, boolean feedUpdate,  FeedTrackEvent trackEvent) {
        // Jobs in the follow_channel_action group run one at a time, so consecutive follow taps
        // reach the server in queue order.
        super(new Params(Priority.HIGH_PRIORITY).requireNetwork().persist().groupBy("follow_channel_action"));
        this.channelId = channelId;
        this.following = following;
        this.sourceId = sourceId;
        this.trackEvent = trackEvent;
        this.feedUpdate = feedUpdate;
    }

    /**
     * Relies on channelRepository, which is only set after onRun has injected it.
     */
    public final void requestFollow(final boolean follow) {
        channelRepository.followChannel(channelId, follow)
                .subscribe(FollowChannelJob.this::onComplete, Timber::e);
    }

    private void onComplete() {
    }

    @Override
    public void onRun() {
        WeldaTraApplication.getInjectionComponent().injectFollowChannelJob(this);
        Call<SingleContentChannelResponse> followCallback = retrofitHelper.getUserActionService().unfollowChannel(sourceId, channelId,
                following ? "follow" : "unfollow");
        followCallback.enqueue(new Callback<SingleContentChannelResponse>() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful() && response.body() != null) {
                    EventBus.getDefault().post(new UpdateFeedEvent(false, feedUpdate));

                    if (trackEvent != null) {
                        // An item type such as "Channel" or "content_channel" matches without
                        // regard to case and goes to the follow tracker with the follow flag. Any
                        // other type, including null, is tracked as a generic feed event.
                        if (StringUtils.containsIgnoreCase(trackEvent.getItemType(), "channel")) {
                            CommonTrackingUtil.trackChannelFollow(trackEvent.getCategory(), trackEvent.getAction(), following, trackEvent.getItemType(),
                                    trackEvent.getName(), trackEvent.getContentId());
                        } else {
                            CommonTrackingUtil.trackFeedEvent(trackEvent);
                        }

                    }
                } else {
                    // roll back to the previous follow state
                    requestFollow(!following);
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // Network failures are reverted the same way as unsuccessful or empty responses.
                requestFollow(!following);
            }
        });
    }
}
