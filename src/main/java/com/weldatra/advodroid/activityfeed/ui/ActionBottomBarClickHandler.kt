/*
 * Turns taps on a feed card's action bar into navigation, analytics events and queued server work
 * for one screen. The constructor's screen, feed and list location strings are stamped onto every
 * tracking event the handler sends. On creation it injects its collaborators and registers as a
 * lifecycle observer, so onDestroy can drop the activity and clear the shared CompositeDisposable.
 * Most actions first pass EventQueue.isReady, and some also a network check or a restriction
 * prompt, before doing anything. Local state changes go through FeedsActionRepository Rx streams
 * held in the disposables, and server changes are added as jobs to the ApiJobManagerHandler queue.
 */
package com.weldatra.advodroid.activityfeed.ui

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.weldatra.advodroid.ApplicationConstants
import com.weldatra.advodroid.R
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.activity.CommentsWebViewActivity
import com.weldatra.advodroid.activity.MainActivity
import com.weldatra.advodroid.activityfeed.DisplayFeedItemHelper
import com.weldatra.advodroid.analytics.BehaviorAnalytics
import com.weldatra.advodroid.analytics.tracking.CommonTrackingUtil
import com.weldatra.advodroid.analytics.tracking.FeedAnalytics
import com.weldatra.advodroid.analytics.tracking.FeedTrackEvent
import com.weldatra.advodroid.api.model.feed.ContentChannelInfo
import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.channeldetails.ChannelFeedActivity
import com.weldatra.advodroid.contentlists.ContentListActivity
import com.weldatra.advodroid.datarepository.feeds.FeedsActionRepository
import com.weldatra.advodroid.deeplinking.DeepLinkingActivity
import com.weldatra.advodroid.deeplinking.DeeplinkHandler
import com.weldatra.advodroid.deeplinking.router.Route
import com.weldatra.advodroid.deeplinking.router.RouteHelper
import com.weldatra.advodroid.events.AssistantEvent
import com.weldatra.advodroid.events.PostNotPublishedEvent
import com.weldatra.advodroid.events.UpdateFeedItemEvent
import com.weldatra.advodroid.job.ApiJobManagerHandler
import com.weldatra.advodroid.job.useractions.AcknowledgeNotificationJob
import com.weldatra.advodroid.job.useractions.ApproveContentJob
import com.weldatra.advodroid.job.useractions.BookmarkContentJob
import com.weldatra.advodroid.job.useractions.ContentViewedJob
import com.weldatra.advodroid.job.useractions.LikeContentJob
import com.weldatra.advodroid.submitcontent.SubmitContentActivity
import com.weldatra.advodroid.submitcontent.SubmitContentType
import com.weldatra.advodroid.ui.common.ShareIntentBlankActivity
import com.weldatra.advodroid.userprofile.UserProfileActivity
import com.weldatra.advodroid.util.Cache
import com.weldatra.advodroid.util.EventQueue
import com.weldatra.advodroid.util.UserUtils
import com.weldatra.advodroid.util.Util
import com.weldatra.advodroid.util.feed.FeedDataUtil
import com.weldatra.advodroid.util.network.JsonUtil
import com.weldatra.advodroid.util.ui.SnackBarUtils
import com.weldatra.advodroid.util.ui.UIUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import javax.inject.Inject
import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

/**
 * One instance serves every card on a screen; the location fields are fixed at construction, so a
 * handler built for one list must not be reused for another without its events carrying the wrong
 * location.
 */
