/*
 * Shows a post's overflow menu as a bottom sheet with Compose content, built from a Feed looked up
 * in the shared feed cache by the id in the fragment arguments. onCreateDialog reads the
 * arguments, records a menu-tap event, pushes the cached feed and session flags into
 * PostDetailViewModel, and hands the dialog to setupCustomDialog; if the item is not cached, the
 * sheet schedules its own dismissal. The Compose content observes the view model's UI state and
 * sends taps to handlers that open the editor, a channel deep link, a liker's profile, the full
 * likes list, or a flag confirmation, and most of these record a tracking event. Several handlers
 * act only when EventQueue reports ready for a pause or debounce event. On detach the sheet posts
 * a share-dialog close event and cancels the view model's calls.
 */
package com.weldatra.advodroid.ui.common.overflowmenu.fragments

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.weldatra.advodroid.ApplicationConstants
import com.weldatra.advodroid.R
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.analytics.BehaviorAnalytics
import com.weldatra.advodroid.analytics.tracking.CommonTrackingUtil
import com.weldatra.advodroid.analytics.tracking.FeedTrackEvent
import com.weldatra.advodroid.api.model.ReactionsResponse
import com.weldatra.advodroid.api.model.feed.ContentChannelInfo
import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.contentlists.ContentListActivity
import com.weldatra.advodroid.deeplinking.DeeplinkHandler
import com.weldatra.advodroid.deeplinking.router.Route
import com.weldatra.advodroid.deeplinking.router.RouteHelper
import com.weldatra.advodroid.events.ShareDialogEvent
import com.weldatra.advodroid.job.ApiJobManagerHandler
import com.weldatra.advodroid.submitcontent.SubmitContentActivity
import com.weldatra.advodroid.ui.common.overflowmenu.fragments.ui.FeedInfoBottomSheetContent
import com.weldatra.advodroid.userprofile.SessionManager
import com.weldatra.advodroid.userprofile.UserProfileActivity
import com.weldatra.advodroid.util.Cache
import com.weldatra.advodroid.util.EventQueue
import com.weldatra.advodroid.util.feed.FeedDataUtil
import com.weldatra.advodroid.util.ui.SnackBarUtils
import com.weldatra.advodroid.util.ui.UIUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.jvm.JvmField
import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.EventBus

/**
 * OverFlow Menu using the Compose UI
 */

@AndroidEntryPoint
class BottomSheetOverFlowMenu : Hilt_BottomSheetOverFlowMenu() {

    /**
     * These argument values are filled in onCreateDialog. They stay null when no arguments bundle
     * is set, and a null feedItemId sends onCreateDialog straight to dismissal.
     */
    private var feedItemId: String? = null
    private var location: String? = null
    private var profileId: String? = null
    private var contentChannelId: String? = null
    private var position: String? = null
    /**
     * Holds the cached Feed found for feedItemId in onCreateDialog. reportPost and the flag
     * dialog's confirm button do nothing while it is null.
     */
    private var feed: Feed? = null
    /**
     * Assigned only in onCreateDialog. onDetach checks isInitialized because the fragment can
     * detach before a dialog is ever created.
     */
    lateinit var mViewModel: PostDetailViewModel

    /**
     * Hilt injects this field. While it is null, shouldIncludeChannel compares contentChannelId
     * against null, so a null contentChannelId counts as the default channel and is left out.
     */
    @JvmField
    @Inject
    var cacheManager: CacheManager? = null

    @JvmField
    @Inject
    var apiJobManagerHandler: ApiJobManagerHandler? = null


    /**
     * Gates openChannel and submitContent. While it is null, both comparisons fail, so those
     * actions are skipped.
     */
    @JvmField
    @Inject
    var eventQueue: EventQueue? = null

    companion object {
        /**
         * Creates the sheet without arguments. Callers must set a bundle with the keys read in
         * onCreateDialog, or the sheet dismisses itself.
         */
        @JvmStatic
        fun newInstance() = BottomSheetOverFlowMenu()
    }

