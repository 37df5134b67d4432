/*
 * Sends an acknowledgement request to the server in one of three forms, and onRun picks the form
 * from which fields the constructor filled. A Request with an endpoint goes to the base Retrofit
 * with a JSON body. An action URL with a method is split into a base URL and a last segment. A
 * bare action URL is sent as a PUT through the default Retrofit. Callbacks pass the outcome to
 * reportAcknowledgement, which posts AssistantEvents on the default EventBus and, for feedId jobs,
 * resets the cached acknowledgement on failure and updates the custom-tab session. Successful
 * method-form responses also store any returned feed items through saveFeedItems.
 */
package com.weldatra.advodroid.job.useractions;

import com.android.volley.NetworkResponse;
import com.birbit.android.jobqueue.Params;
import com.google.gson.JsonObject;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.FeedResponse;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.model.iaction.Request;
import com.weldatra.advodroid.api.retrofit.RetrofitHelper;
import com.weldatra.advodroid.api.retrofit.UserActionApiService;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.customtabs.CustomTabBroadcastReceiver;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
import com.weldatra.advodroid.datarepository.feeds.FeedsActionRepository;
import com.weldatra.advodroid.events.AssistantEvent;
import com.weldatra.advodroid.job.BaseJob;
import com.weldatra.advodroid.job.Priority;
import com.weldatra.advodroid.util.Cache;
import com.weldatra.advodroid.util.network.JsonUtil;
import com.weldatra.advodroid.util.network.UrlUtil;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import kotlin.Pair;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * All constructors put the job in the group "acknowledge_notification_action", and the queue runs
 * jobs of one group one after another. Each onRun returns as soon as its Retrofit call is
 * enqueued, so responses can still arrive out of order.
 */
public class AcknowledgeNotificationJob extends BaseJob {
    /**
     * In the method form this is an absolute URL cut at its last '/'. In the bare form it is a
     * path with an optional query whose first '/' is dropped.
     */
    public String actionUrl;
    /**
     * When this and its endpoint are both non-null, this takes precedence over every other field
     * in onRun.
     */
    public Request request;
    /**
     * Matched against "GET" and "PUT" without regard to case, and any other non-blank value is
     * sent as POST. A blank value makes onRun fall through to the bare-URL PUT.
     */
    public String method;
    /**
     * A non-empty value turns on the cache reset and the session update in reportAcknowledgement,
     * and it is used as the key into the feed cache.
     */
    public String feedId;
    /**
     * Read only on success, when its attribute id is posted as a second AssistantEvent.
     */
    public Feed feed;
    /**
     * These four tracking values reach CustomTabBroadcastReceiver.updateSession in the order
     * content, source, campaign, medium. That order differs from the constructor, which takes
     * source, campaign, medium, content.
     */
    public String trackingSource;
    public String trackingMedium;
    public String trackingContent;
    public String trackingCampaign;


    /**
     * Transient fields are left out when the job is serialized, so they are filled again by inject
     * in onRun() on each run.
     */
    @Inject
    transient FeedRepository feedRepository;

    @Inject
    transient UserActionService userActionService;

    @Inject
    transient RetrofitHelper retrofitHelper;

    @Inject
    FeedsActionRepository feedsActionRepository;

    /**
     * Every AssistantEvent this job posts carries this type.
     */
    public AssistantEvent.EventType eventType;

    /**
     * Bare form, which onRun sends as a PUT to actionUrl through the default Retrofit.
     */
    public AcknowledgeNotificationJob(String actionUrl, AssistantEvent.EventType eventType) {
        super(new Params(Priority.HIGH_PRIORITY).groupBy("acknowledge_notification_action"));
        this.actionUrl = actionUrl;
        this.eventType = eventType;
    }

    /**
     * Method form that, on success, also posts the given feed's id.
     */
    public AcknowledgeNotificationJob(String actionUrl, String method, AssistantEvent.EventType eventType, Feed feed) {
        super(new Params(Priority.HIGH_PRIORITY).groupBy("acknowledge_notification_action"));
        this.actionUrl = actionUrl;
        this.method = method;
        this.eventType = eventType;
        this.feed = feed;
    }

    /**
     * Request form, which ignores actionUrl and method, since both stay null.
     */
    public AcknowledgeNotificationJob(Request request, AssistantEvent.EventType eventType) {
        super(new Params(Priority.HIGH_PRIORITY).groupBy("acknowledge_notification_action"));
        this.request = request;
        this.eventType = eventType;
    }