@StabilityInferred(parameters = 0)
class ActionBottomBarClickHandler(
    activity: Activity?,
    private val screenName: String?,
    private val feedLocation: String?,
    private val listLocation: String?,
    private var disposables: CompositeDisposable?,
    callback: WeakReference<*>? = null,
    private val cardSubLocation: ApplicationConstants.ShortListType = ApplicationConstants.ShortListType.DEFAULT
): DefaultLifecycleObserver{

    /**
     * Filled in by the injection call in init; using any of these four fields before that call
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mCacheManager: CacheManager
    @Inject
    lateinit var mEventQueue: EventQueue
    @Inject
    lateinit var mApiJobManagerHandler: ApiJobManagerHandler
    @Inject
    lateinit var mFeedsActionRepository: FeedsActionRepository

    /**
     * Holds the last message given to publishMessage; observers of this LiveData see only the
     * latest value, not every message.
     */
    val liveData: MutableLiveData<String> = MutableLiveData()

    /**
     * Kept as a mutable nullable copy of the constructor argument so onDestroy can release it;
     * openFeedItem does nothing once it is null.
     */
    private var activity: Activity? = activity

    init {
        // Injection must come first, because every action method reads the lateinit fields above.
        WeldaTraApplication.getInjectionComponent().injectActionBottomBarClickHandler(this)
        // The callback's referent wins over the activity: a live LifecycleOwner in the weak
        // reference gets the observer; if the reference is absent or cleared, the activity is used
        // when it is a LifecycleOwner. If neither applies, no observer is added and onDestroy is
        // never called for this handler.
        val callbackRef = callback?.get()
        val owner = callbackRef as LifecycleOwner?
        val lc = owner?.lifecycle
        if (callback != null && owner != null && lc != null) {
            lc.addObserver(this)
        } else if (activity is LifecycleOwner) {
            activity.lifecycle.addObserver(this)
        }
    }

     /**
      * Opens the item through DisplayFeedItemHelper and, only when that call returns true, sends
      * the tap event and possibly a viewed job. Nothing is tracked for a tap that did not open
      * anything.
      */
     fun handleContentTap(source: String, position: Int, feed: Feed, index: Int) {
         var updatedListLocation = listLocation

        // The list location is remapped only for the profile shortlists: cardSubLocation must be
        // non-default and listLocation must match the profile type for this screen. For example,
        // RECENT on a matching profile gives "recent_activity", and BOOKMARK gives "bookmarks".
        if (cardSubLocation != ApplicationConstants.ShortListType.DEFAULT &&
            StringUtils.equalsIgnoreCase(
                listLocation,
                BehaviorAnalytics.getProfileType(
                    screenName
                )
            )
        ) {
            when (cardSubLocation) {
                ApplicationConstants.ShortListType.RECENT -> {
                    updatedListLocation = "recent_activity"
                }

                ApplicationConstants.ShortListType.BOOKMARK -> {
                    updatedListLocation = "bookmarks"
                }
                else-> {
                    updatedListLocation = listLocation
                }
            }
         }

        if (DisplayFeedItemHelper.openFeedItem(
                activity,
                source,
                position,
                feed,
                feedLocation,
                feed.isCurrentlyFeatured,
                screenName,
                updatedListLocation,
                index
            )
        ) {
            // tracking content tap event
            val location = when {
                // An unchanged location (the default case or no profile match) is tracked as is.
                // "recent_activity" maps to the recent-activity profile type, and "bookmarks" maps
                // to "personal_profile_bookmark".
                StringUtils.equalsIgnoreCase(updatedListLocation, listLocation) -> listLocation
                StringUtils.equalsIgnoreCase(
                    updatedListLocation,
                    "recent_activity"
                ) -> BehaviorAnalytics.getRecentActivityProfileType(screenName)
                StringUtils.equalsIgnoreCase(
                    updatedListLocation,
                    "bookmarks"
                ) -> "personal_profile_bookmark"
                else -> listLocation
            }
             val trackEvent = FeedTrackEvent(
                 location,
                 "ADV:ContentCard:tap",
                 feed.id,
                 feed.feedItemId,
                 feedLocation,
                 null,
                 position.toString(),
                 screenName,
                 feed.isFeatured
             )
            CommonTrackingUtil.trackReaction(trackEvent)
            // A viewed job is queued only once per unviewed, published item. It gets the original
            // listLocation, not the remapped one used for tracking.
            if (!feed.attributes.isViewed && StringUtils.equals(feed.attributes.publicationState, "published")) {
                mApiJobManagerHandler.jobManager
                    .addJobInBackground(
                        ContentViewedJob(
                            StateManager.appStateIdentifier,
                            StateManager.sessionId,
                            feed.id,
                            feed.feedItemId,
                            JsonUtil.toJson(feed),
                            position.toString(),
                            listLocation,
                            screenName,
                            feedLocation
                        )
                    )
            }
        }
    }

    /**
     * Builds the share intent first, then caches the feed under attributes.id and refreshes user
     * data for that id before starting the share activity.
     */
    fun startShare(
        feedItem: Feed,
        type: ApplicationConstants.BottomSheetDialogType,
        context: Context,
        position: String
    ) {
        val intent = ShareIntentBlankActivity.createShareIntent(
            context, feedItem.id, feedLocation,
            type, listLocation, position, screenName
        )
        Cache.getInstance().feedCache.put(
            feedItem.attributes.id,
            feedItem
        )
        mCacheManager.updateUserData(feedItem.attributes.id)
        context.startActivity(intent)
    }

    /**
     * Does a remove-then-put so the cache holds this exact Feed instance; a blank id is skipped,
     * so blank ids never become cache keys.
     */
    fun refreshCache(feed: Feed) {
        if (!StringUtils.isBlank(feed.attributes.id)) {
            Cache.getInstance().feedCache
                    .remove(feed.attributes.id)
            Cache.getInstance().feedCache
                    .put(feed.attributes.id, feed)
        }
    }

    /**
     * Unlike refreshCache, updateUserData is still called when the id is blank.
     */
    fun updateCachedFeed(feed: Feed) {
        refreshCache(feed)
        mCacheManager.updateUserData(feed.attributes.id)
    }

    fun publishMessage(message: String?) {
        // A null message is dropped, so it does not clear the LiveData. postValue lets this be
        // called off the main thread.
        message?.let { liveData.postValue(it) }
    }

    /**
     * Needs a non-null feed whose acknowledge button is enabled and a ready event queue. The job
     * is queued only when an acknowledgement request exists, but article tracking is sent whether
     * or not a request was found.
     */
    fun acknowledgeFeed(feed: Feed?) {
        if (feed != null && feed.enableAcknowledgeButton() && mEventQueue.isReady(
                EventQueue.pauseEvent
            )
        ) {
            // The request's endpoint and method come from the feed itself, so the job calls
            // whatever URL the server supplied for this card.
            val request = feed.attributes.acknowledgement.action?.request
            if (request != null) {
                val job = AcknowledgeNotificationJob(
                    request.endpoint,
                    request.method,
                    AssistantEvent.EventType.TODO,
                    feed
                )
                mApiJobManagerHandler.jobManager.addJobInBackground(job)
            }
            if (feed.attributes.contentType == SubmitContentType.ARTICLE) {
                CommonTrackingUtil.trackAcknowledgeCard(
                    feed.id,
                    feed.feedItemId,
                    feed.attributes.contentType.label
                )
            }
        }
    }

    /**
     * Approve and reject share ApproveContentJob and differ only in which action request they read
     * and in the event type. Tracking is sent even when no approve request exists.
     */
    fun approveFeed(feed: Feed?) {
        if (feed == null) {
            return
        }
        if (mEventQueue.isReady(EventQueue.pauseEvent)) {
            val request =
                feed.attributes.approval.approveAction?.action?.request
            if (request != null) {
                val job = ApproveContentJob(
                    request,
                    AssistantEvent.EventType.APPROVE_CONTENT,
                    feed
                )
                mApiJobManagerHandler.jobManager.addJobInBackground(job)
            }
            CommonTrackingUtil.trackApprove(
                feed.id,
                feed.feedItemId,
                feed.attributes.contentType.label
            )
        }
    }

    /**
     * No event-queue gate applies here, so repeated taps each flip the state. The new state is the
     * inverse of the current flag: isBookmarked false gives true, which produces
     * "ADV:Bookmark:tap" and the bookmark announcement.
     */
    fun toggleBookmark(
        feedItem: Feed,
        position: Int
    ) {
        StateManager.bumpInteractionsCount()
        val bookmarkFeedItem = !feedItem.attributes.isBookmarked
        val trackEvent = FeedTrackEvent(
            listLocation,
            if (bookmarkFeedItem) "ADV:Bookmark:tap" else "ADV:Unbookmark:tap",
            feedItem.id,
            feedItem.feedItemId,
            feedLocation, null, position.toString(), screenName, feedItem.isFeatured
        )
        CommonTrackingUtil.trackReaction(trackEvent)
        // The spoken announcement is built every time but sent only when accessibility is enabled.
        val event = AccessibilityEvent.obtain()
        event.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
        event.text.add(if (bookmarkFeedItem) WeldaTraApplication.getInstance().getString(R.string.bookmark) else WeldaTraApplication.getInstance().getString(R.string.unbookmark))
        val accessibilityManager = WeldaTraApplication.getInstance()
                .getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?
        if (accessibilityManager != null && accessibilityManager.isEnabled) {
            accessibilityManager.sendAccessibilityEvent(event)
        }
        // Subscribed with no callbacks; the repository stream updates local state, while the job
        // below carries the change to the server.
        val subscription = mFeedsActionRepository.bookmarkFeed(
                feedItem.attributes.feedItemId,
                bookmarkFeedItem,
                feedItem
            ).subscribe()
        // When disposables is null, the subscription is not tracked and onDestroy cannot cancel
        // it.
        disposables?.add(subscription)

        mApiJobManagerHandler.jobManager
                .addJobInBackground(
                    BookmarkContentJob(
                        StateManager.appStateIdentifier,
                        StateManager.sessionId.orEmpty(),
                        feedItem.attributes.feedItemId,
                        feedItem.attributes.id,
                        bookmarkFeedItem,
                        JsonUtil.toJson(feedItem),
                        position.toString(),
                        listLocation,
                        screenName,
                        feedLocation
                    )
                )
    }

    /**
     * Routes on publicationState. "archived" posts a not-published event, and "draft_in_progress"
     * reopens the draft editor with no network or queue check. Any other state opens the item only
     * when the network is available and the queue is ready.
     */
    fun openFeedItem(feed: Feed, position: Int, index: Int = 0) {
        activity?.let {
            // Hides the keyboard before every branch, including the archived message.
            UIUtil.hideKeyboard(it)
            val state = feed.attributes.publicationState
            if (StringUtils.equals("archived", state)) {
                EventBus.getDefault().post(PostNotPublishedEvent(R.string.post_has_been_archived))
            } else if (StringUtils.equals(
                    "draft_in_progress",
                    state
                )
            ) {
                val submitContentIntent = Intent(
                    activity,
                    SubmitContentActivity::class.java
                )
                // The editor receives the content type and the whole attributes object as extras,
                // under the keys shown.
                submitContentIntent.putExtra(
                    "submit_content_type",
                    feed.attributes.contentType
                )
                submitContentIntent.putExtra(
                    "submit_content_attributes",
                    feed.attributes
                )
                activity?.startActivity(submitContentIntent)
            } else if (Util.isNetworkAvailable(
                    activity,
                    true,
                    false
                ) && mEventQueue.isReady(EventQueue.pauseEvent)
            ) {
                // Refreshes user data for the item before opening it, only on the network-gated
                // path.
                mCacheManager.updateUserData(feed.attributes.id)
                var source = ""
                // The source passed on depends on the hosting activity: MainActivity's selected
                // tab, "channel", or "DEEPLINK_VIEW". Any other activity leaves it as "".
                when (it) {
                    is MainActivity -> {
                        source = it.selectedTab
                    }
                    is ChannelFeedActivity -> {
                        source = "channel"
                    }
                    is DeepLinkingActivity -> {
                        source = "DEEPLINK_VIEW"
                    }
                }
                // Both branches end in handleContentTap. Non-note items first send extra analytics
                // for welcome videos or image content, and other types send none.
                if (feed.attributes.contentType == SubmitContentType.NOTE) {
                    handleContentTap(source, position, feed, index)
                } else {
                    if (StringUtils.equalsIgnoreCase(
                            feed.type,
                            "welcome_video"
                        )
                    ) BehaviorAnalytics.trackSimpleEvent(
                        "ADV:WelcomeVideo:Play:tap"
                    ) else if (StringUtils.equalsIgnoreCase(feed.type, "content_image")) {
                        FeedAnalytics().trackImageDetailView(feed, index)
                    }
                    handleContentTap(source, position, feed, index)
                }
            }
        }
    }

    /**
     * Opens the explore route for this channel through the deep-link handler, as the explore link
     * plus "/" plus the channel id, then sends the topic-pill event.
     */
    fun onTopicClicked(context: Context, feed: Feed, channelInfo: ContentChannelInfo, position: Int) {
        if (mEventQueue.isReady(EventQueue.pauseEvent)) {
            var intent = DeeplinkHandler.createIntent(context)
            // The intent from createIntent is asserted non-null with !!.
            intent!!.data =
                Uri.parse(RouteHelper.buildLinkForType(Route.RouteType.EXPLORE, null) + "/" + channelInfo.id)
            context.startActivity(intent)
            // The tracking fields are reused for other data: category holds the channel id, action
            // the channel name, contentId the screen name and channelId the feed item id.
            // profileId is set to null and later to feed.id, and the last call wins.
            var trackEvent =
                FeedTrackEvent(
                    listLocation,
                    "ADV:ContentCard:TopicPill:tap",
                    position.toString()
                )
            trackEvent.setItemType(listLocation)
            trackEvent.setCategory(channelInfo.id)
            trackEvent.setAction(channelInfo.name)
            trackEvent.setProfileId(null)
            trackEvent.setName(position.toString())
            trackEvent.setContentId(screenName)
            trackEvent.setChannelId(feed.feedItemId)
            trackEvent.setRead(feed.isFeatured)
            trackEvent.setProfileId(feed.id)
            CommonTrackingUtil.trackLikes(trackEvent)
        }
    }

    /**
     * Removes the observer, releases the activity and clears the subscriptions. clear() cancels
     * the pending like, bookmark and translate streams but leaves the container usable.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        activity = null
        disposables?.clear()
        super.onDestroy(owner)
    }

    /**
     * Uses the debounce event rather than the pause event, and proceeds only when
     * promptIfRestricted returns true. The feed is cached under attributes.id before the comments
     * screen starts.
     */
    fun openComments(context: Context, feed: Feed, position: Int) {
        if (mEventQueue.isReady(EventQueue.debounceEvent) &&
            UserUtils.promptIfRestricted(ApplicationConstants.UpdateEventType.COMMENTS)
        ) {
            Cache.getInstance().feedCache.put(
                feed.attributes.id,
                feed
            )
            context.startActivity(
                    CommentsWebViewActivity.createIntent(
                        context,
                        feed.attributes.id,
                        feed.attributes.feedItemId,
                        "",
                        "",
                        "",
                        ""
                    )
                )
            CommonTrackingUtil.trackReaction(
                FeedTrackEvent()
                    .setItemType(listLocation)
                    .setMembershipId("ADV:Comment:tap")
                    .setProfileId(feed.id)
                    .setChannelId(feed.feedItemId)
                    .setCategory(feedLocation)
                    .setName(position.toString())
                    .setContentId(screenName)
            )
        }
    }

    /**
     * The caller decides the new state through liking, unlike toggleBookmark, which derives it
     * from the feed. There is no event-queue gate.
     */
    fun toggleLike(
        liking: Boolean,
        feedItem: Feed,
        position: Int
    ) {
        StateManager.bumpInteractionsCount()
        val event = AccessibilityEvent.obtain()
        event.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
        event.text.add(if (liking) WeldaTraApplication.getInstance().getString(R.string.liked) else WeldaTraApplication.getInstance().getString(R.string.unlike))
        val accessibilityManager = WeldaTraApplication.getInstance()
                .getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?
        if (accessibilityManager != null && accessibilityManager.isEnabled) {
            accessibilityManager.sendAccessibilityEvent(event)
        }

        // The like count is read before likeFeed runs, so it is the count at tap time as stored in
        // the feed.
        CommonTrackingUtil.trackReaction(
            FeedTrackEvent()
                .setItemType(listLocation)
                .setMembershipId("ADV:Reaction:tap")
                .setProfileId(feedItem.id)
                .setRead(feedItem.isFeatured)
                .setChannelId(feedItem.feedItemId)
                .setCategory(feedLocation)
                .setName(position.toString())
                .setContentId(screenName)
                .setFeedItemId(if (liking) "like" else "unlike")
                .setTok(FeedDataUtil.getLikeCount(feedItem).toString())
        )
        // The repository update runs only when attributes and feedItemId are non-null. The job
        // below is still queued in every case, with "" for missing ids.
        feedItem.attributes?.let {
            it.feedItemId?.let { feedItemId ->
                val subscription = mFeedsActionRepository.likeFeed(
                    feedItemId,
                    liking,
                    feedItem
                ).subscribe()
                disposables?.add(subscription)
            }
        }

        mApiJobManagerHandler.jobManager
            .addJobInBackground(
                LikeContentJob(
                    StateManager.appStateIdentifier,
                    StateManager.sessionId.orEmpty(),
                    feedItem.attributes?.feedItemId?:"",
                    feedItem.attributes?.id?:"",
                    liking,
                    JsonUtil.toJson(feedItem),
                    position,
                    listLocation,
                    screenName,
                    feedLocation
                )
            )
    }

    /**
     * Opens the likes list only past the network, queue and restriction checks. It passes the
     * current like count as text and the signed-in profile id.
     */
    fun openLikesList(feedItem: Feed, context: Context) {
        if (Util.isNetworkAvailable(context, true, false) &&
            mEventQueue.isReady(EventQueue.pauseEvent) &&
            UserUtils.promptIfRestricted(ApplicationConstants.UpdateEventType.LIKES_LIST)
        ) {
            context.startActivity(
                    ContentListActivity.createFeedIntent(
                        context,
                        feedItem.feedItemId,
                        feedItem.id,
                        ApplicationConstants.ContentListType.LIKE,
                        FeedDataUtil.getLikeCount(feedItem).toString(),
                        StateManager.profileId
                    )
                )
        }
    }

    /**
     * Only records the more-topics tap; this method opens nothing. profileId is set to null and
     * then overwritten with feed.id.
     */
    fun openMoreTopics(feed: Feed, position: Int) {
        if (mEventQueue.isReady(EventQueue.pauseEvent)) {
            var trackEvent =
                FeedTrackEvent(
                    listLocation,
                    "ADV:ContentCard:MoreTopics:tap",
                    position.toString()
                )
            trackEvent.setItemType(listLocation)
            trackEvent.setProfileId(null)
            trackEvent.setName(position.toString())
            trackEvent.setContentId(screenName)
            trackEvent.setChannelId(feed.feedItemId)
            trackEvent.setRead(feed.isFeatured)
            trackEvent.setProfileId(feed.id)
            CommonTrackingUtil.trackLikes(trackEvent)
        }
    }

    /**
     * Same job class as approve, with the reject request and REJECT_CONTENT. Tracking goes through
     * trackAcknowledgeTap rather than trackApprove.
     */
    fun rejectFeed(feed: Feed?) {
        if (feed == null) {
            return
        }
        if (mEventQueue.isReady(EventQueue.pauseEvent)) {
            val request = feed.attributes.approval.rejectAction?.action?.request
            if (request != null) {
                val job = ApproveContentJob(
                    request,
                    AssistantEvent.EventType.REJECT_CONTENT,
                    feed
                )
                mApiJobManagerHandler.jobManager.addJobInBackground(job)
            }
            CommonTrackingUtil.trackAcknowledgeTap(
                feed.id,
                feed.feedItemId,
                feed.attributes.contentType.label
            )
        }
    }

    /**
     * Counts an interaction and updates the cache before startShare launches the share drawer; the
     * share event is sent after the activity is started.
     */
    fun shareFeed(feedItem: Feed, context: Context, position: Int) {
        if (Util.isNetworkAvailable(context, true, false) &&
            mEventQueue.isReady(EventQueue.pauseEvent) &&
            UserUtils.promptIfRestricted(ApplicationConstants.UpdateEventType.SHARE)
        ) {
            StateManager.bumpInteractionsCount()
            updateCachedFeed(feedItem)
            startShare(
                feedItem,
                ApplicationConstants.BottomSheetDialogType.SHARE_DRAWER,
                context,
                position.toString()
            )
            CommonTrackingUtil.trackReaction(
                FeedTrackEvent(
                    listLocation,
                    "ADV:ShareButton:tap",
                    feedItem.id,
                    feedItem.feedItemId,
                    feedLocation,
                    null,
                    position.toString(),
                    screenName,
                    feedItem.isFeatured
                )
            )
        }
    }

    fun openAuthorProfile(context: Context, feed: Feed, position: Int?) {
        if (StringUtils.isNotBlank(feed.attributes.authorId) &&
            mEventQueue.isReady(EventQueue.pauseEvent)
        ) {
            // Built with the application context, so FLAG_ACTIVITY_NEW_TASK is set before starting
            // it from the given context. A blank authorId skips all of this.
            val intent =
                UserProfileActivity.createIntent(
                    WeldaTraApplication.getInstance(),
                    feed.attributes.authorId
                )
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
            BehaviorAnalytics.newBuilder()
                .addProperty(
                    "location",
                    listLocation
                )
                .addProperty(
                    "content_id",
                    feed.id
                )
                .addProperty(
                    "feed_item_id",
                    feed.feedItemId
                )
                .addProperty(
                    "profile_id",
                    feed.attributes.authorId
                )
                .addProperty(
                    "position",
                    position?.toString()
                )
                .track("ADV:ContentCard:Avatar:tap")
        }
    }

    /**
     * Requests the opposite of the current translation state: isTranslated false asks for the
     * translated version. function runs only on failure, never on success.
     */
    fun translateFeed(
        feedItem: Feed,
        context: Context,
        showDialog: Boolean = true,
        function: (() -> Unit)?,
    ) {
        if (Util.isNetworkAvailable(context, true, false) &&
            mEventQueue.isReady(EventQueue.debounceEvent)
        ) {
            // The dialog is always created but shown and cancelled only when showDialog is true.
            val dialog = ProgressDialog(context)
            if (showDialog) {
                dialog.setMessage(context.getString(R.string.awaiting_awesomeness))
                dialog.show()
            }
            val translate = !feedItem.attributes.isTranslated
            CommonTrackingUtil.trackReaction(
                FeedTrackEvent()
                    .setItemType(listLocation)
                    .setMembershipId(if (translate) "ADV:ContentCard:translate" else "ADV:ContentCard:untranslate")
                    .setProfileId(feedItem.id)
                    .setChannelId(feedItem.feedItemId)
                    .setCategory(feedLocation)
                    .setRead(feedItem.isFeatured)
                    .setContentId(screenName)
            )
            // The load runs on the io scheduler and results are handled on the main thread, so the
            // dialog and EventBus post happen on the UI thread.
            val subscription = mFeedsActionRepository.loadTranslatedFeed(feedItem.attributes.id, translate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { feed ->
                        Timber.d("feed translated")
                        // The updated item is broadcast as JSON with the TRANSLATE type, for
                        // whichever screens listen for UpdateFeedItemEvent.
                        EventBus.getDefault().post(
                            UpdateFeedItemEvent(
                                ApplicationConstants.UpdateEventType.TRANSLATE,
                                JsonUtil.toJson(feed),
                                true
                            )
                        )
                        if (showDialog) {
                            dialog.cancel()
                        }
                    },
                    {
                        if (showDialog) {
                            dialog.cancel()
                        }
                        function?.invoke()
                        // On any error the user sees the same snackbar message, whatever the
                        // cause.
                        SnackBarUtils.showSnackBar(R.string.api_404_error)
                    }
                )
            // Added to the shared disposables so onDestroy cancels an unfinished translation; if
            // disposables is null, the subscription is not tracked.
            disposables?.add(subscription)
        }
    }
}
