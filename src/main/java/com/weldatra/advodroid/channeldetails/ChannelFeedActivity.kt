/*
 * Shows one channel or topic page, opened from an intent or a deep link, and keeps it in step with
 * ChannelFeedViewModel. onCreate reads the channel id and profile id from the intent. It then has
 * the view model load the channel, from the cache if present or by fetching it, and observes three
 * LiveData streams: channel data, title and error code. Each channel data emission rebuilds the
 * header and either a tabbed pager or a single ChannelFeedFragment. The follow and share buttons
 * call back into this activity through the data binding.
 */
package com.weldatra.advodroid.channeldetails

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.airbnb.deeplinkdispatch.DeepLink
import com.weldatra.advodroid.ApplicationConstants
import com.weldatra.advodroid.AssetManager
import com.weldatra.advodroid.R
import com.weldatra.advodroid.channeldetails.datamodels.ChannelFeedDataModel
import com.weldatra.advodroid.channeldetails.fragments.ChannelFeedFragment
import com.weldatra.advodroid.databinding.ChannelActivityBinder
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.api.model.channels.LandingPageTab
import com.weldatra.advodroid.deeplinking.util.DeeplinkBackstackManagment
import com.weldatra.advodroid.events.NoNetworkEvent
import com.weldatra.advodroid.api.network.ErrorHandler
import com.weldatra.advodroid.ui.common.ShareIntentBlankActivity
import com.weldatra.advodroid.userprofile.SessionManager
import com.weldatra.advodroid.util.ui.SnackBarUtils
import com.weldatra.advodroid.util.ui.UIUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
@DeepLink
class ChannelFeedActivity : Hilt_ChannelFeedActivity() {
    private var channelId: String? = null
    private var profileId: String? = null
    /**
     * Set from the "is_deep_link_flag" extra. When it is true, profileId is never read from the
     * intent and stays null.
     */
    private var isDeepLink: Boolean = false

    @Inject
    lateinit var cacheManager: CacheManager
    private var isCreated: Boolean = false

    var binding: ChannelActivityBinder? = null

    private lateinit var mViewModel: ChannelFeedViewModel
    private var themeColor: Int = 0

    /**
     * When this activity is the only one in its task, as after a deep link, it first navigates up
     * to the "menu" tab, so back does not just leave the app.
     */
    override fun handleBackPress(): Boolean {
        if (isTaskRoot) {
            DeeplinkBackstackManagment.navigateUpWithTab(this, "menu")
        }
        return super.handleBackPress()
    }

    override fun isSwipeDismissEnabled(): Boolean {
        return false
    }

    override fun getTitleText(): String {
        return mViewModel.getTitle().value ?: "ChannelFeedActivity"
    }

    override fun getLayoutResId(): Int = 1100

    /**
     * The not-found message is shown only when a session is set. Its wording follows the
     * channels-to-topics feature flag. The activity then goes back in either case.
     */
    fun showErrorAndFinish() {
        if (SessionManager.isSessionSet(application)) {
            val message = if (cacheManager.featureFlagCacheManager.isChannelsToTopicsEnabled) getString(R.string.topic_not_found) else getString(R.string.channel_not_found)
            SnackBarUtils.show(application, message, Toast.LENGTH_LONG)
        }
        onBackPressed()
    }

    /**
     * The error LiveData starts as null and is reset to null after each successful load, so those
     * values are ignored here. NO_CONNECTION posts a NoNetworkEvent and goes back without a
     * message, while every other code shows the not-found message.
     */
    private fun handleFetchError(errorCode: Int?) {
        errorCode ?: return
        when (errorCode) {
            ErrorHandler.NO_CONNECTION -> {
                EventBus.getDefault().post(NoNetworkEvent())
                onBackPressed()
            }
            ErrorHandler.TIMEOUT -> {
                showErrorAndFinish()
            }
            else -> {
                showErrorAndFinish()
            }
        }
    }

