/*
 * Builds the secondary toolbar shown under a Custom Tab page for one cached feed item, and handles
 * clicks on that toolbar. The companion turns a Feed into RemoteViews, plus the list of clickable
 * ids and a broadcast PendingIntent that targets this receiver. The browser sends clicks back as
 * broadcasts. onReceive finds the feed in the feed cache through its FEED_ID extra, injects its
 * dependencies, and dispatches on the clicked view id. Each action changes the feed in place,
 * posts events, tracks analytics, queues background jobs or opens an activity. Some actions call
 * updateSession, which rebuilds the toolbar from the cache so the tab shows the new state.
 */
package com.weldatra.advodroid.customtabs

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.RemoteViews

import androidx.core.content.ContextCompat

import com.weldatra.advodroid.ApplicationConstants
import com.weldatra.advodroid.AssetManager
import com.weldatra.advodroid.R
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.activity.CommentsWebViewActivity
import com.weldatra.advodroid.analytics.tracking.CommonTrackingUtil
import com.weldatra.advodroid.analytics.tracking.FeedTrackEvent
import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.advodroid.api.model.feed.ReactionCounts
import com.weldatra.advodroid.api.model.iaction.Request
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.datarepository.feeds.FeedRepository
import com.weldatra.advodroid.events.AssistantEvent
import com.weldatra.advodroid.events.UpdateFeedItemEvent
import com.weldatra.advodroid.job.ApiJobManagerHandler
import com.weldatra.advodroid.job.useractions.AcknowledgeNotificationJob
import com.weldatra.advodroid.job.useractions.BookmarkContentJob
import com.weldatra.advodroid.job.useractions.LikeContentJob
import com.weldatra.advodroid.ui.common.ShareIntentBlankActivity
import com.weldatra.advodroid.util.Cache
import com.weldatra.advodroid.util.EventQueue
import com.weldatra.advodroid.util.UserUtils
import com.weldatra.advodroid.util.Util
import com.weldatra.advodroid.util.feed.FeedDataUtil
import com.weldatra.advodroid.util.network.JsonUtil

import io.reactivex.disposables.CompositeDisposable

import org.greenrobot.eventbus.EventBus

import javax.inject.Inject

/**
 * Created by the system for each delivered broadcast, so its fields last only for the handling of
 * one click or refresh.
 */
class CustomTabBroadcastReceiver : BroadcastReceiver() {

    /**
     * The feed this receiver acts on. resolveFeed fills it from the feed cache and onReceive
     * assigns it again, so every click branch reads the same object.
     */
    private var feed: Feed? = null

    @Inject
    lateinit var mGlobalCompositeDisposable: CompositeDisposable

    @Inject
    lateinit var mFeedRepository: FeedRepository

    @Inject
    lateinit var mApiJobManagerHandler: ApiJobManagerHandler

    @Inject
    lateinit var mEventQueue: EventQueue

    @Inject
    lateinit var mCacheManager: CacheManager

