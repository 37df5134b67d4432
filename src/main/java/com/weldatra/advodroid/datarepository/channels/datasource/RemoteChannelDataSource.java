/*
 * Turns channel and topic REST calls into RxJava Singles. Each public fetch method wraps the
 * matching load method in Single.create, so nothing is sent until a subscriber arrives, and every
 * subscription sends its own request. The load methods build the call with the current app state
 * identifier, enqueue it on Retrofit's asynchronous queue and signal the emitter from the
 * callback. Failures reach subscribers as new NoSuchElementException or InvalidClassException
 * instances, so Retrofit's Throwable and the HTTP status are not passed on.
 */
package com.weldatra.advodroid.datarepository.channels.datasource;

import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.model.SingleContentChannelResponse;
import com.weldatra.advodroid.api.model.channels.AboutPageResponse;
import com.weldatra.advodroid.api.model.channels.ChannelShortcutsResponse;
import com.weldatra.advodroid.api.model.channels.ContentChannel;
import com.weldatra.advodroid.api.model.channels.ContentChannelsResponse;
import com.weldatra.advodroid.api.model.channels.ShortcutDetailsResponse;
import com.weldatra.advodroid.api.model.channels.TopicMembersResponse;
import com.weldatra.advodroid.api.retrofit.AdminApiService;
import com.weldatra.advodroid.api.retrofit.RetrofitHelper;
import com.weldatra.advodroid.api.retrofit.UserActionApiService;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.io.InvalidClassException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Remote Channel/Topic Data Source that communicates with the REST API
 */
@Singleton
public class RemoteChannelDataSource {

    /**
     * Supplies the Retrofit instances and services. Some loads build a v2 AdminApiService from it;
     * others use its getAdminService or getUserActionService.
     */
    public final RetrofitHelper retrofit;

    @Inject
    public RemoteChannelDataSource(RetrofitHelper retrofitHelper) {
        this.retrofit = retrofitHelper;
    }

    /**
     * Fetch the about page for the channel
     */
    public Single<AboutPageResponse> getAboutPage(final String topicId) {
        // The anonymous subscriber runs once per subscription, so subscribing again, for example
        // on retry, sends a new about-page request.
        return Single.create(new SingleOnSubscribe() {
            @Override
            public void subscribe(SingleEmitter emitter) throws Exception {
                loadAboutPage(topicId, emitter);
            }
        });
    }
    /**
     * Fetch all the Channels for the user
     */
    public Single<List<ContentChannel>> fetchChannels() {

        // loadChannels receives the emitter that Single.create makes for this subscriber. The
        // request starts on subscribe, not when fetchChannels returns.
        return Single.create((SingleOnSubscribe) emitter -> loadChannels(emitter));
    }

    /**
     * Fetch Topic members
     */
    public Single<TopicMembersResponse> fetchTopicMembers(final String topic, final int page, final int page_size) {
        // Argument order changes here: loadTopicMembers takes page and page_size first and the
        // topic third.
        return Single.create((SingleOnSubscribe) emitter -> loadTopicMembers(page, page_size, topic, emitter));
    }

    /**
     * Fetch shortcut details
     */
    public Single<ShortcutDetailsResponse> fetchShortcutDetails(final String id, final String topicId) {
        // loadShortcutDetails takes topicId before id, the reverse of this method's parameter
        // order.
        return Single.create((SingleOnSubscribe) emitter -> loadShortcutDetails(topicId, id, emitter));
    }

    /**
     * Fetch shortcuts
     */
    public Single<ChannelShortcutsResponse> fetchShortcuts(final String topicId) {
        return Single.create((SingleOnSubscribe) emitter -> loadShortcuts(topicId, emitter));
    }

    /**
     * Fetch one topic
     */
    public Single<ContentChannel> fetchChannel(final String id) {
        // The subscriber gets a single ContentChannel, picked from the list that the by-id request
        // returns.
        return Single.create((SingleOnSubscribe) emitter -> loadChannel(id, emitter));
    }

