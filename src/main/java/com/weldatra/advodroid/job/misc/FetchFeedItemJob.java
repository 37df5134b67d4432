/*
 * Network job that either reports a feed event or fetches a feed item and stores it, then updates
 * the custom tab session with the fields the job was built with. onRun injects the repository
 * first and then chooses its path by whether updateEventType is set. Both Rx chains are subscribed
 * without waiting, so the job finishes before either request completes.
 */
package com.weldatra.advodroid.job.misc;

import com.birbit.android.jobqueue.Params;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.customtabs.CustomTabBroadcastReceiver;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
import com.weldatra.advodroid.job.BaseJob;
import com.weldatra.advodroid.job.Priority;
import com.weldatra.advodroid.util.feed.FeedDataUtil;

import io.reactivex.CompletableSource;

import javax.inject.Inject;

import timber.log.Timber;

public class FetchFeedItemJob extends BaseJob {

    /**
     * Transient and re-injected in onRun(), so it is never carried with the job itself.
     */
    @Inject transient
    FeedRepository feedRepository;

    public String feedItemId;
    public String feedId;
    public String feedTitle;
    public String feedUrl;
    public String feedSource;
    /**
     * Null selects the fetch-and-save path; any value selects the event path.
     */
    public ApplicationConstants.UpdateEventType updateEventType;

    public FetchFeedItemJob(String feedItemId,
                            String feedId,
                            String feedTitle,
                            String feedUrl,
                            String feedSource,
                            ApplicationConstants.UpdateEventType updateEventType) {
        // No persist() call, so the queue keeps this job only in memory.
        super(new Params(Priority.HIGH_PRIORITY).requireNetwork());
        this.feedItemId = feedItemId;
        this.feedId = feedId;
        this.feedTitle = feedTitle;
        this.feedUrl = feedUrl;
        this.feedSource = feedSource;
        this.updateEventType = updateEventType;
    }

    @Override
    public void onRun() {
        WeldaTraApplication.getInjectionComponent().injectFetchFeedItemJob(this);

        if (updateEventType != null) {
            // Subscriptions are not awaited, so onRun() finishes before the request completes and
            // failures are only logged.
            feedRepository.sendFeedEvent(feedItemId, null, updateEventType)
                    .subscribe(() -> onUpdateDone(), (error) -> logUpdateFailure(error));
        } else {
            // The item is fetched first, saveFeed edits it through the repository, and onFetchDone
            // runs only after that edit completes.
            feedRepository.getFeedById(feedItemId)
                    .flatMapCompletable((feed) -> saveFeed(feed))
                    .subscribe(() -> onFetchDone(), (error) -> logFeedFailure(error)) ;
        }
    }

    public final void onUpdateDone() {
        // Both paths end with the same session update using the stored feed fields.
        CustomTabBroadcastReceiver.updateSession(feedItemId, feedUrl, feedSource, feedId, feedTitle);
    }

    public final void onFetchDone() {
        CustomTabBroadcastReceiver.updateSession(feedItemId, feedUrl, feedSource, feedId, feedTitle);
    }

    public final CompletableSource saveFeed(Feed feed) {
        // The item is initialised and prepared under the current app state identifier before
        // editFeed stores it.
        feed.initializeFeedItem();
        FeedDataUtil.prepareFeed(feed, false, null, null, StateManager.getAppStateIdentifier());
        return feedRepository.editFeed(feed);
    }

    /**
     * getLocalizedMessage() may return null, and in that case the log shows "null".
     */
    public static void logUpdateFailure(Throwable err) {
        Timber.e("Request failed with %s", err.getLocalizedMessage());
    }

    public static void logFeedFailure(Throwable err) {
        Timber.e("Request failed with %s", err.getLocalizedMessage());
    }
}
