/*
 * Hosts a Compose channel picker that gets its starting selection and content type from the
 * launching intent and returns the edited selection to the caller. onCreate passes the intent
 * extras to the view model before setContent, so the first layout already sees the set-up state.
 * Clicks, search input and Done go back to the view model or to this activity. Done returns the
 * view model's model as the result, while back returns RESULT_OK with no data.
 */
package com.weldatra.advodroid.submitcontent.channelselection

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.ViewModelProvider
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.submitcontent.SubmitContentType
import com.weldatra.advodroid.util.EventQueue
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ChannelsSelectionActivity : Hilt_ChannelsSelectionActivity() {

    @Inject
    lateinit var mCacheManager: CacheManager

    lateinit var mViewModel: ChannelSelectionViewModel
    lateinit var mContentType: SubmitContentType

    /**
     * Handler tied to the creating thread's looper; it serves only to debounce search.
     */
    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mViewModel =
            ViewModelProvider(this)[ChannelSelectionViewModel::class.java]

        val publishChannelsModelExtra = intent.getParcelableExtra<SubmissionPublishChannelsModel>(ARG)
        // The launcher must supply CONTENT_TYPE, because a missing extra makes this non-null cast
        // throw.
        mContentType = intent.getSerializableExtra(CONTENT_TYPE) as SubmitContentType
        // Without a model extra, setup is skipped and the view model keeps its own initial state.
        publishChannelsModelExtra?.let { mViewModel.setup(publishChannelsModelExtra, mContentType) }

        setContent {
            ChannelSelectionLayout(
                scrollState = rememberLazyListState(),
                uiState = mViewModel.uiState.collectAsState(),
                isTopics = mCacheManager.featureFlagCacheManager.isChannelsToTopicsEnabled,
                onBackPressed = { onBackPressed() },
                onDoneClicked = { finishWithSelection() },
                onItemClicked = { channelItem: ChannelSelectionModel, index: Int ->
                    toggleChannelSelection(
                        channelItem,
                        index
                    )
                },
                onSearchInput = { scheduleSearch(it) },
            )
        }

        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(
                true // default to enabled
            ) {
                // Disabling first sends the nested onBackPressed to the next handler instead of
                // back into this callback, and re-enabling catches later presses.
                override fun handleOnBackPressed() {
                    isEnabled = false // disable this callback
                    this@ChannelsSelectionActivity.onBackPressed() // defer to the next callback
                    isEnabled = true // re-enable the callback
                }
            }
        )
    }

    // Debounces search input so only the last query within 300 ms is run
    private fun scheduleSearch(query: String) {
        // A null token clears every pending post, so typing "a" then "ab" 200 ms apart runs only
        // "ab", 300 ms after the second key.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({ mViewModel.doSearch(query) }, 300)
    }

    private fun toggleChannelSelection(channelItem: ChannelSelectionModel, index: Int): Boolean
    {
        // A click is ignored unless EventQueue reports the swipe event ready.
        if (EventQueue.getOrCreate()
            .isReady(EventQueue.getSwipeEvent())
        ) {
            // A false return means the toggle was rejected, so the user gets a snackbar.
            if (!mViewModel.toggleSelection(channelItem, !channelItem.checked)) {
                mViewModel.showExcludedSnackbar()
            }
        }

        return channelItem.checked
    }

    private fun finishWithSelection() {
        setResult(
            Activity.RESULT_OK,
            Intent().putExtra(ARG, mViewModel.mSubmissionPublishChannelsModel)
        )
        finish()
    }

    /**
     * Back reports success with no extra, so the caller can tell it apart from Done by the missing
     * ARG.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }

    companion object {
        /**
         * The same key is read from the incoming intent and written to the result.
         */
        private const val ARG = "args"
        private const val CONTENT_TYPE = "content_type"
    }
}