    public final void loadAboutPage(final String topicId, final SingleEmitter emitter) {
        // A service proxy is created from the v2 Retrofit on every call. The app state identifier
        // is read at subscription time, so a state change between fetch and subscribe takes
        // effect.
        retrofit.getRetrofitForVersion("v2")
                .create(AdminApiService.class)
                .getAboutPage(StateManager.getAppStateIdentifier(), topicId)
                .enqueue(new Callback<AboutPageResponse>() {
                    @Override
                    public void onFailure(Call<AboutPageResponse> call, Throwable t)  {
                        // Same guard in every callback: once the subscriber has disposed, nothing
                        // is signalled, because RxJava would send a late error to its global error
                        // handler instead of to the subscriber.
                        if (emitter != null && !emitter.isDisposed()) {
                            // The Throwable t is dropped, so subscribers only learn that the page
                            // could not be loaded.
                            emitter.onError(new NoSuchElementException());
                        }
                    }

                    @Override
                    public void onResponse(Call<AboutPageResponse> call, Response<AboutPageResponse> response) {
                        if (emitter != null && !emitter.isDisposed()) {
                            if (response.isSuccessful()) {
                                // A 2xx response with no body yields null here, and RxJava's
                                // emitter turns that into a NullPointerException error for the
                                // subscriber.
                                emitter.onSuccess(response.body());
                            } else {
                                emitter.onError(new NoSuchElementException());
                            }
                        }
                    }
                });
    }

    /**
     * Loads the content channels for the current app state identifier and emits the list inside
     * the response, not the response wrapper.
     */
    public final void loadChannels(SingleEmitter emitter) {
        retrofit.getRetrofitForVersion("v2")
                .create(AdminApiService.class)
                .getContentChannels(StateManager.getAppStateIdentifier())
                .enqueue(new Callback<ContentChannelsResponse>() {
                    @Override
                    public void onFailure(Call<ContentChannelsResponse> call, Throwable t) {
                        if (emitter != null && !emitter.isDisposed()) {
                            // Subscribers of fetchChannels get this exception type, not the
                            // NoSuchElementException that the other loads emit.
                            emitter.onError(new InvalidClassException("")); // dummy exception
                        }
                    }

                    @Override
                    public void onResponse(Call<ContentChannelsResponse> call, Response<ContentChannelsResponse> response) {
                        if (emitter != null && !emitter.isDisposed()) {
                            // isSuccessful is checked first, so isResponseValid runs only on a 2xx
                            // body. A 2xx with an invalid payload gets the same error as a failed
                            // status.
                            if (response.isSuccessful() && response.body().isResponseValid()) {
                                emitter.onSuccess(response.body().getContentChannels());
                            } else {
                                emitter.onError(new InvalidClassException("")); // dummy exception
                            }
                        }
                    }
                });
    }

    /**
     * Loads one page of a topic's members. For example, page 2 and page_size 20 are sent as the
     * strings "2" and "20" under the keys page and page_size.
     */
    public final void loadTopicMembers(int page, final int page_size, String topic, final SingleEmitter emitter) {
        final UserActionApiService apiService = retrofit.getUserActionService();
        final Map<String, String> queryMap = new HashMap<>();
        queryMap.put("page", String.valueOf(page));
        queryMap.put("page_size", String.valueOf(page_size));
        apiService.getTopicMembers(StateManager.getAppStateIdentifier(), topic, queryMap).enqueue(new Callback<TopicMembersResponse>() {
            @Override
            public void onFailure(Call<TopicMembersResponse> call, Throwable t) {
                if (emitter != null && !emitter.isDisposed()) {
                    emitter.onError(new NoSuchElementException());
                }
            }

            @Override
            public void onResponse(Call<TopicMembersResponse> call, Response<TopicMembersResponse> response) {
                if (emitter != null && !emitter.isDisposed()) {
                    // The status is not checked here. For a non-2xx response Retrofit leaves
                    // body() null, which the emitter turns into a NullPointerException error. A
                    // 2xx body is emitted as it is.
                    emitter.onSuccess(response.body());
                }
            }
        });
    }