    /**
     * This runs on every channel data emission. The LiveData starts as null, and the binding is
     * null after onDestroy, so both cases return early.
     */
    private fun bindChannelData(data: ChannelFeedDataModel?) {
        val binding = binding ?: return
        data ?: return

        // Topic pages keep the expanded cover layout but move the channel image up by 75dp. Other
        // pages switch to the no-cover transition and jump to its start state.
        if (data.topic) {
            val expandedLayout = binding.motionLayout.getConstraintSet(R.id.topic_landing_expanded)
            expandedLayout?.getConstraint(R.id.channel_image)?.layout?.apply {
                topMargin = UIUtil.dpToPx(-75f, this@ChannelFeedActivity).toInt()
            }
        } else {
            binding.motionLayout.setTransition(R.id.topic_landing_expanded_no_cover, R.id.topic_landing_collapsed)
            binding.motionLayout.transitionToStart()
        }

        binding.setFeedDataModel(data)
        binding.setFeedActivity(this)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setHomeButtonEnabled(true)
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Only LandingPageTab items whose tabType is in TopicLandingPagerAdapter.TAB_TYPES are
        // kept. For example, three items with one unknown type leave two tabs, which still selects
        // the pager.
        val pageAdapter: TopicLandingPagerAdapter?
        val approvedList: List<LandingPageTab>? = data.items?.filterIsInstance<LandingPageTab>()?.filterTo(arrayListOf()) { tab ->
            TopicLandingPagerAdapter.TAB_TYPES.any { it -> it == tab.tabType }
        }

        // With two or more tabs, the page is marked featured and shown in the pager. The offscreen
        // limit of size - 1 keeps every tab alive, so three tabs give a limit of 2.
        if (approvedList != null && approvedList.size > 1) {
            data.featured = true
            pageAdapter = TopicLandingPagerAdapter(supportFragmentManager, approvedList, binding.viewPager, channelId, profileId)
            binding.viewPager.offscreenPageLimit = approvedList.size - 1
            binding.viewPager.adapter = pageAdapter
            binding.tabLayout.setupWithViewPager(binding.viewPager)
            binding.tabLayout.setSelectedTabIndicatorColor(AssetManager.getThemeColor(binding.getRoot().context))
        } else {
            // With zero or one approved tab, or no items at all, a single feed fragment gets the
            // same channel and profile ids through its arguments.
            val bundle = Bundle().apply {
                putString("profile_id", profileId)
                putString("channel_id", channelId)
            }
            val feedFragment = ChannelFeedFragment.newInstance(bundle)

            supportFragmentManager.beginTransaction()
                .replace(R.id.content, feedFragment)
                .commit()
        }
    }

    /**
     * joined holds the state before the tap. For joined = true, the track event is "unfollow" and
     * the model flips to false. False is then written to the repository and sent in the follow
     * job. Nothing happens when the model has no channel id.
     */
    fun toggleFollow(newDataModel: ChannelFeedDataModel) {
        val isFollowing = newDataModel.joined
        val channelId = newDataModel.getChannelId()
        channelId?.let {
            val trackEvent = mViewModel.createTrackEvent(profileId, getTitleText(), it, isFollowing)
            newDataModel.joined = !isFollowing
            mViewModel.setFollowingStatus(it, !isFollowing)
            mViewModel.followChannel(trackEvent, it, !isFollowing)
        }
    }

    fun shareChannel(newDataModel: ChannelFeedDataModel) {
        startActivity(
            ShareIntentBlankActivity.createChannelShareIntent(this,
                ApplicationConstants.BottomSheetDialogType.SHARE_CHANNEL,
                newDataModel.name,
                newDataModel.shareableUrl,
            ))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCreated = false
        binding = DataBindingUtil.setContentView<ChannelActivityBinder>(this, R.layout.activity_channel_feeds)
        mViewModel = ViewModelProvider(this).get(ChannelFeedViewModel::class.java)
        themeColor = AssetManager.getThemeColor(this)

        // If there is no intent, only the error path runs. No observers are registered and nothing
        // is loaded.
        val intent = intent
        if (intent != null) {
            channelId = intent.getStringExtra("id")
            isDeepLink = intent.getBooleanExtra("is_deep_link_flag", false)
            if (!isDeepLink) {
                profileId = intent.getStringExtra("profile_id")
            }

            // A cached channel is published at once; otherwise it is fetched. With a null
            // channelId nothing is loaded, yet the observers below are still registered.
            val fallback = mViewModel.getChannel(channelId)
            if (channelId != null) {
                if (fallback != null) {
                    mViewModel.setChannelData(fallback, channelId!!, themeColor)
                } else {
                    mViewModel.fetchChannel(channelId!!, themeColor)
                }
            }
            mViewModel.getChannelData().observe(this) { channelFeedDataModel ->
                bindChannelData(channelFeedDataModel)
            }

            mViewModel.getTitle().observe(this) { title ->
                setTitle(title)
            }

            mViewModel.getErrorLiveData().observe(this) { errorCode ->
                handleFetchError(errorCode)
            }
        } else {
            showErrorAndFinish()
        }
    }

    /**
     * Unbinding comes before super.onDestroy. Clearing the field afterwards makes later calls to
     * bindChannelData return early.
     */
    override fun onDestroy() {
        binding?.unbind()
        super.onDestroy()
        binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Builds the extras that onCreate reads. No deep link flag is set, so onCreate treats the
         * intent as not a deep link and reads profile_id.
         */
        fun createIntent(context: Context, channelId: String?, profileId: String?): Intent {
            val intent = Intent(context, ChannelFeedActivity::class.java)
            intent.putExtra("id", channelId)
            intent.putExtra("profile_id", profileId)
            return intent
        }
    }
}
