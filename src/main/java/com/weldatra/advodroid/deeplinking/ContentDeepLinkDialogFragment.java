/*
 * Shows a progress dialog while it turns a deep link URI into a Route, makes sure the route's
 * program is stored locally, fetches the linked content and opens the screen that fits it.
 * onCreate parses the link and either calls openRoute at once or first loads the program by its
 * org and program slugs and saves it. openRoute then picks fetchPost, loadApproval or fetchFeed by
 * route type. Each request callback passes a Feed to showFeed, directly or through
 * showFeedResponse, and then dismisses the dialog. Dismissal detaches the fragment, and onDetach
 * finishes the hosting DeepLinkingActivity unless a custom tab was opened.
 */
package com.weldatra.advodroid.deeplinking;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activityfeed.DisplayFeedItemHelper;
import com.weldatra.advodroid.analytics.tracking.DeeplinkAnalytics;
import com.weldatra.advodroid.api.model.FeedResponse;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.retrofit.AdminApiHelper;
import com.weldatra.advodroid.api.retrofit.FeedApiService;
import com.weldatra.advodroid.api.retrofit.RetrofitHelper;
import com.weldatra.advodroid.cache.ProgramDataCacheManager;
import com.weldatra.advodroid.datarepository.programs.ProgramsRepository;
import com.weldatra.advodroid.deeplinking.router.Route;
import com.weldatra.advodroid.deeplinking.router.RouteHelper;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.useractions.ContentViewedJob;
import com.weldatra.advodroid.model.ProgramResponse;
import com.weldatra.advodroid.note.NoteActivity;
import com.weldatra.advodroid.submitcontent.SubmitContentType;
import com.weldatra.advodroid.util.Cache;
import com.weldatra.advodroid.util.network.JsonUtil;
import com.weldatra.advodroid.util.ui.SnackBarUtils;
import com.weldatra.advodroid.util.ui.UIUtil;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@AndroidEntryPoint
public class ContentDeepLinkDialogFragment extends Hilt_ContentDeepLinkDialogFragment {

    /**
     * Queues the ContentViewedJob that showFeed adds for unviewed, published content.
     */
    @Inject
    ApiJobManagerHandler apiJobManagerHandler;

    /**
     * Looked up in onCreate to decide whether the program named by the link must be fetched before
     * the route can open.
     */
    @Inject
    ProgramDataCacheManager programDataCacheManager;

    /**
     * Source of the admin service used to fetch a program and of the v2 and v3 feed services.
     */
    @Inject
    RetrofitHelper retrofitHelper;

    /**
     * Saves the program fetched in onCreate, and openRoute runs only after that save succeeds.
     */
    @Inject
    ProgramsRepository programsRepository;

    /**
     * Raw link set by newInstance; onCreate dismisses at once when it is null.
     */
    public String deepLinkUri;
    /**
     * Passed on to ContentViewedJob and DisplayFeedItemHelper.openFeedItem.
     */
    public String referrer;
    public String deepLinkSource;
    public String origin;
    /**
     * Parsed from deepLinkUri in onCreate. openRoute, the three fetch methods and the analytics
     * call in showFeed all read it, so none of them may run before onCreate.
     */
    public Route route;
    /**
     * When true, showFeed skips DeeplinkAnalytics.trackContentRead; the content-viewed job is
     * still queued.
     */
    public boolean doNotTrack;

    /**
     * Holds the program save subscription, so onDestroyView can dispose it and its success or
     * error handler cannot run after the view is gone.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Fields are assigned directly, not through an arguments Bundle. An instance the framework
     * recreates from saved state therefore has a null deepLinkUri, and onCreate dismisses it.
     */
    public static ContentDeepLinkDialogFragment newInstance(String deepLinkUri, String referrer, String deepLinkSource, String origin, boolean doNotTrack) {
        ContentDeepLinkDialogFragment contentDeepLinkDialogFragment = new ContentDeepLinkDialogFragment();

        contentDeepLinkDialogFragment.deepLinkUri = deepLinkUri;
        contentDeepLinkDialogFragment.origin = origin;
        contentDeepLinkDialogFragment.deepLinkSource = deepLinkSource;
        contentDeepLinkDialogFragment.referrer = referrer;
        contentDeepLinkDialogFragment.doNotTrack = doNotTrack;

        return contentDeepLinkDialogFragment;
    }