    companion object {
        /**
         * Shared across the process. Each createRemoteViews call replaces it with a fresh
         * RemoteViews, so it only ever holds the most recently built toolbar.
         */
        var remoteViews: RemoteViews? = null

        /**
         * The ids passed to setSecondaryToolbarViews next to the views. When the user taps one,
         * its id comes back in EXTRA_REMOTEVIEWS_CLICKED_ID. Every id listed here has a matching
         * branch in onReceive, so a new id needs both an entry here and a branch there.
         */
        @JvmStatic
        fun getClickableIds(): IntArray {
            return intArrayOf(R.id.like_container,
                    R.id.comments_container,
                    R.id.bookmark_icon,
                    R.id.share_icon,
                    R.id.overflow_icon,
                    R.id.acknowledge_custom_tabs_layout,
                    R.id.approve_custom_tabs_btn_reject,
                    R.id.approve_custom_tabs_btn_approve)
        }

        /**
         * Builds the broadcast that the toolbar fires on click. actionSource also serves as the
         * request code, and the PendingIntent is created with FLAG_UPDATE_CURRENT. Two calls with
         * the same actionSource, for example 1 for feed A and then 1 for feed B, therefore share
         * one PendingIntent, and the second call replaces the extras of the first.
         */
        @JvmStatic
        fun createActionIntent(context: Context,
                               actionSource: Int,
                               feedId: String?,
                               channelId: String?,
                               position: String?,
                               location: String?,
                               profileId: String?): PendingIntent {
            val intent = Intent(context, CustomTabBroadcastReceiver::class.java)
            // These extra keys must match the keys onReceive and resolveFeed read back.
            // ApproveDialogActivity is started with the same keys.
            intent.putExtra("com.weldatra.advodroid.customtabs.ACTION_SOURCE", actionSource)
            intent.putExtra("com.weldatra.advodroid.customtabs.FEED_ID", feedId)
            intent.putExtra("position", position)
            intent.putExtra("location", location)
            intent.putExtra("profile_id", profileId)
            intent.putExtra("com.weldatra.advodroid.customtabs.CHANNEL_ID", channelId)
            // Mutable, as the browser fills in the page url and the clicked view id.
            val mutabilityFlag = if (Util.isAndroid12OrAbove()) PendingIntent.FLAG_MUTABLE else null
            // On older Android versions mutabilityFlag is null, so only FLAG_UPDATE_CURRENT is
            // passed.
            return PendingIntent.getBroadcast(context,
                    actionSource,
                    intent,
                    if (mutabilityFlag != null) PendingIntent.FLAG_UPDATE_CURRENT or mutabilityFlag else PendingIntent.FLAG_UPDATE_CURRENT)
        }

        /**
         * Returns null when there is no feed or it has no attributes. The caller then passes null
         * views to the session.
         */
        @JvmStatic
        fun createRemoteViews(context: Context, feed: Feed?): RemoteViews? {
            if (feed == null || feed.attributes == null) {
                return null
            }
            // Each call starts from the layout's default state, so a view is only shown, hidden or
            // filled when its condition below holds.
            remoteViews = RemoteViews(context.packageName, R.layout.remote_view)
            // A null publicationState counts as published. Any other value, such as a draft state,
            // shows the status text.
            if (feed.attributes.publicationState != null
                    && !"published".contentEquals(feed.attributes.publicationState)) {
                // Unpublished content shows its state instead of the reactions
                remoteViews?.setViewVisibility(R.id.status_container, View.VISIBLE)
                remoteViews?.setViewVisibility(R.id.reaction_container, View.GONE)
                remoteViews?.setTextViewText(R.id.status_text, feed.attributes.publicationStateString)
            } else {
                // The feature flag picks between two icon sets, thumb or heart, for the same like
                // state.
                if (CacheManager.instance.featureFlagCacheManager.isNewFoundationThumbIconEnabled) {
                    remoteViews?.setImageViewResource(R.id.heart_icon,
                            if (feed.attributes.isLiked) R.drawable.ic_thumb_up_filled else R.drawable.ic_thumb_up_unfilled)
                } else {
                    remoteViews?.setImageViewResource(R.id.heart_icon,
                            if (feed.attributes.isLiked) R.drawable.ic_like_filled else R.drawable.ic_like_unfilled)
                }
                // A liked item gets the highlight color on both the icon and the count.
                if (feed.attributes.isLiked) {
                    remoteViews?.setInt(R.id.heart_icon, "setColorFilter", AssetManager.getHighlightColor(context))
                    remoteViews?.setTextColor(R.id.like_count, AssetManager.getHighlightColor(context))
                }
                // Missing reaction counts read as 0. A count of 0 leaves the like_count text at
                // its layout default, while 12 writes "12".
                val likes = feed.attributes?.reactionCounts?.likes ?: 0
                if (likes > 0) {
                    remoteViews?.setTextViewText(R.id.like_count, likes.toString())
                }
                remoteViews?.setImageViewResource(R.id.bookmark_icon,
                        if (feed.attributes.isBookmarked) R.drawable.ic_bookmark_fill else R.drawable.ic_bookmark_unfill)
                if (feed.attributes.isBookmarked) {
                    remoteViews?.setInt(R.id.bookmark_icon, "setColorFilter", AssetManager.getHighlightColor(context))
                }
                // The comment count is written only when it is non-blank. An item that cannot take
                // comments has the whole container hidden, so its click id never fires.
                if (feed.commentable) {
                    val commentCount = feed.commentCount
                    if (!commentCount.isNullOrBlank()) {
                        remoteViews?.setTextViewText(R.id.comment_count, feed.commentCount)
                    }
                } else {
                    remoteViews?.setViewVisibility(R.id.comments_container, View.GONE)
                }
            }
            // Share is hidden when sharing is not allowed. Otherwise it is highlighted when the
            // item has already been shared.
            if (!feed.canShare) {
                remoteViews?.setViewVisibility(R.id.share_icon, View.GONE)
            } else if (feed.isSharedToSocialNetworks()) {
                remoteViews?.setInt(R.id.share_icon, "setColorFilter", AssetManager.getHighlightColor(context))
            }
            // Acknowledgement has two layouts. When the button is enabled, the tinted button and
            // its label replace the feed actions. Otherwise the acknowledged label shows with an
            // image, left-aligned in grey.
            if (feed.attributes.acknowledgement != null) {
                remoteViews?.setViewVisibility(R.id.approve_acknowledge_container, View.VISIBLE)
                remoteViews?.setViewVisibility(R.id.acknowledge_custom_tabs_layout, View.VISIBLE)
                // decodeResource is only used, and asserted non-null with !!, in the enabled
                // branch.
                val background = BitmapFactory.decodeResource(context.resources, R.drawable.bg_ack_button_white)
                if (feed.enableAcknowledgeButton()) {
                    remoteViews?.setTextViewText(R.id.acknowledge_custom_tabs_text,
                            feed.attributes.acknowledgement.label)
                    remoteViews?.setViewVisibility(R.id.acknowledge_label_img, View.GONE)
                    remoteViews?.setViewVisibility(R.id.feed_action_container, View.GONE)
                    val buttonColor = AssetManager.getButtonColor(context)
                    val tintedBackground = tintBitmap(background!!, buttonColor)
                    remoteViews?.setImageViewBitmap(R.id.acknowledge_custom_tabs_button, tintedBackground)
                } else {
                    remoteViews?.setInt(R.id.acknowledge_label_layout, "setGravity", Gravity.START)
                    remoteViews?.setViewVisibility(R.id.acknowledge_label_img, View.VISIBLE)
                    remoteViews?.setTextViewText(R.id.acknowledge_label_title,
                            feed.attributes.acknowledgement.ackedLabel)
                    remoteViews?.setTextColor(R.id.acknowledge_label_title, context.getColor(R.color.grey_90))
                    remoteViews?.setViewVisibility(R.id.acknowledge_custom_tabs_layout, View.GONE)
                }
            }
            // This block runs after the acknowledgement block and writes the same
            // acknowledge_label_title. When an item has both, the approval text is what shows.
            if (feed.attributes.approval != null) {
                remoteViews?.setViewVisibility(R.id.feed_action_container, View.GONE)
                remoteViews?.setViewVisibility(R.id.approve_acknowledge_container, View.VISIBLE)
                // Upper-casing lets "approved", "Approved" and "APPROVED" all match the same
                // branch.
                val approvalState = feed.attributes.approval.approvalState.uppercase()
                if (approvalState == "REJECTED") {
                    remoteViews?.setTextViewText(R.id.acknowledge_label_title,
                            feed.attributes.approval.getCompleteLabel())
                    remoteViews?.setImageViewResource(R.id.acknowledge_label_img, R.drawable.ic_cancel)
                } else if (approvalState == "APPROVED") {
                    remoteViews?.setTextViewText(R.id.acknowledge_label_title,
                            feed.attributes.approval.getCompleteLabel())
                    remoteViews?.setImageViewResource(R.id.acknowledge_label_img, R.drawable.ic_check_circle)
                } else {
                    remoteViews?.setTextViewText(R.id.acknowledge_label_title,
                            ContextCompat.getString(context, R.string.notification_center_approval_title))
                    remoteViews?.setViewVisibility(R.id.approve_layout, View.VISIBLE)
                    val buttonColor = AssetManager.getButtonColor(context)
                    val background = BitmapFactory.decodeResource(context.resources, R.drawable.bg_approve_button)
                    val tintedBackground = tintBitmap(background!!, buttonColor)
                    remoteViews?.setImageViewBitmap(R.id.approve_custom_tabs_btn_approve_bg, tintedBackground)
                    remoteViews?.setTextViewText(R.id.approve_custom_tabs_btn_approve_label,
                            feed.attributes.approval.approveAction?.buttonText)
                    remoteViews?.setTextViewText(R.id.approve_custom_tabs_btn_reject_label,
                            feed.attributes.approval.rejectAction?.buttonText)
                }
            }
            return remoteViews
        }

        /**
         * Rebuilds the toolbar of the current Custom Tabs session from the cached feed. It does
         * nothing when feedId is null, when the cache has no entry for it, or when no session is
         * available.
         */
        @JvmStatic
        fun updateSession(feedId: String?,
                          channelId: String?,
                          position: String?,
                          location: String?,
                          profileId: String?) {
            feedId?.let {
                (Cache.getInstance().feedCache.get(feedId) as Feed?)?.run {
                    CustomTabActivityHelper.getInstance()?.getOrCreateSession()?.let {
                        // The new action intent uses source 1, so later clicks on the rebuilt
                        // toolbar reach the click-dispatch branch of onReceive. Its FEED_ID is the
                        // feed's id taken from the cached object.
                        it.setSecondaryToolbarViews(createRemoteViews(WeldaTraApplication.getInstance(),
                                this),
                                getClickableIds(),
                                createActionIntent(WeldaTraApplication.getInstance(),
                                        1,
                                        this.id,
                                        channelId,
                                        position,
                                        location,
                                        profileId))
                    }
                }
            }
        }

        /**
         * Recolors a bitmap with SRC_IN, which keeps each pixel's alpha and replaces its color
         * with the given one. The button shape stays and only its fill changes. The working bitmap
         * is cut from the original at width - 1 by height - 1, so a 100x40 source gives 99x39.
         */
        fun tintBitmap(originalBitmap: Bitmap, color: Int): Bitmap {
            val height = originalBitmap.height
            val width = originalBitmap.width
            val mutableBitmap: Bitmap = Bitmap.createBitmap(originalBitmap, 0, 0, width - 1, height - 1)
            val paint = Paint()
            val filter: ColorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
            paint.colorFilter = filter
            val canvas = Canvas(mutableBitmap)
            canvas.drawBitmap(mutableBitmap, 0f, 0f, paint)
            return mutableBitmap
        }
    }