    /**
     * Supplies the style used for the dialog this fragment creates.
     */
    override fun getTheme() : Int {
        return R.style.BottomSheetDialogTheme
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // The ViewModel is scoped to this fragment and must be assigned before updateFeedState
        // below. onDetach also reads it, but only once it has been assigned here.
        mViewModel = ViewModelProvider(this)[PostDetailViewModel::class.java]
        // Each value is read untyped and cast, so a non-String value under one of these keys
        // throws ClassCastException.
        feedItemId = arguments?.get("feed_item_id") as String?
        profileId = arguments?.get("profile_id") as String?
        contentChannelId = arguments?.get("content_channel_id") as String?
        location = arguments?.get("location") as String?
        position = arguments?.get("position") as String?

        trackMenuTap()
        // The menu is built only for an id whose Feed is in the in-memory feed cache. A missing id
        // or a cache miss falls through to the dismissal below.
        feedItemId?.let { id ->
            val cachedFeed = Cache.getInstance().feedCache[id] as Feed?
            feed = cachedFeed
            cachedFeed?.let {
                mViewModel.updateFeedState(
                    feed = it,
                    SessionManager.isActive(requireContext()),
                    SessionManager.isRegistering(requireContext()),
                    SessionManager.isGuest(requireContext())
                )
                // Returning here means the dismissal scheduled below runs only when no cached feed
                // was found.
                return setupCustomDialog(super.onCreateDialog(savedInstanceState), id, it)
            }
        }
        // Dismissal goes through UIUtil.runOnLifecycle with this fragment's lifecycle and allows
        // state loss. A plain dialog is still returned because onCreateDialog must return one.
        UIUtil.runOnLifecycle(lifecycle){dismissAllowingStateLoss()}

        return super.onCreateDialog(savedInstanceState)
    }
    /**
     * Returns true only when location is neither "bookmarks" nor "recent_activity" and
     * contentChannelId differs from the default channel id. For example, location "channel",
     * channel "c1" and default "c0" give true. The like handlers use this to decide whether the
     * event category carries the channel.
     */
    fun shouldIncludeChannel(): Boolean {
        return !StringUtils.equals(location, "bookmarks") && !StringUtils.equals(location, "recent_activity") &&
                !StringUtils.equals(contentChannelId, cacheManager?.programDataCacheManager?.defaultContentChannelId)
    }
    fun setupCustomDialog(dialog: Dialog, feedId: String, feed: Feed) : Dialog {
            // The Compose tree reads uiState on each recomposition. The callbacks capture the feed
            // passed in here rather than the fragment field.
            val composeView = ComposeView(requireContext()).apply {
                // Set the content using setContent { }
                setContent {
                    // Observe ViewModel state
                    val uiState = mViewModel.getUiState().collectAsState().value

                    // Display the compose function
                    FeedInfoBottomSheetContent(
                        uiState = uiState,
                        onEditClicked = { submitContent(feed) },
                        onChannelItemClicked = { channelInfo ->
                            openChannel(requireContext(), channelInfo)
                        },
                        onLikeClicked = { reaction ->
                            openReactionProfile(reaction, feed)
                        },
                        onMoreLikesClicked = {
                            showLikesList(feed)
                        },
                        onFlagPostClicked = {
                            reportPost()
                        }
                    )
                }
            }
            // Peek height and the view model loads wait for the show listener, because the sheet
            // view is measured only once the dialog is shown.
            dialog.setContentView(composeView)
            dialog.setOnShowListener { dialogInterface ->
                val bottomSheet = dialogInterface as BottomSheetDialog
                // Finds the sheet frame by the Material design_bottom_sheet id. The cast fails if
                // that view is missing or is not a FrameLayout, and the listener's cast requires a
                // BottomSheetDialog.
                val sheet = bottomSheet.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
                val behavior = bottomSheet.behavior
                // Setting the peek height to the sheet's own height makes the collapsed state show
                // the whole sheet.
                behavior.peekHeight = sheet.height
                // Asks the containers two levels up to lay out again, so they use the new peek
                // height.
                sheet.parent.parent.requestLayout()
                // Runs on every show and passes both the id and the feed to the view model.
                mViewModel.likePost(feedId, feed)
                // Stats are loaded only for the viewer's own post, that is, when the feed's
                // authorId equals StateManager.profileId.
                if (feed.attributes != null && StringUtils.equals(feed.attributes.authorId, StateManager.profileId)) {

                    mViewModel.loadStats(feedId)
                }
            }
        return dialog
    }