    @Override
    public boolean isCancelable() {
        return false;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return UIUtil.createProgressDialog(requireContext(), this.getResources().getString(R.string.awaiting_awesomeness), true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A null link has nothing to resolve, so the dialog closes before anything is parsed.
        if (deepLinkUri == null) {
            this.dismissAllowingStateLoss();
            return;
        }
        route = RouteHelper.parseDeepLink(deepLinkUri);

        // A route without an id cannot be fetched, so the dialog closes. An sc route with neither
        // an org slug nor a program slug, whose program equals
        // StateManager.getAppStateIdentifier(), opens directly without a program lookup.
        if (StringUtils.isEmpty(route.getId())) {
            this.dismissAllowingStateLoss();
        } else if (route.isScRoute()
                && !StringUtils.isNotBlank(route.getOrgSlug())
                && !StringUtils.isNotBlank(route.getProgramSlug())
                && StateManager.getAppStateIdentifier().equals(route.getProgram())
                ) {
            openRoute();
        } else {
            // Check that we have the user's program details cached, and if not, request them before opening the route
            if (programDataCacheManager.findProgramByUri(Uri.parse(deepLinkUri)) == null) {
                // Fetches the program by the route's org and program slugs. The call is enqueued,
                // so the result arrives later in one of the callbacks below.
                AdminApiHelper.provideAdminApiService(retrofitHelper).getProgramBySlugs(AdminApiHelper.getProgramsPath(),
                        route.getOrgSlug(), route.getProgramSlug()).enqueue(new Callback<ProgramResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<ProgramResponse> call, @NonNull Response<ProgramResponse> response) {
                        // Only the first program in the response is saved. An unsuccessful
                        // response, or an empty or null program list, ends with the 404 message.
                        if (response.isSuccessful() && response.body().getPrograms() != null && response.body().getPrograms().size() > 0) {
                            // The save runs on the io scheduler and is observed on the main
                            // thread, so openRoute and the snackbar run there. The subscription
                            // goes into disposables so onDestroyView can cancel it.
                            disposables.add(programsRepository.saveProgram(response.body().getPrograms().get(0))
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(this::onSubscribeSuccess, this::onSubscribeError));
                        } else {
                            showErrorAndDismiss(R.string.api_404_error);
                        }
                    }

                    private void onSubscribeSuccess() {
                        openRoute();
                    }

                    // A failed save shows the same 404 message as a missing program.
                    private void onSubscribeError(Throwable throwable) {
                        SnackBarUtils.showSnackBar(R.string.api_404_error);
                        dismissAllowingStateLoss();
                    }

                    @Override
                    public void onFailure(@NonNull Call<ProgramResponse> call, @NonNull Throwable t) {
                        // A timeout is reported as being offline; every other failure shows the
                        // post-unavailable message.
                        if (t instanceof SocketTimeoutException) {
                            showErrorAndDismiss(R.string.network_offline);
                        } else {
                            showErrorAndDismiss(R.string.post_unavailable);
                        }
                    }
                });
            } else {
                // The program is already cached, so the content can be fetched at once.
                openRoute();
            }
        }

    }

    /**
     * POST goes to fetchPost and APPROVAL to loadApproval; every other type, such as CONTENTS,
     * goes to fetchFeed.
     */
    public final void openRoute() {
        if (route.getType().equals(Route.RouteType.POST)) {
            fetchPost(route);
        } else if (route.getType().equals(Route.RouteType.APPROVAL)) {
            loadApproval(route);
        } else {
            fetchFeed(route);
        }
    }

    /**
     * Fetches one post by the route id from the v2 feed service. The query always carries program
     * and screen width. It carries tracking_id only when the route's token is not blank, so a
     * token of "  " leaves the key out.
     */
    public void fetchPost(Route route) {
        FeedApiService feedService = retrofitHelper.getFeedV2Service();
        Map<String, String> params = new HashMap<>();
        params.put("program", route.getProgram());
        params.put("width", UIUtil.getScreenWidth());
        if (StringUtils.isNotBlank(route.getToken())) {
            params.put("tracking_id", route.getToken());
        }

        feedService.getFeedById(route.getId(), params).enqueue(new Callback<FeedResponse>() {
            @Override
            public void onResponse(@NonNull Call<FeedResponse> call, @NonNull Response<FeedResponse> response) {
                // The host activity must still be running, because showFeed starts the next screen
                // from getActivity(); otherwise the post-unavailable message is shown instead.
                if (response.isSuccessful() && response.body() != null && getActivity() != null && !getActivity().isFinishing()) {
                    showFeedResponse(response.body());
                } else {
                    SnackBarUtils.showSnackBar(R.string.post_unavailable);
                }
                // Dismisses only while the fragment is still added, since the response can arrive
                // after it was removed.
                if (isAdded()) {
                    dismissAllowingStateLoss();
                }
            }

            @Override
            public void onFailure(@NonNull Call<FeedResponse> call, @NonNull Throwable t) {
                if (t instanceof SocketTimeoutException) {
                    SnackBarUtils.showSnackBar(R.string.network_offline);
                } else {
                    SnackBarUtils.showSnackBar(R.string.post_unavailable);
                }
                if (isAdded()) {
                    dismissAllowingStateLoss();
                }
            }
        });
    }

    /**
     * Loads approval content from the v3 feed service, which returns a single Feed for the program
     * and id rather than a FeedResponse list. initializeFeedItem is called on it before showFeed.
     */
    public void loadApproval(Route route) {
        FeedApiService feedService = retrofitHelper.getFeedV3Service();
        Map<String, String> params = new HashMap<>();
        params.put("program", route.getProgram());
        params.put("width", UIUtil.getScreenWidth());
        if (StringUtils.isNotBlank(route.getToken())) {
            params.put("tracking_id", route.getToken());
        }

        Call<Feed> getContentCall = feedService.getContent(route.getProgram(), route.getId(), params);
        getContentCall.enqueue(new Callback<Feed>() {
            @Override
            public void onResponse(@NonNull Call<Feed> call, @NonNull Response<Feed> response) {
                if (response.isSuccessful() && response.body() != null && getActivity() != null && !getActivity().isFinishing()) {
                    Feed feed = response.body();
                    if (feed != null) {
                        feed.initializeFeedItem();
                        showFeed(feed);
                    } else {
                        SnackBarUtils.showSnackBar(R.string.post_unavailable);
                    }
                } else {
                    SnackBarUtils.showSnackBar(R.string.post_unavailable);
                }
                if (isAdded()) {
                    dismissAllowingStateLoss();
                }
            }

            @Override
            public void onFailure(@NonNull Call<Feed> call, @NonNull Throwable t) {
                if (t instanceof SocketTimeoutException) {
                    SnackBarUtils.showSnackBar(R.string.network_offline);
                } else {
                    SnackBarUtils.showSnackBar(R.string.post_unavailable);
                }
                if (isAdded()) {
                    dismissAllowingStateLoss();
                }
            }
        });
    }

    /**
     * Loads contents by route id from the v2 getShowContents endpoint with the same query
     * parameters as fetchPost. The first returned item is then shown through showFeedResponse.
     */
    public void fetchFeed(Route route) {
        FeedApiService feedService = retrofitHelper.getFeedV2Service();
        Map<String, String> params = new HashMap<>();
        params.put("program", route.getProgram());
        params.put("width", UIUtil.getScreenWidth());
        if (StringUtils.isNotBlank(route.getToken())) {
            params.put("tracking_id", route.getToken());
        }
        feedService.getShowContents(route.getId(), params).enqueue(new Callback<FeedResponse>() {

            @Override
            public void onResponse(@NonNull Call<FeedResponse> call, @NonNull Response<FeedResponse> response) {
                if (response.isSuccessful() && response.body() != null && getActivity() != null && !getActivity().isFinishing()) {
                    showFeedResponse(response.body());
                } else {
                    SnackBarUtils.showSnackBar(R.string.post_unavailable);
                }
                if (isAdded()) {
                    dismissAllowingStateLoss();
                }
            }

            @Override
            public void onFailure(@NonNull Call<FeedResponse> call, @NonNull Throwable t) {
                if (t instanceof SocketTimeoutException) {
                    SnackBarUtils.showSnackBar(R.string.network_offline);
                } else {
                    SnackBarUtils.showSnackBar(R.string.post_unavailable);
                }
                if (isAdded()) {
                    dismissAllowingStateLoss();
                }
            }
        });
    }

    /**
     * Only the first feed item is shown. A null response, or an empty or null item list, shows the
     * 404 message and closes the dialog.
     */
    public final void showFeedResponse(final FeedResponse feedResponse) {
        if (feedResponse != null && feedResponse.getFeedItems() != null && feedResponse.getFeedItems().size() > 0) {
            showFeed(feedResponse.getFeedItems().get(0));
        } else {
            SnackBarUtils.showSnackBar(R.string.api_404_error);
            dismissAllowingStateLoss();
        }
    }

    /**
     * Queues the content-viewed job, opens the matching screen and tracks the read. A null feed,
     * or one without attributes, does nothing, and the callers dismiss the dialog afterwards
     * either way.
     */
    public final void showFeed(Feed feed) {
        if (feed != null && feed.getAttributes() != null) {
            // The job is queued only for content that is not yet viewed and whose publication
            // state is exactly "published". It carries the session, both ids, the feed as JSON,
            // and origin, deepLinkSource and referrer.
            if (!feed.getAttributes().getIsViewed() && StringUtils.equals(feed.getAttributes().getPublicationState(), "published")) {
                apiJobManagerHandler.getJobManager().addJobInBackground(new ContentViewedJob(StateManager.getAppStateIdentifier(),
                        StateManager.getSessionId(), feed.getId(), feed.getFeedItemId(), JsonUtil.toJson(feed), null, origin, deepLinkSource, referrer));
            }

            // Content messages open NoteActivity for the NOTE content type and
            // DeepLinkingSingleFeedItemActivity for any other. Feed types other than
            // content_message go to DisplayFeedItemHelper.openFeedItem.
            if (StringUtils.equals("content_message", feed.getType())) {
                final SubmitContentType contentType = feed.getAttributes().getContentType();
                if (contentType == SubmitContentType.NOTE) {

                    // Hand the feed to NoteActivity through the cache
                    Cache.getInstance().getFeedCache().put(feed.getAttributes().getId(), feed);
                    Intent intent = new Intent(getActivity(), NoteActivity.class);
                    intent.putExtra("feed_id", feed.getAttributes().getId());
                    getActivity().startActivity(intent);
                } else {
                    // The feed travels as JSON in the intent, and the slide-up animation replaces
                    // the default transition.
                    getActivity().startActivity(DeepLinkingSingleFeedItemActivity.createIntent(getActivity(), feed, origin));
                    getActivity().overridePendingTransition(R.anim.slide_up, R.anim.hold);
                }
            } else {
                DisplayFeedItemHelper.openFeedItem(getActivity(), "DEEPLINK_VIEW", 0, feed, referrer, feed.getIsCurrentlyFeatured(), deepLinkSource, origin, 0);
            }

            // The read is recorded against the parsed route and the feed item id from the
            // attributes.
            if (!doNotTrack) {
                DeeplinkAnalytics.trackContentRead(route, feed.getAttributes().getFeedItemId());
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Cancels a pending program save before the view goes away.
        disposables.dispose();
        super.onDestroyView();
    }

    /**
     * Shows the message, but closes only while the fragment is still added, since callers run from
     * network callbacks that can outlive it.
     */
    public final void showErrorAndDismiss(int errorStringResource) {
        SnackBarUtils.showSnackBar(errorStringResource);
        if (isAdded()) {
            this.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDetach() {
        // Detaching ends the deep link flow, so the hosting activity is finished too. If a custom
        // tab was opened, it is left running, and DeepLinkingActivity finishes itself on resume
        // instead.
        DeepLinkingActivity activity = (DeepLinkingActivity) getActivity();
        if (activity != null && !activity.isCustomTabOpened()) {
            activity.finish();
        }

        super.onDetach();
    }
}