    /**
     * Loads one shortcut of a topic through the helper's getAdminService, not through a v2 proxy
     * built in this method.
     */
    public final void loadShortcutDetails(String topicId, String id, SingleEmitter emitter) {
        retrofit.getAdminService()
                .getShortcutDetails(StateManager.getAppStateIdentifier(), topicId, id)
                .enqueue(new Callback<ShortcutDetailsResponse>() {
                    @Override
                    public void onFailure(Call<ShortcutDetailsResponse> call, Throwable t) {
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(new NoSuchElementException());
                        }
                    }

                    @Override
                    public void onResponse(Call<ShortcutDetailsResponse> call, Response<ShortcutDetailsResponse> response) {
                        if (emitter != null && !emitter.isDisposed()) {
                            // As in loadTopicMembers, whatever body Retrofit parsed is emitted
                            // without a status check.
                            emitter.onSuccess(response.body());
                        }
                    }
                });
    }

    /**
     * Loads a topic's shortcut list. Success and failure are handled as in loadShortcutDetails.
     */
    public final void loadShortcuts(String topicId, SingleEmitter emitter) {
        retrofit.getAdminService()
                .getChannelShortcuts(StateManager.getAppStateIdentifier(), topicId)
                .enqueue(new Callback<ChannelShortcutsResponse>() {
                    @Override
                    public void onFailure(Call<ChannelShortcutsResponse> call, Throwable t) {
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(new NoSuchElementException());
                        }
                    }

                    @Override
                    public void onResponse(Call<ChannelShortcutsResponse> call, Response<ChannelShortcutsResponse> response) {
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onSuccess(response.body());
                        }
                    }
                });

    }

    /**
     * Requests channels by id from the v2 admin API and emits only the first channel in the
     * returned list, so a valid response is expected to hold at least one entry.
     */
    public final void loadChannel(String id, SingleEmitter emitter) {
        retrofit.getRetrofitForVersion("v2")
                .create(AdminApiService.class)
                .getContentChannelsByIds(StateManager.getAppStateIdentifier(), id)
                .enqueue(new Callback<ContentChannelsResponse>() {
                    @Override
                    public void onFailure(Call<ContentChannelsResponse> call, Throwable t) {
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(new NoSuchElementException());
                        }
                    }

                    @Override
                    public void onResponse(Call<ContentChannelsResponse> call, Response<ContentChannelsResponse> response) {
                        if (emitter != null && !emitter.isDisposed()) {
                            if (response.isSuccessful() && response.body().isResponseValid()) {
                                // Only index 0 is used. Any further channels in the response are
                                // ignored.
                                emitter.onSuccess(response.body().getContentChannels().get(0));
                            } else {
                                emitter.onError(new NoSuchElementException());
                            }
                        }
                    }
                });
    }

    /**
     * On a 2xx response this callback emits the ContentChannel held in its channel field and
     * ignores the response body. Both fields must be assigned before the call is enqueued, since
     * nothing in the class sets them.
     */
    private class SingleChannelCallback implements Callback<SingleContentChannelResponse> {


        public SingleEmitter emitter;
        public ContentChannel channel;

        @Override
        public void onFailure(Call<SingleContentChannelResponse> call, Throwable t) {
            if (emitter != null && !emitter.isDisposed()) {
                // As in the other loads, the failure cause is replaced by a new
                // NoSuchElementException.
                emitter.onError(new NoSuchElementException());
            }
        }

        @Override
        public void onResponse(Call<SingleContentChannelResponse> call, Response<SingleContentChannelResponse> response) {
            if (emitter != null && !emitter.isDisposed()) {
                if (response.isSuccessful()) {
                    emitter.onSuccess(channel);
                } else {
                    emitter.onError(new NoSuchElementException());
                }
            }
        }
    }
}
