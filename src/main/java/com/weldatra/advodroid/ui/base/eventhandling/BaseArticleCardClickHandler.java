/*
 * Handles taps on feed and channel cards. It routes each item by its publication state, a network
 * check and a tap-debounce check, opens it through DisplayFeedItemHelper, and records analytics
 * and background jobs. The opening paths end in trackAndOpenFeedItem, which picks a reporting
 * context from the short-list type and queues a view job only after a successful open. Follow
 * toggles update the card model at once on the calling thread, then write the repository on an io
 * thread and queue a FollowChannelJob. Background work goes into the shared CompositeDisposable,
 * and onDestroy clears it and drops the activity, so openFeedCard and openFeedItem then return at
 * once.
 */
package com.weldatra.advodroid.ui.base.eventhandling;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.activityfeed.DisplayFeedItemHelper;
import com.weldatra.advodroid.activityfeed.cards.datamodels.CtaPromotedChannelCardModel;
import com.weldatra.advodroid.activityfeed.ui.ContentCardsClickHandler;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.analytics.tracking.AssistantAnalytics;
import com.weldatra.advodroid.analytics.tracking.CommonTrackingUtil;
import com.weldatra.advodroid.analytics.tracking.FeedAnalytics;
import com.weldatra.advodroid.analytics.tracking.FeedTrackEvent;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.assistant.IActionNavigator;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.carouselcards.cards.datamodels.CarouselPromotedChannelCard;
import com.weldatra.advodroid.channeldetails.ChannelFeedActivity;
import com.weldatra.advodroid.datarepository.channels.ChannelRepository;
import com.weldatra.advodroid.deeplinking.DeepLinkingActivity;
import com.weldatra.advodroid.deeplinking.DeepLinkingSingleFeedItemActivity;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler;
import com.weldatra.advodroid.deeplinking.router.RouteHelper;
import com.weldatra.advodroid.events.PostNotPublishedEvent;
import com.weldatra.advodroid.events.SomethingWentWrongEvent;
import com.weldatra.advodroid.explore.DiscoverActivity;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.useractions.ContentViewedJob;
import com.weldatra.advodroid.job.useractions.FollowChannelJob;
import com.weldatra.advodroid.submitcontent.SubmitContentActivity;
import com.weldatra.advodroid.submitcontent.SubmitContentType;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.network.JsonUtil;
import com.weldatra.advodroid.util.ui.UIUtil;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * Registers itself as a lifecycle observer in the constructor, so onDestroy can release the
 * activity and cancel pending work.
 */