    /**
     * Method form keyed by feedId. The tracking arguments come in the order source, campaign,
     * medium, content, so swapping two of them passes type checking but sends wrong session data.
     */
    public AcknowledgeNotificationJob(String actionUrl, String method, AssistantEvent.EventType eventType, String feedId, String trackingSource, String trackingCampaign, String trackingMedium, String trackingContent) {
        super(new Params(Priority.HIGH_PRIORITY).groupBy("acknowledge_notification_action"));
        this.feedId = feedId;
        this.trackingSource = trackingSource;
        this.trackingCampaign = trackingCampaign;
        this.trackingMedium = trackingMedium;
        this.trackingContent = trackingContent;
        this.actionUrl = actionUrl;
        this.method = method;
        this.eventType = eventType;
    }

    /**
     * Branches are tested in order: a request with an endpoint, then a non-blank method, then a
     * non-blank actionUrl. If none applies, nothing is sent and no event is posted.
     */
    @Override
    public void onRun() {

        // Injection must come before anything else in onRun(), because the transient services are null
        // after the job is restored.
        WeldaTraApplication.getInjectionComponent().injectAcknowledgeNotificationJob(this);

        if (request != null && request.endpoint != null) {
            final UserActionApiService apiService = retrofitHelper.getBaseRetrofit().create(UserActionApiService.class);
            // Defaults to an empty JSON object, so a request without a payload still sends a body.
            JsonObject bodyJSON = new JsonObject();
            if (request.payload != null) {
                bodyJSON = JsonUtil.fromJson(request.payload, JsonObject.class);
            }

            // Only the first '/' is removed, so "/v1/ack/5" becomes "v1/ack/5".
            String endPoint = request.endpoint.replaceFirst("/", "");

            Call<NetworkResponse> call;
            // A null or unrecognised request method fails both case-insensitive checks and ends up
            // as POST.
            if (StringUtils.equalsIgnoreCase(request.method, "GET")) {
                call = apiService.getAction(endPoint, bodyJSON);
            } else if (StringUtils.equalsIgnoreCase(request.method, "PUT")) {
                call = apiService.putAction(endPoint, bodyJSON);
            } else {
                call = apiService.postAction(endPoint, bodyJSON);
            }

            // In this branch only a successful response with a body reports anything. Transport
            // failures and error responses are logged, and no false event is posted.
            call.enqueue(new Callback<NetworkResponse>() {
                @Override
                public void onFailure(Call<NetworkResponse> call, Throwable t) {
                    Timber.d("request error %s", t.getMessage());
                }

                @Override
                public void onResponse(Call<NetworkResponse> call, Response<NetworkResponse> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        reportAcknowledgement(true, null);
                    } else {
                        try {
                            // Reading the error body can throw IOException, which is ignored here.
                            Timber.d("request error %s", response.errorBody() != null ? response.errorBody().string() : null);
                        } catch (IOException e) { /* Unhandled */ }
                    }
                }
            });
        } else if (StringUtils.isNotBlank(method)) {
            UserActionApiService apiService =
                    retrofitHelper
                            .buildRetrofit(actionUrl.substring(0, actionUrl.lastIndexOf("/") + 1), false)
                            .create(UserActionApiService.class);

            String path = actionUrl.substring(actionUrl.lastIndexOf("/") + 1);
            // The Pair's first value is passed as the path and its second, a String map, as query
            // parameters in each of the three verbs below.
            Pair<String, Map<String, String>> requestData = UrlUtil.INSTANCE.splitPathAndQuery(path);
            // The GET, PUT and POST branches share one callback pattern. A success with a body
            // reports true and then saves any returned feed items, and every other outcome reports
            // false.
            if (StringUtils.equalsIgnoreCase(method, "GET")) {
                apiService
                        .getPath(requestData.getFirst(), requestData.getSecond())
                        .enqueue(new Callback<FeedResponse>() {
                            @Override
                            public void onFailure(Call<FeedResponse> call, Throwable t) {
                                reportAcknowledgement(false, null);
                            }

                            @Override
                            public void onResponse(Call<FeedResponse> call, Response<FeedResponse> response) {
                                if (response.isSuccessful() && response.body() != null) {
                                    reportAcknowledgement(true, null);
                                    // Feed items are saved only after the success event has been
                                    // posted, and a body without feed items skips the save.
                                    if (response.body().getFeedItems() != null) {
                                        saveFeedItems(response.body().getFeedItems());
                                    }
                                } else {
                                    reportAcknowledgement(false, null);
                                }
                            }
                        });
            } else if (StringUtils.equalsIgnoreCase(method, "PUT")) {
                apiService
                        .putPathWithQuery(requestData.getFirst(), requestData.getSecond())
                        .enqueue(new Callback<FeedResponse>() {
                            @Override
                            public void onFailure(Call<FeedResponse> call, Throwable t) {
                                reportAcknowledgement(false, null);
                            }

                            @Override
                            public void onResponse(Call<FeedResponse> call, Response<FeedResponse> response) {
                                if (response.isSuccessful() && response.body() != null) {
                                    reportAcknowledgement(true, null);
                                        if (response.body().getFeedItems() != null) {
                                            saveFeedItems(response.body().getFeedItems());
                                        }
                                } else {
                                    reportAcknowledgement(false, null);
                                }
                            }
                        });
            } else {
                apiService
                        .postPathWithQuery(requestData.getFirst(), requestData.getSecond())
                        .enqueue(new Callback<FeedResponse>() {
                            @Override
                            public void onFailure(Call<FeedResponse> call, Throwable t) {
                                reportAcknowledgement(false, null);
                            }

                            @Override
                            public void onResponse(Call<FeedResponse> call, Response<FeedResponse> response) {

                                if (response.isSuccessful() && response.body() != null) {
                                    reportAcknowledgement(true, null);
                                    if (response.body().getFeedItems() != null) {
                                        saveFeedItems(response.body().getFeedItems());
                                    }
                                } else {
                                    reportAcknowledgement(false, null);
                                }
                            }
                        });

            }

        } else if (StringUtils.isNotBlank(actionUrl)) {
            // The method is blank in this branch, so the request is always a PUT. The leading '/'
            // of the split path is dropped before it is joined to the default Retrofit.
            UserActionApiService apiService = retrofitHelper.getDefaultRetrofit().create(UserActionApiService.class);
            Pair<String, Map<String, String>> requestData =
                    UrlUtil.INSTANCE.splitPathAndQuery(actionUrl);
            apiService
                    .putUrl(
                            requestData.getFirst().replaceFirst("/", ""),
                            requestData.getSecond()
                    )
                    .enqueue(new Callback<NetworkResponse>() {
                        @Override
                        public void onFailure(Call<NetworkResponse> call, Throwable t) {
                            reportAcknowledgement(false, null);
                        }

                        @Override
                        public void onResponse(Call<NetworkResponse> call, Response<NetworkResponse> response) {
                            if (response.isSuccessful() && response.body() != null) {
                                reportAcknowledgement(true, null);
                            } else {
                                reportAcknowledgement(false, null);
                            }
                        }
                    });
        }
    }


    /**
     * Always posts the success flag first. It then posts the feed id only on success, and finally
     * touches the cache and session only when feedId is set.
     */
    public final void reportAcknowledgement(boolean isSuccessful, FeedResponse feedResponse) {
        EventBus.getDefault().post(new AssistantEvent<>(eventType, isSuccessful));

        if (isSuccessful && feed != null) {
            EventBus.getDefault().post(new AssistantEvent<>(eventType, feed.getAttributes().getId()));
        }

        // With a single argument, isNoneEmpty is true when feedId is neither null nor "".
        if (StringUtils.isNoneEmpty(feedId)) {
            // On failure the cached Feed for feedId has its acknowledgedAt cleared and is stored
            // back under its attribute id. The cast expects the cache entry to be a Feed.
            if (!isSuccessful) {
                Feed currentFeed = (Feed) Cache.getInstance().getFeedCache().get(feedId);
                currentFeed.getAttributes().getAcknowledgement().setAcknowledgedAt(null);
                Cache.getInstance().getFeedCache().put(currentFeed.getAttributes().getId(), currentFeed);
            }

            // Runs on success and on failure alike, after any cache reset.
            CustomTabBroadcastReceiver.updateSession(
                    feedId,
                    trackingContent,
                    trackingSource,
                    trackingCampaign,
                    trackingMedium
            );
        }
    }


    /**
     * Makes one acknowledgeFeed call per item, each started with a plain subscribe() and no
     * callbacks. An empty list does nothing.
     */
    public final void saveFeedItems(List<Feed> feedItems) {
        for (Feed feedItem : feedItems) {
            feedRepository.acknowledgeFeed(feedItem).subscribe();
        }
    }
}
