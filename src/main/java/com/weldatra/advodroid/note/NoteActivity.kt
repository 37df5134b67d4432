/*
 * Shows one feed note in a screen that can be swiped down to dismiss. The note is looked up in an
 * in-memory cache by the "feed_id" intent extra. onCreate binds the note to the layout and builds
 * a Compose action bar whose callbacks all go to one ActionBottomBarClickHandler. It also observes
 * repository live data keyed by the note's databaseKey, so later changes run applyFeed, which
 * replaces the shared feed field, rebinds it and pushes it into ContentActionViewModel. EventBus
 * events are received only between onResume and onPause, and they either reset approval state or
 * reload the note from the cache.
 */
package com.weldatra.advodroid.note

import android.content.Intent
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.weldatra.advodroid.ApplicationConstants
import com.weldatra.advodroid.R
import com.weldatra.advodroid.activity.SwipeDismissActivity
import com.weldatra.advodroid.activityfeed.ui.ActionBottomBarClickHandler
import com.weldatra.advodroid.activityfeed.ui.ContentActionBar
import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.databinding.ActivityNoteBinding
import com.weldatra.advodroid.datarepository.feeds.FeedDataRepository
import com.weldatra.advodroid.deeplinking.util.DeeplinkBackstackManagment
import com.weldatra.advodroid.events.AssistantEvent
import com.weldatra.advodroid.events.CopyDialogShowEvent
import com.weldatra.advodroid.events.UpdateFeedItemEvent
import com.weldatra.advodroid.restrictions.RestrictionSettings
import com.weldatra.advodroid.util.Cache
import com.weldatra.advodroid.util.ui.SnackBarUtils
import com.weldatra.advodroid.util.ui.UIUtil
import com.weldatra.advodroid.util.ui.UtilColor
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class NoteActivity : Hilt_NoteActivity() {
    private lateinit var mViewBinding: ActivityNoteBinding
    lateinit var mViewModel: ContentActionViewModel
    private var disposables = CompositeDisposable()
    /**
     * Stays null when the extra is missing or blank, or when the cache has no entry. In that case
     * onCreate skips all binding and action bar setup, and the status bar keeps its colour.
     */
    private var feed: Feed? = null

    @Inject
    lateinit var mFeedRepository: FeedDataRepository

    @Inject
    lateinit var cacheManager: CacheManager

    /**
     * close() runs first so its navigation or exit animation is set before the base class finishes
     * the back handling; the base result is returned unchanged.
     */
    override fun handleBackPress(): Boolean {
        close()
        return super.handleBackPress()
    }

    override fun isSwipeDismissEnabled(): Boolean {
        return true
    }

    /**
     * Downward dismissal matches the slide_up entry animation and the slide_down exit set in
     * close().
     */
    override fun getDismissDirection(): SwipeDismissActivity.DismissDirectionEnum = SwipeDismissActivity.DismissDirectionEnum.DOWN

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        feed?.let {
            UIUtil.setStatusBarColor(window, it.attributes.intBorderColor)
            var flags = window.decorView.systemUiVisibility
            // For a light border colour the light-status-bar flag is OR-ed in so icons draw dark;
            // for a dark colour the flag is toggled with xor.
            flags = if (UtilColor.isDarkColor(it.attributes.intBorderColor)) flags xor View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

            window.decorView.systemUiVisibility = flags
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mViewModel = ViewModelProvider(this).get(ContentActionViewModel::class.java)

        overridePendingTransition(R.anim.slide_up, R.anim.hold)

        val intent = intent
        // Must run before the binding block below, because the feed field it fills decides whether
        // any of that block runs.
        loadFeedFromIntent(intent)
        mViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_note)
        // Goes through the back dispatcher, so the in-layout button takes the same path as the
        // system back gesture.
        mViewBinding.backButton.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // Lets the description TextView scroll its own text.
        mViewBinding.descriptionText.movementMethod = ScrollingMovementMethod()

        feed?.let { item ->
            mViewModel.updateFeed(item)
            mViewBinding.setFeed(feed)

            // The profile, channel and location extras may each be null; they are passed on as
            // they are.
            val actionBarClickHandler = ActionBottomBarClickHandler(
                this, intent.getStringExtra("profile_id"),
                intent.getStringExtra("channel_id"),
                intent.getStringExtra("location"),
                disposables
            )

            mViewBinding.composeView.setContent {
                ContentActionBar(
                    contentActionViewModel = mViewModel,
                    modifier = Modifier
                        .background(Color.White)
                        .padding(bottom = dimensionResource(id = R.dimen.mini_padding)),
                    onLikeClicked = { newState ->
                        actionBarClickHandler.toggleLike(newState, item, -1)
                    },
                    onTranslateClicked = { feed, context ->
                        actionBarClickHandler.translateFeed(feed, context, function = null)
                    },
                    onCommentClick = { actionBarClickHandler.openComments(this, item, -1) },
                    onBookmarkClicked = { actionBarClickHandler.toggleBookmark(item, -1) },
                    onShareClicked = { actionBarClickHandler.shareFeed(item, this, -1) },
                    onMoreOptionsClicked = {
                        actionBarClickHandler.startShare(
                            item,
                            ApplicationConstants.BottomSheetDialogType.OVERFLOW_MENU,
                            this,
                            "-1"
                        )
                    },
                    onLikeCountClicked = {
                        actionBarClickHandler.openLikesList(item, this)
                    },
                    onApproved = { actionBarClickHandler.approveFeed(item) },
                    onRejected = { actionBarClickHandler.rejectFeed(item) },
                    onAcknowledgementClicked = { actionBarClickHandler.acknowledgeFeed(item) }
                )
            }

            // Observed only when databaseKey is non-null. Emissions that are null are ignored, so
            // the bound note is never cleared from here.
            val feedLiveData = feed?.databaseKey?.let { mFeedRepository.getFeedLiveData(it) }
            feedLiveData?.observe(this) { updatedFeed ->
                updatedFeed?.let {
                    applyFeed(it)
                }
            }

            if (item.enableAcknowledgeButton()) {
                refreshFeedActions()
            }

            // Returns true in every case, so the long press is consumed even when copying is
            // blocked or there is no description.
            mViewBinding.descriptionText.setOnLongClickListener { view ->
                val isCopyPasteDisabled = RestrictionSettings.isCopyPasteDisabled(view.context)
                // Reads the field rather than item, so after applyFeed the newest description is
                // the one copied.
                val description = feed?.description
                if (!isCopyPasteDisabled && description != null) {
                    EventBus.getDefault().post(CopyDialogShowEvent(description))
                }
                true
            }
        }
    }

    /**
     * Order matters: the field is replaced first, because both the binding and refreshFeedActions
     * read it.
     */
    private fun applyFeed(feed: Feed) {
        this@NoteActivity.feed = feed
        mViewBinding.setFeed(this@NoteActivity.feed)
        refreshFeedActions()
    }

    fun loadFeedFromIntent(intent: Intent) {
        val feedId = intent.getStringExtra("feed_id")
        if (feedId != null && feedId.isNotBlank()) {
            // A cache miss casts to null and overwrites any earlier feed.
            feed = Cache.getInstance().getFeedCache()[feedId] as Feed?
        }
    }

    fun refreshFeedActions() {
        mViewModel.updateFeed(feed)
    }

    /**
     * When this screen is the task root (for example, opened directly), navigateUp rebuilds a back
     * stack. Otherwise only the slide_down exit animation is set.
     */
    fun close() {
        if (isTaskRoot) {
            DeeplinkBackstackManagment.navigateUp(this)
        } else {
            overridePendingTransition(0, R.anim.slide_down)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AssistantEvent<Boolean>) {
        // Only these three event types are handled. A false payload means the action failed: an
        // error snackbar is shown and the view model's approval state is reset for the current
        // feed.
        if (event.eventType == AssistantEvent.EventType.TODO ||
            event.eventType == AssistantEvent.EventType.APPROVE_CONTENT ||
            event.eventType == AssistantEvent.EventType.REJECT_CONTENT
        ) {
            if (!event.data) {
                SnackBarUtils.showError(R.string.api_404_error)
                mViewModel.resetApproval(feed)
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UpdateFeedItemEvent) {
        // && binds tighter than ||, so TRANSLATE always triggers a reload, while NOT_CACHED
        // triggers one only when notify is set. The reload uses attributes.id as the cache key,
        // whereas loadFeedFromIntent used the feed_id extra.
        if (event.updatEventType === ApplicationConstants.UpdateEventType.NOT_CACHED && event.notify || event.updatEventType === ApplicationConstants.UpdateEventType.TRANSLATE) {
            feed?.attributes?.id?.let { id ->
                (Cache.getInstance().getFeedCache()[id] as Feed?)?.let { updatedFeed ->
                    applyFeed(updatedFeed)
                }
            }
        }
    }


    override fun onPause() {
        super.onPause()
        // Paired with the registration in onResume, so events posted while the screen is paused
        // are not delivered here.
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
    }
}