    /**
     * Acts only when eventQueue reports ready for the pause event, and that check also gates the
     * tracking.
     */
    private fun openChannel(context: Context, channelInfo: ContentChannelInfo) {
        if (eventQueue?.isReady(EventQueue.pauseEvent) == true) {
            val deeplinkIntent = DeeplinkHandler.createIntent(context)
            // The link is the explore route plus "/" and the channel id. For example, explore link
            // L and channel "42" give L/42.
            val uri = Uri.parse(RouteHelper.buildLinkForType(Route.RouteType.EXPLORE, null) + "/" + channelInfo.id)
            deeplinkIntent.data = uri
            context.startActivity(deeplinkIntent)
            // Tracking is sent only when feedItemId is set. The feed is read again from the cache
            // here instead of using the field.
            feedItemId?.let {
                val feed = Cache.getInstance().feedCache[it] as Feed?
                val event = FeedTrackEvent(
                    location,
                    "ADV:ContentCard:Menu:Channel:tap",
                    position
                )
                // Fields are first filled from the arguments and the channel, then overwritten
                // from the cached feed when one exists. profileId is cleared first, so it stays
                // null on a cache miss.
                event.itemType = location
                event.category = channelInfo.id
                event.action = channelInfo.name
                event.profileId = null
                event.name = position
                event.contentId = profileId

                feed?.let {
                    event.channelId = it.feedItemId
                    event.isRead = it.isFeatured
                    event.profileId = it.id
                }

                CommonTrackingUtil.trackLikes(event)
            }
        }
    }

    private fun submitContent(feed: Feed?) {
        // Does nothing when the feed is null, when its attributes id is null, or when eventQueue
        // is null or not ready.
        if (feed == null
            || feed.attributes.id == null
            || eventQueue?.isReady( EventQueue.pauseEvent) != true
        ) {
            return
        }
        SubmitContentActivity.startEdit(requireContext(), feed)
    }

    private fun reportPost() {
        // Copies the property to a local so the null check smart-casts.
        val feed = feed
        if(feed != null) {
            val builder = BehaviorAnalytics.newBuilder()
                .addProperty("content_id", feed.id)
                .addProperty("location", location)
            // The report tap is recorded before the confirmation dialog. The dialog appears only
            // while the fragment still has an activity.
            builder.track("ADV:ContentCard:Menu:Report:tap")
            activity?.let{
                showFlagConfirmDialog(it)
            }
        }
    }

    private fun openReactionProfile(reaction: ReactionsResponse.Reaction?, feed: Feed) {
        // Uses the process-wide EventQueue from getOrCreate with the debounce event, not the
        // injected eventQueue.
        if(EventQueue.getOrCreate().isReady(EventQueue.debounceEvent)) {
            // A null reaction shows the 404 error message instead of opening a profile.
            if (reaction == null) {
                SnackBarUtils.show(
                    activity,
                    getString(R.string.api_404_error),
                    0
                )
            } else {
                startActivity(
                    UserProfileActivity.createIntent(
                        requireActivity(),
                        reaction.userId
                    )
                )

                // Here the event's third argument is the liker's userId.
                val event = FeedTrackEvent(
                    location,
                    "ADV:ContentCard:Likes:Profile:tap",
                    reaction.userId
                )
                event.channelId = feed.feedItemId
                event.profileId = feed.id
                event.name = position
                // The channel is reported only when shouldIncludeChannel allows it.
                event.category = if(shouldIncludeChannel()){
                    contentChannelId
                }
                else{
                    null
                }

                CommonTrackingUtil.trackLikes(event)
            }
        }
    }


    /**
     * Opens the likes list with the feed's like count as a string and the current profile id,
     * under the same debounce gate.
     */
    fun showLikesList(feed: Feed) {
        if(EventQueue.getOrCreate().isReady(EventQueue.debounceEvent)) {

            startActivity(
                ContentListActivity.createFeedIntent(
                    activity,
                    feed.feedItemId,
                    feed.id,
                    ApplicationConstants.ContentListType.LIKE,
                    FeedDataUtil.getLikeCount(feed).toString(),
                    StateManager.profileId
                )
            )

            // Here the third argument is profileId from the arguments, unlike the reaction
            // handler.
            val event = FeedTrackEvent(
                location,
                "ADV:ContentCard:Likes:seeall",
                profileId
            )
            event.channelId = feed.feedItemId
            event.profileId = feed.id
            event.name = position
            event.category = if(shouldIncludeChannel()){
                contentChannelId
            }
            else{
                null
            }

            CommonTrackingUtil.trackLikes(event)
        }
    }