public class BaseArticleCardClickHandler implements
        ContentCardsClickHandler,
        DefaultLifecycleObserver
{
    public final String sourceName;
    public final String contextName;
    public final String profileId;
    /**
     * Starts as DEFAULT and is set by the copying constructor. Any value other than DEFAULT can
     * change the context name that trackAndOpenFeedItem reports.
     */
    public ApplicationConstants.ShortListType shortListType;
    /**
     * Set to null in onDestroy. The open methods check it before use.
     */
    public Activity activity;
    /**
     * Shared with the caller and with copies made by the copying constructor, so clearing it in
     * any of their onDestroy calls cancels work started by all of them.
     */
    public final CompositeDisposable disposables;

    /**
     * These four fields are filled by the injection call in the constructor and stay null until
     * that call returns.
     */
    @Inject
    EventQueue eventQueue;

    @Inject
    CacheManager cacheManager;

    @Inject
    ApiJobManagerHandler apiJobManager;

    @Inject
    ChannelRepository channelRepository;

    /**
     * Dependencies are injected before the observer is registered. The lifecycle owner from the
     * weak reference takes priority. If it is null or cleared, the activity is used when it is
     * itself a LifecycleOwner. Otherwise no observer is registered and onDestroy is never driven
     * by a lifecycle.
     */
    public BaseArticleCardClickHandler (Activity activity, String sourceName, String contextName, String profileId, CompositeDisposable disposables, WeakReference<LifecycleOwner> lifecycleOwner) {
        this.activity = activity;
        this.sourceName = sourceName;
        this.contextName = contextName;
        this.shortListType = ApplicationConstants.ShortListType.DEFAULT;
        this.profileId = profileId;
        this.disposables = disposables;
        WeldaTraApplication.getInjectionComponent().injectBaseArticleCardClickHandler(this);
        if(lifecycleOwner != null && lifecycleOwner.get() != null) {
            lifecycleOwner.get().getLifecycle().addObserver(this);
        } else if( activity instanceof LifecycleOwner) {
            ((LifecycleOwner)activity).getLifecycle().addObserver(this);
        }
    }

    /**
     * Reads the profile id from StateManager once, at construction time.
     */
    public BaseArticleCardClickHandler (Activity activity, String sourceName, String contextName, CompositeDisposable disposables, WeakReference<LifecycleOwner> lifecycleOwner) {
        this(activity, sourceName, contextName, StateManager.getProfileId(), disposables, lifecycleOwner);
    }

    /**
     * Opens the item and tracks the tap only if openFeedItem reports success. The
     * view-recording job is queued only for items that are unviewed and published.
     */
    public final void trackAndOpenFeedItem(String location, int position, Feed feed) {
        // Example: with shortListType BOOKMARK and a contextName equal, ignoring case, to the
        // profile type for profileId, the item opens under the context "bookmarks" and the tap is
        // tracked as "personal_profile_bookmark". Any other contextName keeps its own name for
        // both.
        String bookmarkContextName = contextName;
        // Recent and bookmark lists on the profile report under their own context name
        if (shortListType != ApplicationConstants.ShortListType.DEFAULT &&
                StringUtils.equalsIgnoreCase(contextName, BehaviorAnalytics.getProfileType(profileId))) {
            if (shortListType == ApplicationConstants.ShortListType.RECENT) {
                bookmarkContextName = "recent_activity";
            } else if (shortListType == ApplicationConstants.ShortListType.BOOKMARK) {
                bookmarkContextName = "bookmarks";
            }
        }

        // The adjusted context and a zero final argument are passed in. A false result skips the
        // tap event and the view job.
        if (DisplayFeedItemHelper.openFeedItem(activity,
                location,
                position,
                feed,
                sourceName,
                feed.getIsCurrentlyFeatured(),
                profileId,
                bookmarkContextName,
                0)) {
            // Maps the adjusted context back to the name used for the tap event. When no
            // adjustment happened, contextName is used unchanged.
            String checkContextName = contextName;
            if (!StringUtils.equalsIgnoreCase(bookmarkContextName, checkContextName)) {
                if (StringUtils.equalsIgnoreCase(bookmarkContextName, "recent_activity")) {
                    checkContextName = BehaviorAnalytics.getRecentActivityProfileType(profileId);
                } else if (StringUtils.equalsIgnoreCase(bookmarkContextName, "bookmarks")) {
                    checkContextName = "personal_profile_bookmark";
                }
            }
            String contentId = feed.getId();
            FeedTrackEvent feedTrackEvent = new FeedTrackEvent(checkContextName,
                    "ADV:ContentCard:tap", contentId, feed.getFeedItemId(),
                    sourceName, null, String.valueOf(position), profileId, feed.isFeatured());
            CommonTrackingUtil.trackFeedEvent(feedTrackEvent);

            // The attributes must be non-null here because getIsViewed is read directly. The view
            // job receives the whole feed serialized to JSON and the unadjusted contextName, not
            // the bookmark name.
            if(!feed.getAttributes().getIsViewed() && StringUtils.equals(feed.getAttributes().getPublicationState(), "published")) {
                String userId = StateManager.getAppStateIdentifier();
                String sessionId = StateManager.getSessionId();
                String feedId = feed.getId();
                String feedItemId = feed.getFeedItemId();
                String serializedFeedString = JsonUtil.toJson(feed);

                apiJobManager.getJobManager().addJobInBackground(new ContentViewedJob(userId, sessionId, feedId, feedItemId, serializedFeedString, String.valueOf(position), contextName, profileId, sourceName));
            }
        }
    }


    /**
     * Flips the follow flag and adjusts the follower count on the model before any write, so the
     * card shows the new state at once. Example: a followed channel with 10 followers becomes
     * unfollowed with 9, and the event is named unfollow.
     */
    public void toggleChannelFollow(View view, CtaPromotedChannelCardModel feedCardData) {
        boolean wasFollowing = feedCardData.isFollowing2();
        feedCardData.setFollowing(!wasFollowing);
        FeedTrackEvent trackEvent = new FeedTrackEvent(feedCardData.getSubtitle(), feedCardData.getHeadline());
        trackEvent.setCategory(feedCardData.getLabel());
        trackEvent.setContentId(feedCardData.getCardType());
        if (wasFollowing) {
            feedCardData.setFollowerCount2(feedCardData.getFollowerCount2() - 1);
            trackEvent.setMembershipId("ADV:ChannelCard:unfollow");
        } else {
            feedCardData.setFollowerCount2(feedCardData.getFollowerCount2() + 1);
            trackEvent.setMembershipId("ADV:ChannelCard:follow");
        }
        // Only carousel cards redraw the view here, and for them the view must be an ImageView or
        // the cast throws.
        if (feedCardData instanceof CarouselPromotedChannelCard) {
            ((CarouselPromotedChannelCard)feedCardData).applyFollowState((ImageView)view, feedCardData.isFollowing2());
        }

        // The repository write runs on Schedulers.io() and is tied to disposables. If onDestroy
        // happens first, the write may never run, while the job below is still queued.
        disposables.add(Completable.fromAction(() -> syncChannelFollow(feedCardData, wasFollowing))
                .subscribeOn(Schedulers.io())
                .subscribe(BaseArticleCardClickHandler::onCardFollowSynced, Timber::e)
        );

        // The job carries the new state, !wasFollowing, and the event built above. It is queued
        // immediately, whether or not the repository write has run.
        String subjectId = feedCardData.getFeedItem().getAttributes().getSubjectId();
        apiJobManager.getJobManager().addJobInBackground(new FollowChannelJob(subjectId,
                StateManager.getSessionId(),
                StateManager.getAppStateIdentifier(),
                !wasFollowing,
                false,
                trackEvent));
    }

    /**
     * Performs the same model update, repository write and job as toggleChannelFollow, without
     * redrawing any view.
     */
    public void toggleChannelFollowWithoutView(CtaPromotedChannelCardModel feedCardData) {
        boolean wasFollowing = feedCardData.isFollowing2();
        feedCardData.setFollowing(!wasFollowing);
        FeedTrackEvent trackEvent = new FeedTrackEvent(feedCardData.getSubtitle(), feedCardData.getHeadline());
        trackEvent.setCategory(feedCardData.getLabel());
        trackEvent.setContentId(feedCardData.getCardType());
        if (wasFollowing) {
            feedCardData.setFollowerCount2(feedCardData.getFollowerCount2() - 1);
            trackEvent.setMembershipId("ADV:ChannelCard:unfollow");
        } else {
            feedCardData.setFollowerCount2(feedCardData.getFollowerCount2() + 1);
            trackEvent.setMembershipId("ADV:ChannelCard:follow");
        }

        disposables.add(Completable.fromAction(() -> syncChannelFollowState(feedCardData, wasFollowing))
                .subscribeOn(Schedulers.io())
                .subscribe(BaseArticleCardClickHandler::onCardUnfollowSynced, Timber::e)
        );

        String subjectId = feedCardData.getFeedItem().getAttributes().getSubjectId();

        apiJobManager.getJobManager().addJobInBackground(new FollowChannelJob(subjectId,
                StateManager.getSessionId(),
                StateManager.getAppStateIdentifier(),
                !wasFollowing,
                false,
                trackEvent));
    }
    /**
     * Stores the inverse of wasFollowing, which is the state the model was just given. Called on
     * an io thread from toggleChannelFollow.
     */
    public final void syncChannelFollow(CtaPromotedChannelCardModel feedCardData, boolean wasFollowing) {
        String subjectId = feedCardData.getFeedItem().getAttributes().getSubjectId();
        channelRepository.setChannelFollowing(subjectId, wasFollowing? false:true);
    }

    /**
     * Performs the same write as syncChannelFollow and is called from
     * toggleChannelFollowWithoutView.
     */
    public final void syncChannelFollowState(CtaPromotedChannelCardModel feedCardData, boolean wasFollowing) {
        String subjectId = feedCardData.getFeedItem().getAttributes().getSubjectId();
        channelRepository.setChannelFollowing(subjectId, wasFollowing? false:true);
    }

    /**
     * Empty completion callbacks for the repository writes. Errors from those writes are logged
     * through Timber instead.
     */
    public static void onCardFollowSynced() {}
    public static void onCardUnfollowSynced() {}

    /**
     * Saves the drawable through UIUtil, keyed by the feed item id, and stores the returned URI on
     * the feed attributes. Runs on an io thread when called from openFeedCard.
     */
    public final void saveBackgroundImage(Drawable drawable, Feed feedItem) {
        String backgroundFileUri = UIUtil.saveDrawableToFile(activity,
                drawable,
                feedItem.getFeedItemId());
        feedItem.getAttributes().setBackgroundImageUri(backgroundFileUri);
    }

    /**
     * Runs on the main thread after the image save completes. It opens the item, then sends an
     * extra event for welcome videos and image content. These extra events are sent even when the
     * open returns false.
     */
    public final void trackFeedView(String location, int position, Feed feed) {
        trackAndOpenFeedItem(location, position, feed);
        if (StringUtils.equalsIgnoreCase( feed.getType(),"welcome_video")){
            BehaviorAnalytics.trackSimpleEvent("ADV:WelcomeVideo:Play:tap");
        } else if (StringUtils.equalsIgnoreCase( feed.getType(),"content_image")){
            FeedAnalytics.Companion.trackMultiImageTap(feed, position);
        }
    }

    /**
     * The checks run in this order: archived posts post a notice, drafts reopen the submit screen,
     * then the network check and the pause-event readiness check each end the call when they fail.
     * The user data cache is updated before the item opens.
     */
    public void openFeedCard(View view, Feed feed, int position) {
        if (activity != null) {
            UIUtil.hideKeyboard(activity);
            String pubState = feed.getAttributes().getPublicationState();
            if (StringUtils.equals("archived", pubState)) {
                EventBus.getDefault().post(new PostNotPublishedEvent(R.string.post_has_been_archived));
                return;
            } else if (StringUtils.equals("draft_in_progress", pubState)) {
                Intent intent = new Intent(activity, SubmitContentActivity.class);
                intent.putExtra("submit_content_type", feed.getAttributes().getContentType());
                intent.putExtra("submit_content_attributes", feed.getAttributes());
                activity.startActivity(intent);
                return;
            }

            if (!Util.isNetworkAvailable(activity, true, false)){
                return;
            }

            if (!eventQueue.isReady(EventQueue.pauseEvent)) {
                return;
            }

            cacheManager.updateUserData(feed.getAttributes().getId());

            // The location is the selected tab in MainActivity, a fixed string for channel and
            // deep-link screens, and empty for any other activity.
            String location = "";
            if (activity instanceof MainActivity ) {
                location = ((MainActivity) activity).getSelectedTab();
            } else if (activity instanceof ChannelFeedActivity) {
                location = "channel";
            } else if (activity instanceof DeepLinkingActivity) {
                location = "DEEPLINK_VIEW";
            }
            // Notes open at once and never save a background image.
            if (feed.getAttributes().getContentType() == SubmitContentType.NOTE) {
                trackAndOpenFeedItem(location, position, feed);
                return;
            }
            // Only a visible view gets its image saved before opening, and the open waits for the
            // save to finish. The view must be an ImageView. If the save fails, the error is
            // logged and the item is not opened.
            if (view != null && view.getVisibility() == View.VISIBLE) {
                Drawable drawable = ((ImageView) view).getDrawable();
                // Copied to an effectively final local so the lambda below can capture it.
                String finalLocation = location;
                disposables.add(Completable.fromAction(() -> saveBackgroundImage(drawable, feed))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(() -> trackFeedView(finalLocation, position, feed), Timber::e)
                );
            } else {
                trackAndOpenFeedItem(location, position, feed);
            }
        }
    }

    /**
     * Uses the same checks and location rules as openFeedCard but never saves an image. Notes and
     * all other types open the same way.
     */
    public void openFeedItem(Feed feed, int position) {
        if (activity != null) {
            UIUtil.hideKeyboard(activity);
            String pubState = feed.getAttributes().getPublicationState();
            if (StringUtils.equals("archived", pubState)) {
                EventBus.getDefault().post(new PostNotPublishedEvent(R.string.post_has_been_archived));
                return;
            } else if (StringUtils.equals("draft_in_progress", pubState)) {
                Intent intent = new Intent(activity, SubmitContentActivity.class);
                intent.putExtra("submit_content_type", feed.getAttributes().getContentType());
                intent.putExtra("submit_content_attributes", feed.getAttributes());
                activity.startActivity(intent);
                return;
            }

            if (!Util.isNetworkAvailable(activity, true, false)){
                return;
            }

            if (!eventQueue.isReady(EventQueue.pauseEvent)) {
                return;
            }

            cacheManager.updateUserData(feed.getAttributes().getId());

            String location = "";
            if (activity instanceof MainActivity ) {
                location = ((MainActivity) activity).getSelectedTab();
            } else if (activity instanceof ChannelFeedActivity) {
                location = "channel";
            } else if (activity instanceof DeepLinkingActivity) {
                location = "DEEPLINK_VIEW";
            }
            if (feed.getAttributes().getContentType() == SubmitContentType.NOTE) {
                trackAndOpenFeedItem(location, position, feed);
                return;
            }

            trackAndOpenFeedItem(location, position, feed);
        }
    }

    /**
     * Message items in a normal state open in a single-item screen with contextName. Drafts go
     * through openFeedCard, which sends them to the submit screen. Archived messages only post the
     * notice.
     */
    public void onFeedCardClick(View view, Feed feed, int position) {
        if (StringUtils.equals("content_message", feed.getType())) {
            String pubState = feed.getAttributes().getPublicationState();
            if (StringUtils.equals("archived", pubState)) {
                EventBus.getDefault().post(new PostNotPublishedEvent(R.string.post_has_been_archived));
                return;
            } else if (StringUtils.equals("draft_in_progress", pubState)) {
                openFeedCard(view, feed, position);
                return;
            }
            getActivity().startActivity(DeepLinkingSingleFeedItemActivity.createIntent(getActivity(), feed, contextName));
        } else {
            openFeedCard(view, feed, position);
        }
    }

    /**
     * Does nothing when there is no action or the pause event is not ready. Only navigation
     * actions pass their title as the label. The button's tracking context is merged into the
     * caller's trackingParams, so that map is modified and its existing keys can be overwritten.
     */
    public void handleButtonAction(Context context, ApiButtonModel tlcAction, int position, Map trackingParams) {
        if (tlcAction.getAction() != null && EventQueue.getOrCreate().isReady(EventQueue.pauseEvent)) {
            String label = null;
            if (tlcAction.getAction().isNavigationAction()) {
                label = tlcAction.getAction().navigation.title;
            }
            IActionNavigator.navigate(context, tlcAction.getAction(), label);
            trackingParams.putAll(tlcAction.getTrackingContext());
            AssistantAnalytics.trackEventWithPosition(position, trackingParams, "ADV:AssistantExplore:Service:tap");
        }
    }

    /**
     * Navigates to the feed's action and tracks ViewAllIntegrations when sourceType is "channel",
     * otherwise ViewAllCommands. Nothing happens without a feed, attributes, an action and a ready
     * pause event.
     */
    public void handleFeedAction(Context context, Feed feed, Map trackingParams, String sourceType){
        if(feed != null &&
                feed.getAttributes() != null &&
                feed.getAttributes().getAction() != null
                && EventQueue.getOrCreate().isReady(EventQueue.pauseEvent)){

            if (feed.getAttributes() != null && feed.getAttributes().getAction() != null) {
                IActionNavigator.navigate(context, feed.getAttributes().getAction(), "");
            } else {
                Uri uri = Uri.parse(RouteHelper.buildServicesLink(String.valueOf(ApplicationConstants.AssistantTabsEnum.EXPLORE.ordinal())));
                context.startActivity(DeeplinkHandler.createIntent(context, uri));
            }

            String trackingEvent = "";
            // contentEquals throws on a null sourceType, so callers must pass a value.
            if ("channel".contentEquals(sourceType)) {
                trackingEvent = "ADV:Assistant:";
                trackingEvent += "ViewAllIntegrations:tap";
            } else {
                trackingEvent = "ADV:Assistant:";
                trackingEvent += "ViewAllCommands:tap";
            }
            BehaviorAnalytics.newBuilder().addProperties(trackingParams).track(trackingEvent);
        }
    }

    /**
     * Debounced on the debounce event. A blank subject id posts a SomethingWentWrongEvent and
     * opens nothing. Otherwise the tap is tracked with the profile id as content id and a
     * carousel-specific event name, then an explore deep link built from the subject id is
     * started.
     */
    public void openChannelFromCard(Context ctx, CtaPromotedChannelCardModel feitem) {
        if (!EventQueue.getOrCreate().isReady(EventQueue.debounceEvent)) {
            return;
        }
        String allItems = feitem.getFeedItem().getAttributes().getSubjectId();
        if(StringUtils.isNotBlank(allItems)) {
            String deeplinkUrl = RouteHelper.buildExploreLink(allItems);
            FeedTrackEvent feedTrackEvent = new FeedTrackEvent(feitem.getSubtitle(), feitem.getHeadline());
            feedTrackEvent.setContentId(profileId);
            feedTrackEvent.setCategory(feitem.getLabel());
            String trackingEvent = "ADV:ChannelCard:Channel:tap";
            if (feitem instanceof CarouselPromotedChannelCard)
                trackingEvent = "ADV:ChannelCarousel:Channel:tap";
            feedTrackEvent.setMembershipId(trackingEvent);
            String locationPrefix = "home - ";
            CommonTrackingUtil.trackChannelEvent(feedTrackEvent, locationPrefix);

            Intent intent = DeeplinkHandler.createIntent(ctx);
            intent.setData(Uri.parse(deeplinkUrl));
            ctx.startActivity(intent);
        } else {
            EventBus.getDefault().post(new SomethingWentWrongEvent());
        }
    }

    /**
     * Clearing disposables cancels pending image saves together with the item opens chained after
     * them, and pending follow writes. The activity reference is dropped so it is not held past
     * destruction.
     */
    @Override
    public void onDestroy(LifecycleOwner owner) {
        this.activity = null;
        disposables.clear();
        DefaultLifecycleObserver.super.onDestroy(owner);
    }

    /**
     * Debounced on the debounce event. Tracks the section title, position and profile id before
     * starting DiscoverActivity.
     */
    public void openViewAllFeed(Context ctx, String sectionTitle, String position) {
        if(!EventQueue.getOrCreate().isReady(EventQueue.debounceEvent)) {
            return ;
        }
        BehaviorAnalytics.Builder builder = BehaviorAnalytics.newBuilder();
        builder.addProperty("location", "home - " + sectionTitle);
        builder.addProperty("position", position);
        builder.addProperty("profile_id", profileId);
        builder.build().track("ADV:ViewAllFeed:tap");
        ctx.startActivity(new Intent(ctx, DiscoverActivity.class));
    }

    public Activity getActivity() {
        return activity;
    }

    public String getContextName() {
        return contextName;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getProfileId() {
        return profileId;
    }

    /**
     * Copies another handler's names and profile and shares its disposables, then overrides the
     * DEFAULT short-list type set by the main constructor. Passing a null owner means the copy
     * registers only when the activity is itself a LifecycleOwner. If the source's activity was
     * already cleared, the copy gets null.
     */
    public BaseArticleCardClickHandler(BaseArticleCardClickHandler baseArticleCardClickHandler,
                                          ApplicationConstants.ShortListType shortListType) {
        this(baseArticleCardClickHandler.getActivity(), baseArticleCardClickHandler.getSourceName(),
                baseArticleCardClickHandler.getContextName(), baseArticleCardClickHandler.getProfileId(),
                baseArticleCardClickHandler.disposables, null);
        this.shortListType = shortListType;
    }
}
