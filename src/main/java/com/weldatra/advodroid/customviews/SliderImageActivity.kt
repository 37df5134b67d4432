/*
 * Shows a feed item's images full screen in a swipeable pager, with a Compose action bar
 * underneath, and tracks which pages were seen so the acknowledge state can be applied once every
 * image has been viewed. newIntent packs only the feed id, the starting page and some context
 * strings, so the feed must already be in the in-memory feed cache. onCreate loads it with
 * loadFeedFromIntent, binds the layout and, when there are shareable images, wires the pager, the
 * action bar and a repository observer. Later updates from that observer or from EventBus go
 * through setFeed. onPause writes the viewed pages back onto the feed object.
 */
package com.weldatra.advodroid.customviews

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.weldatra.advodroid.ApplicationConstants
import com.weldatra.advodroid.R
import com.weldatra.advodroid.activity.SwipeDismissActivity
import com.weldatra.advodroid.activityfeed.ui.ActionBottomBarClickHandler
import com.weldatra.advodroid.activityfeed.ui.ContentActionBar
import com.weldatra.advodroid.analytics.tracking.FeedAnalytics
import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.advodroid.api.network.PlainConsumer
import com.weldatra.advodroid.assistantredux.BindingInterceptor
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.carouselcards.CarouselCardPagerAdapter
import com.weldatra.advodroid.databinding.SliderImageViewBinding
import com.weldatra.advodroid.datarepository.feeds.FeedDataRepository
import com.weldatra.advodroid.deeplinking.util.DeeplinkBackstackManagment
import com.weldatra.advodroid.events.AssistantEvent
import com.weldatra.advodroid.events.CopyDialogShowEvent
import com.weldatra.advodroid.events.UpdateFeedItemEvent
import com.weldatra.advodroid.note.ContentActionViewModel
import com.weldatra.advodroid.restrictions.RestrictionSettings
import com.weldatra.advodroid.util.Cache
import com.weldatra.advodroid.util.ui.SnackBarUtils
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class SliderImageActivity : Hilt_SliderImageActivity() {

    /**
     * The extra keys written here must match the ones read in loadFeedFromIntent and onCreate; the
     * feed itself is not passed, only its id.
     */
    companion object {
        @JvmStatic
        fun newIntent(
            context: Context?,
            feedItem: Feed,
            position: Int,
            profileId: String?,
            channelId: String?,
            location: String?,
        ): Intent {
            val intent = Intent(context, SliderImageActivity::class.java)
            intent.putExtra("feed_id", feedItem.attributes.id)
            intent.putExtra("image_position", position)
            intent.putExtra("profile_id", profileId)
            intent.putExtra("channel_id", channelId)
            intent.putExtra("location", location)
            return intent
        }
    }

    @Inject
    lateinit var mFeedRepository: FeedDataRepository

    @Inject
    lateinit var mCacheManager: CacheManager

    lateinit var mViewBinding: SliderImageViewBinding
    lateinit var mViewModel: ContentActionViewModel
    /**
     * Stays null when the id extra is missing or blank or the cache has no entry, and onCreate
     * then finishes.
     */
    private var feed: Feed? = null
    /**
     * Always a valid page index after coerceImagePosition, defaulting to 0.
     */
    var imagePosition = 0
    val disposables = CompositeDisposable()
    /**
     * Page indices the user has seen; a set, so revisiting a page does not grow it.
     */
    var viewedImages: HashSet<Int> = HashSet()

    /**
     * Together with isSwipeDismissEnabled, a downward swipe closes the screen.
     */
    override fun getDismissDirection(): SwipeDismissActivity.DismissDirectionEnum {
        return SwipeDismissActivity.DismissDirectionEnum.DOWN
    }

    override fun isSwipeDismissEnabled(): Boolean {
        return true
    }

    override fun handleBackPress(): Boolean {
        // When this screen is the only activity in its task, navigation goes up through the
        // deeplink back stack manager instead of simply sliding away.
        if (isTaskRoot) {
            DeeplinkBackstackManagment.navigateUp(this)
        } else {
            overridePendingTransition(0, R.anim.slide_down)
        }
        // Whatever branch ran, the result comes from the superclass.
        return super.handleBackPress()
    }

    fun loadFeedFromIntent(intent: Intent) {
        (intent.getStringExtra("feed_id")?.takeIf { it.isNotBlank() })?.let {
            // Reads the feed from the shared cache instead of the intent.
            feed = Cache.getInstance().feedCache.get(it) as Feed?
            if (feed != null) {
                // After the cast, viewedImages is the same set object as the feed's, so later
                // additions also appear on the feed.
                feed?.viewedImagesSet?.let { viewedImagesFromDB ->
                    @Suppress("UNCHECKED_CAST")
                    viewedImages = viewedImagesFromDB as HashSet<Int>
                }
                // Page 0 counts as seen when nothing is recorded yet.
                if (viewedImages.isEmpty()) {
                    viewedImages.add(0)
                }
            }
        }

        // Runs after the feed lookup, because coercion depends on the feed's image data.
        imagePosition = coerceImagePosition(intent.getIntExtra("image_position", 0))
    }

    // Falls back to the first image when the feed cannot display the requested one
    fun coerceImagePosition(position: Int): Int {
        // With displayImageCount 3, position 2 passes, position 5 gives 0, and a null feed also
        // gives 0.
        if (feed?.hasImagesForDisplay() == true && (feed?.displayImageCount ?: 0) > position) {
            return position
        }
        return 0
    }

    private fun applyAcknowledgeState(hasFeedData: Boolean = false) {
        // hasFeedData defaults to false, which is what the "all images viewed" paths pass.
        mViewModel.updateFeed(feed, hasFeedData)
    }

    private fun setFeed(incomingFeed: Feed?) {
        feed = incomingFeed
        mViewBinding.setFeed(feed)
        // The view model's current isActionPending flag is passed as hasFeedData, so a refresh
        // carries that state over.
        applyAcknowledgeState(mViewModel.uiState.value.isActionPending)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = getIntent()
        loadFeedFromIntent(intent)

        // The binding must exist before anything below touches mViewBinding; loadFeedFromIntent
        // does not use it.
        mViewBinding = DataBindingUtil.setContentView(this, R.layout.slider_image_view)
        mViewModel = ViewModelProvider(this).get(ContentActionViewModel::class.java)

        // finish() does not stop onCreate, but the block below is skipped for the same null.
        if (feed?.attributes?.shareableImageUrls == null) {
            finish()
        }

        mViewBinding.backButton.setOnClickListener { view: View -> onBackButtonClicked(view) }

        feed?.attributes?.shareableImageUrls?.run {
            // The indicator, page tracking and analytics listener are set up only for multi-image
            // feeds; a single image never changes page.
            if (size > 1) {
                FeedAnalytics().trackImageDetailView(feed, imagePosition)
                // Re-reads the stored set without the page-0 default added in loadFeedFromIntent.
                feed?.viewedImagesSet?.let { viewedImagesFromDB ->
                    @Suppress("UNCHECKED_CAST")
                    viewedImages = viewedImagesFromDB as HashSet<Int>
                }

                mViewBinding.sliderIndicator.setupWithViewPager(mViewBinding.viewPager, true)
                mViewBinding.viewPager.addOnPageChangeListener(object :
                    ViewPager.SimpleOnPageChangeListener() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        FeedAnalytics().trackImageDetailView(
                            feed,
                            position
                        )
                        // Pages are recorded only for feeds with the acknowledge button enabled.
                        if (feed?.enableAcknowledgeButton() == true) {
                            viewedImages.add(position)
                            // With 3 images the set starts {0}, selecting page 1 gives {0,1}, and
                            // selecting page 2 reaches size 3 and applies the acknowledge state.
                            if (viewedImages.size == this@run.size) {
                                applyAcknowledgeState()
                            }
                        }
                    }
                })
            }

            // Each page binding receives a consumer that calls enableAcknowledgeButton with the
            // feed field as it is at call time, so it picks up later setFeed changes.
            mViewBinding.viewPager.adapter = CarouselCardPagerAdapter(
                feed,
                R.layout.carousel_full_screen_item,
                object : BindingInterceptor<Any?> {
                    override fun prepareBinding(binding: ViewDataBinding) {
                        binding.setVariable(
                            30,
                            PlainConsumer { unused: Any? -> enableAcknowledgeButton(feed) }
                        )
                    }
                })

            mViewBinding.setFeed(feed)
            // Set after the adapter is attached so the requested page exists.
            mViewBinding.viewPager.currentItem = imagePosition


            // The handler shares this activity's disposables for its requests.
            val bottomActionBarClickHandler = ActionBottomBarClickHandler(
                this@SliderImageActivity,
                intent.getStringExtra("profile_id"),
                intent.getStringExtra("channel_id"),
                intent.getStringExtra("location"),
                disposables
            )
            // Every callback acts on feedAttributes, the feed captured here, not on feeds later
            // passed to setFeed.
            feed?.let { feedAttributes ->
                applyAcknowledgeState(hasFeedData = true)

                mViewBinding.bottomActionBar.setContent {
                    ContentActionBar(
                        contentActionViewModel = mViewModel,
                        modifier = Modifier.padding(bottom = dimensionResource(R.dimen.mini_padding)),
                        onLikeClicked = { requestState ->
                            bottomActionBarClickHandler.toggleLike(requestState, feedAttributes, -1)
                        },
                        onTranslateClicked = { sharedFeed, context ->
                            bottomActionBarClickHandler.translateFeed(sharedFeed, context, function = null)
                        },
                        onCommentClick = {
                            bottomActionBarClickHandler.openComments(
                                this@SliderImageActivity, feedAttributes, -1
                            )
                        },
                        onBookmarkClicked = { bottomActionBarClickHandler.toggleBookmark(
                            feedAttributes, -1) },
                        onShareClicked = {
                            bottomActionBarClickHandler.shareFeed(
                                feedAttributes, this@SliderImageActivity, -1
                            )
                        },
                        onMoreOptionsClicked = {
                            bottomActionBarClickHandler.startShare(
                                feedAttributes,
                                ApplicationConstants.BottomSheetDialogType.OVERFLOW_MENU,
                                this@SliderImageActivity,
                                "-1"
                            )
                        },
                        onLikeCountClicked = {
                            bottomActionBarClickHandler.openLikesList(
                                feedAttributes, this@SliderImageActivity
                            )
                        },
                        onApproved = { bottomActionBarClickHandler.approveFeed(feedAttributes) },
                        onRejected = { bottomActionBarClickHandler.rejectFeed(feedAttributes) },
                        onAcknowledgementClicked = {
                            bottomActionBarClickHandler.acknowledgeFeed(feedAttributes)
                        },
                    )
                }
            }

            // Observes repository updates for this feed for as long as the activity's lifecycle
            // lasts; null emissions are ignored.
            feed?.databaseKey?.let { db ->
                mFeedRepository.getFeedLiveData(db)?.observe(this@SliderImageActivity) { item ->
                    item?.let(::setFeed)
                }
            }

            if (feed?.enableAcknowledgeButton() == true) {
                // Applies the state right away when there is only one image, or when the stored
                // viewed set already covers every image, for example 4 of 4.
                if (feed?.attributes?.shareableImageUrls?.size == 1 || feed?.attributes?.shareableImageUrls?.size == feed?.viewedImagesSet?.size) {
                    applyAcknowledgeState()
                }
            }

            mViewBinding.descriptionText.setOnLongClickListener { view ->
                onCopyLongClicked(
                    view
                )
            }
        }
    }

    private fun enableAcknowledgeButton(feed: Feed?) {
        // A null feed counts as not showing the acknowledge button.
        val showAck = feed?.showAcknowledgeButton() ?: false
        updateAcknowledgeVisibility(showAck)
    }

    private fun updateAcknowledgeVisibility(showAck: Boolean) {
        // The description is shown only when it is hidden and has text; otherwise it is hidden, so
        // repeated calls toggle it.
        val shouldShowDescription = mViewBinding.descriptionText.visibility == View.GONE
                && !mViewBinding.descriptionText.text.isNullOrBlank()

        mViewBinding.descriptionText.visibility = if (shouldShowDescription) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // When the acknowledge button is shown, the bottom bar keeps its current visibility.
        if (showAck) {
            return
        }

        // Otherwise the bottom bar toggles too, for example visible to GONE on one call and back
        // on the next.
        mViewBinding.bottomActionBar.visibility = if (mViewBinding.bottomActionBar.visibility == View.GONE) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AssistantEvent<Boolean?>) {
        // Only a false result for to-do, approve or reject events shows the error and resets
        // approval; data must be non-null here.
        if ((event.eventType == AssistantEvent.EventType.TODO
                    || event.eventType == AssistantEvent.EventType.APPROVE_CONTENT
                    || event.eventType == AssistantEvent.EventType.REJECT_CONTENT)
            && !event.data!!
        ) {
            SnackBarUtils.showSnackBar(R.string.api_404_error)
            mViewModel.resetApproval(feed)
        }
    }

    override fun onPause() {
        // Registration pairs with onResume, so events arrive only while the screen is resumed.
        EventBus.getDefault().unregister(this)
        // Writes progress back so the next load of this feed reads it from viewedImagesSet.
        feed?.viewedImagesSet = viewedImages
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
    }

    private fun onCopyLongClicked(v: View): Boolean {
        val disableCopyPaste = RestrictionSettings.isCopyPasteDisabled(v.context)
        if (!disableCopyPaste) {
            // The copy dialog gets an empty string when there is no description.
            EventBus.getDefault()
                .post(CopyDialogShowEvent(feed?.description ?: ""))
        }
        // The long click is consumed even when copying is disabled.
        return true
    }

    private fun onBackButtonClicked(view: View) {
        this.onBackPressed()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UpdateFeedItemEvent) {
        // && binds tighter than ||, so this is (NOT_CACHED and notify) or TRANSLATE.
        if (event.updatEventType == ApplicationConstants.UpdateEventType.NOT_CACHED && event.notify
            || event.updatEventType == ApplicationConstants.UpdateEventType.TRANSLATE
        ) {
            // Reloads the feed from the cache by its id and rebinds it through setFeed; nothing
            // happens on a cache miss.
            feed?.attributes?.id?.let { Cache.getInstance().feedCache.get(it) as Feed? }?.let(::setFeed)
        }
    }
}