    /**
     * Reads the cache only while no feed is held yet. Once feed is set, later calls return it
     * without looking at the intent. Without extras, or without a FEED_ID, the result is whatever
     * feed already holds, which may be null.
     */
    fun resolveFeed(intent: Intent): Feed? {

        val bundle: Bundle? = intent.extras

        return when {
            feed == null && bundle != null -> {

                val feedId: String? = bundle.getString("com.weldatra.advodroid.customtabs.FEED_ID")
                feedId?.let {
                    // The cache lookup is cast to Feed?, so a miss leaves feed null.
                    feed = Cache.getInstance().feedCache.get(feedId) as Feed?
                }
                feed
            }
            else -> {
                feed
            }
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Every branch below depends on extras, so a broadcast without them is ignored before any
        // injection happens.
        if (intent.extras == null) {
            return
        }

        // The data string carries the page url. The click branch requires it to be non-null.
        val sourceUrl = intent.dataString
        val feed = resolveFeed(intent)
        this.feed = feed
        val bundle = intent.extras
        // Must run before any branch that uses the injected repository, job manager, event queue
        // or cache manager.
        WeldaTraApplication.getInjectionComponent().injectCustomTabBroadcastReceiver(this)
        val screenLocation = intent.getStringExtra("location")
        val position = intent.getStringExtra("position")
        val profileId = intent.getStringExtra("profile_id")
        val channelId = intent.getStringExtra("com.weldatra.advodroid.customtabs.CHANNEL_ID")
        // -1 is the fallback when the extra is missing. It matches neither branch, so the
        // broadcast does nothing.
        val actionSource = intent.getIntExtra("com.weldatra.advodroid.customtabs.ACTION_SOURCE", -1)
        val actionId = intent.getIntExtra("android.support.customtabs.extra.EXTRA_REMOTEVIEWS_CLICKED_ID", -1)
        val session = CustomTabActivityHelper.getInstance()
        when {
            // Source 2 only refreshes the toolbar, and only when a session exists. It passes
            // attributes.id as the key for the cache lookup.
            session?.getOrCreateSession() != null && actionSource == 2 -> {
                updateSession(
                    this.feed?.attributes?.id,
                    channelId,
                    position,
                    screenLocation,
                    profileId
                )
            }

            sourceUrl != null && actionSource == 1 -> {
                // Click on one of the secondary toolbar views
                feed?.let {
                    // Each branch changes the held feed object directly before posting or queueing
                    // work. Events and jobs carry JSON snapshots taken after the change.
                    when(actionId) {
                        R.id.like_container -> {
                            val eventType = ApplicationConstants.UpdateEventType.LIKE
                            // The like is handled only when promptIfRestricted returns true.
                            // Otherwise nothing changes.
                            if (UserUtils.promptIfRestricted(eventType)) {
                                // Missing reaction counts are created fresh and the base count
                                // stays 0. For example, liked with 3 likes becomes 2 and unliked.
                                // Unliked with 3 becomes 4 and liked.
                                var likeCount = 0
                                if (it.attributes.reactionCounts != null) {
                                    likeCount = it.attributes.reactionCounts.likes
                                } else {
                                    it.attributes.reactionCounts = ReactionCounts()
                                }
                                if (it.attributes.isLiked) {
                                    it.attributes.reactionCounts.likes = likeCount - 1
                                    it.attributes.isLiked = false
                                } else {
                                    it.attributes.reactionCounts.likes = likeCount + 1
                                    it.attributes.isLiked = true
                                }
                                CommonTrackingUtil.trackReaction(FeedTrackEvent()
                                        .setItemType(screenLocation)
                                        .setMembershipId("ADV:Reaction:tap")
                                        .setProfileId(it.id)
                                        .setRead(it.isFeatured)
                                        .setChannelId(it.feedItemId)
                                        .setCategory(channelId)
                                        .setName("-1")
                                        .setContentId(profileId)
                                        .setFeedItemId(if (it.attributes.isLiked) "like" else "unlike")
                                        .setTok(FeedDataUtil.getLikeCount(it).toString()))
                                // The posted event carries the feed as JSON after the toggle, so
                                // listeners get the new like state and count.
                                EventBus.getDefault().post(UpdateFeedItemEvent(eventType, JsonUtil.toJson(it), true))

                                // position arrives as a string. "7" becomes 7, while null or a
                                // value like "abc" leaves pos at 0, because the
                                // NumberFormatException is swallowed.
                                var pos = 0
                                position?.let {
                                    try {
                                        pos = position.toInt()
                                    } catch (e: NumberFormatException) {
                                    }
                                }
                                // The repository update is subscribed with no handlers and its
                                // disposable is kept in the global composite. The LikeContentJob
                                // is queued next for the same item and state.
                                mGlobalCompositeDisposable.add(mFeedRepository.likeFeed(it.attributes.feedItemId,
                                        it.attributes.isLiked,
                                        it)
                                        .subscribe())
                                mApiJobManagerHandler.jobManager.addJobInBackground(LikeContentJob(StateManager.appStateIdentifier,
                                        StateManager.sessionId.orEmpty(),
                                        it.attributes.feedItemId,
                                        it.attributes.id,
                                        it.attributes.isLiked,
                                        JsonUtil.toJson(it),
                                        pos,
                                        screenLocation,
                                        profileId,
                                        channelId))
                            }
                        }
                        R.id.bookmark_icon -> {
                            // initialStatus is captured before the flip, so !initialStatus is the
                            // new state everywhere below: tracking, repository and job.
                            val initialStatus = it.attributes.isBookmarked
                            it.attributes.isBookmarked = !initialStatus

                            CommonTrackingUtil.trackBookmark(!initialStatus,
                                    screenLocation,
                                    channelId,
                                    it.attributes.subjectId,
                                    it.id,
                                    it.attributes.feedItemId,
                                    position,
                                    profileId,
                                    it.isFeatured,
                                    mCacheManager.getChannelName(channelId))
                            val eventType = ApplicationConstants.UpdateEventType.BOOKMARK
                            val eventData = JsonUtil.toJson(it)
                            EventBus.getDefault().post(UpdateFeedItemEvent(eventType, eventData, true))

                            mFeedRepository.bookmarkFeed(it.attributes.feedItemId, !initialStatus, it).subscribe()
                            mApiJobManagerHandler.jobManager.addJobInBackground(BookmarkContentJob(StateManager.appStateIdentifier,
                                    StateManager.sessionId.orEmpty(),
                                    it.attributes.feedItemId,
                                    it.attributes.id,
                                    !initialStatus,
                                    JsonUtil.toJson(it),
                                    position, screenLocation, profileId, channelId))
                        }
                        R.id.comments_container -> {
                            // Opening comments needs both a ready event queue and
                            // promptIfRestricted returning true.
                            if (mEventQueue.isReady(EventQueue.pauseEvent)
                                    && UserUtils.promptIfRestricted(ApplicationConstants.UpdateEventType.COMMENTS)) {
                                CommonTrackingUtil.trackReaction(FeedTrackEvent()
                                        .setItemType(screenLocation)
                                        .setMembershipId("ADV:Comment:tap")
                                        .setProfileId(it.id)
                                        .setChannelId(it.feedItemId)
                                        .setCategory(channelId)
                                        .setName(position)
                                        .setContentId(profileId))
                                val intent: Intent = CommentsWebViewActivity.createIntent(
                                        context,
                                        it.attributes.id,
                                        it.attributes.feedItemId,
                                        "",
                                        "",
                                        "",
                                        ""
                                )
                                // The receiver's context is not an activity, so activities started
                                // from here need FLAG_ACTIVITY_NEW_TASK.
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                context.startActivity(intent)
                            }
                        }
                        R.id.overflow_icon -> {
                            if (mEventQueue.isReady(EventQueue.pauseEvent)) {
                                // The flag is set on the application before the overflow sheet
                                // activity starts.
                                WeldaTraApplication.getInstance().permissionRequestPending = true
                                val shareIntent = ShareIntentBlankActivity.createShareIntentWithFlags(
                                        context,
                                        it.id,
                                        channelId,
                                        ApplicationConstants.BottomSheetDialogType.OVERFLOW_MENU,
                                        false,
                                        false,
                                        screenLocation,
                                        "-1",
                                        profileId)
                                shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                context.startActivity(shareIntent)
                            }
                        }
                        R.id.share_icon -> {
                            if (UserUtils.promptIfRestricted(ApplicationConstants.UpdateEventType.SHARE)
                                    && Util.isNetworkAvailable(context, true, false)) {
                                // A null share list is replaced by a new list. After the removeAt
                                // below, the feed holds an empty list instead of null.
                                val sharedNetworks: MutableList<String> = it.sharedToSocialNetworks ?: mutableListOf()
                                // The entry at index 0 exists only while updateSession rebuilds
                                // the toolbar from the cache. removeAt(0) takes it off again
                                // before tracking and the share drawer start.
                                sharedNetworks.add(0, "")
                                it.sharedToSocialNetworks = sharedNetworks
                                updateSession(
                                    this.feed?.attributes?.id,
                                    channelId,
                                    position,
                                    screenLocation,
                                    profileId
                                )
                                it.sharedToSocialNetworks.removeAt(0)
                                CommonTrackingUtil.trackReaction(FeedTrackEvent(
                                        screenLocation,
                                        "ADV:ShareButton:tap",
                                        it.id,
                                        it.feedItemId,
                                        channelId,
                                        null,
                                        "-1",
                                        profileId,
                                        it.isFeatured))
                                // The share drawer gets the FEED_ID extra from the incoming
                                // broadcast, not an id taken from the feed object.
                                var shareIntentWithFlags = ShareIntentBlankActivity.createShareIntentWithFlags(
                                        context,
                                        bundle?.getString("com.weldatra.advodroid.customtabs.FEED_ID"),
                                        channelId,
                                        ApplicationConstants.BottomSheetDialogType.SHARE_DRAWER,
                                        true, true,
                                        screenLocation,
                                        "-1",
                                        profileId)
                                shareIntentWithFlags.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                context.startActivity(shareIntentWithFlags)
                            }
                        }
                        R.id.acknowledge_custom_tabs_layout -> {
                            if (mEventQueue.isReady(EventQueue.pauseEvent)) {
                                // Nothing happens when the acknowledge button is not enabled, even
                                // though the layout is clickable.
                                if (it.enableAcknowledgeButton()) {
                                    var request: Request? = null
                                    if (it.attributes.acknowledgement.action != null) {
                                        request = it.attributes.acknowledgement.action?.request
                                    }
                                    // The acknowledged state is written and the feed is put back
                                    // in the cache under attributes.id before updateSession. The
                                    // rebuild reads that key, so the toolbar switches to the
                                    // acknowledged layout.
                                    it.attributes.acknowledgement.acknowledgedAt = "1"
                                    Cache.getInstance().feedCache.put(it.attributes.id, it)
                                    updateSession(
                                        this.feed?.attributes?.id,
                                        channelId,
                                        position,
                                        screenLocation,
                                        profileId
                                    )
                                    // endpoint and method come from the acknowledgement action's
                                    // request and are null when it has no action.
                                    mApiJobManagerHandler.jobManager.addJobInBackground(AcknowledgeNotificationJob(request?.endpoint,
                                            request?.method,
                                            AssistantEvent.EventType.TODO,
                                            it.attributes.id,
                                            position,
                                            screenLocation,
                                            profileId,
                                            channelId))
                                }
                            }
                        }
                        // Reject and approve open the same dialog activity with the same extras.
                        // Only KEY_IS_APPROVE differs, false here and true for approve.
                        R.id.approve_custom_tabs_btn_reject -> {
                            if (mEventQueue.isReady(EventQueue.pauseEvent)) {
                                val approveDialogIntent = Intent(context.applicationContext, ApproveDialogActivity::class.java)
                                approveDialogIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                approveDialogIntent.putExtra("com.weldatra.advodroid.customtabs.FEED_ID", it.attributes.id)
                                approveDialogIntent.putExtra("position", position)
                                approveDialogIntent.putExtra("location", screenLocation)
                                approveDialogIntent.putExtra("profile_id", profileId)
                                approveDialogIntent.putExtra("com.weldatra.advodroid.customtabs.CHANNEL_ID", channelId)
                                approveDialogIntent.putExtra("com.weldatra.advodroid.customtabs.KEY_IS_APPROVE", false)
                                context.startActivity(approveDialogIntent)
                            }
                        }
                        R.id.approve_custom_tabs_btn_approve -> {
                            if (mEventQueue.isReady(EventQueue.pauseEvent)) {
                                val approveDialogIntent = Intent(context.applicationContext, ApproveDialogActivity::class.java)
                                approveDialogIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                approveDialogIntent.putExtra("com.weldatra.advodroid.customtabs.FEED_ID", it.attributes.id)
                                approveDialogIntent.putExtra("position", position)
                                approveDialogIntent.putExtra("location", screenLocation)
                                approveDialogIntent.putExtra("profile_id", profileId)
                                approveDialogIntent.putExtra("com.weldatra.advodroid.customtabs.CHANNEL_ID", channelId)
                                approveDialogIntent.putExtra("com.weldatra.advodroid.customtabs.KEY_IS_APPROVE", true)
                                context.startActivity(approveDialogIntent)
                            }
                        }
                        else -> {

                        }
                    }
                }
            }
            else -> {

            }

        }

    }
}