    override fun onDetach() {
        // Posting CLOSE on the default EventBus tells subscribers that the sheet went away. It is
        // posted on every detach, including after the sheet dismisses itself for a missing feed.
        val event = ShareDialogEvent(ApplicationConstants.ShareDialogEventType.CLOSE)
        EventBus.getDefault().post(event)
        // The call cancels only when onCreateDialog has assigned the view model.
        if (::mViewModel.isInitialized) {
            mViewModel.cancelCalls()
        }
        super.onDetach()
    }

    /**
     *  This function no use, if any need of parent's state restoration.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
    }

    fun showFlagConfirmDialog(activity: FragmentActivity) {
        // The dialog is built on the given activity rather than on this fragment.
        val flagConfirmBuilder = AlertDialog.Builder(activity, R.style.AlertDialogTheme)

        // Being non-cancelable forces the user to press cancel or flag.
        flagConfirmBuilder.setCancelable(false)
        flagConfirmBuilder.setTitle(activity.getString(R.string.feed_card_drawer_post_title))
        flagConfirmBuilder.setMessage(activity.getString(R.string.feed_card_drawer_post_message))
        flagConfirmBuilder.setNegativeButton(R.string.feed_card_drawer_post_cancel_button) { confirmDialog, _ ->
            confirmDialog.dismiss()
        }

        // The confirm button reads the feed field again and does nothing if it is null.
        flagConfirmBuilder.setPositiveButton(R.string.feed_card_drawer_post_flag_button) { _, _ ->
            val feed = feed
            if (feed != null) {
                val builder = BehaviorAnalytics.newBuilder()
                    .addProperty("content_id", feed.id)
                    .addProperty("location", location)
                builder.track("ADV:ContentCard:Menu:Report:Confirm:tap")
                // flagPost receives three callbacks. The first tracks success and shows the
                // success message. The second and third both track the error event, but show the
                // already-flagged and the general error message respectively.
                mViewModel.flagPost(feed.id, {
                    BehaviorAnalytics.newBuilder()
                        .addProperty("content_id", feed.id)
                        .addProperty("location", location)
                        .track("ADV:ContentCard:Menu:Report:Confirm:success")
                    SnackBarUtils.show(
                        activity,
                        getString(R.string.feed_card_drawer_post_success),
                        0
                    )
                }
                ,{
                    BehaviorAnalytics.newBuilder()
                        .addProperty("content_id", feed.id)
                        .addProperty("location", location)
                        .track("ADV:ContentCard:Menu:Report:Confirm:error")
                    SnackBarUtils.show(
                        activity,
                        getString(R.string.feed_card_drawer_post_error_already_flagged),
                        0
                    )
                }
                ,{
                    BehaviorAnalytics.newBuilder()
                        .addProperty("content_id", feed.id)
                        .addProperty("location", location)
                        .track("ADV:ContentCard:Menu:Report:Confirm:error")
                    SnackBarUtils.show(
                        activity,
                        getString(R.string.feed_card_drawer_post_error),
                        0
                    )
                })
            }
        }
        flagConfirmBuilder.create().show()
    }

    /**
     * Sends an event only when feedItemId is set and its Feed is cached. It must run after the
     * arguments are read, as onCreateDialog does.
     */
    fun trackMenuTap() {
        feedItemId?.let{
            val event = FeedTrackEvent(
                location,
                "ADV:ContentCard:Menu:tap",
                profileId
            )

            val feed = Cache.getInstance().feedCache[it] as Feed?

            feed?.let {
                event.channelId = it.feedItemId
                event.profileId = it.id
                event.name = position
                // The category is the channel id only when location is exactly "channel".
                event.category = if(StringUtils.equals(location, "channel")){
                    contentChannelId
                }
                else{
                    null
                }

                CommonTrackingUtil.trackLikes(event)
            }
        }
    }

    /**
     * Adds the fragment through a plain transaction commit. An IllegalStateException, such as a
     * commit after state is saved, is caught and printed, so the sheet silently does not appear.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)
            ft.commit()
        } catch (e : IllegalStateException){
            e.printStackTrace()
        }
    }

}
