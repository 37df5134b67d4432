/*
 * Shows the submission tab as a Compose screen driven by SubmissionContainerViewModel, and
 * refreshes its stats when the tab resumes, when connectivity returns, and when upload or submit
 * events arrive on the EventBus. A refresh first asks the view model for stats. Only on success
 * does it update the draft flag, clear the loading flag and fetch the summary list. Clicks from
 * the view go either to the injected click handler or to an article click handler built in
 * onViewCreated, so feed clicks depend on that step having run. Permission requests go through a
 * launcher registered in onCreate; its result either starts the pending submission or posts a
 * settings snackbar event.
 */
package com.weldatra.advodroid.submitcontent

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.weldatra.advodroid.ApplicationConstants
import com.weldatra.advodroid.R
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.analytics.BehaviorAnalytics
import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.advodroid.api.network.ErrorHandler
import com.weldatra.advodroid.api.retrofit.exception.NoConnectivityException
import com.weldatra.advodroid.bottomnav.BottomNavigationTab
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.events.ConnectivityChangeEvent
import com.weldatra.advodroid.events.SnackBarProgramSettingsEvent
import com.weldatra.advodroid.events.SubmitContentEvent
import com.weldatra.advodroid.events.UploadingContentEvent
import com.weldatra.advodroid.explore.ComposableMultiStateView
import com.weldatra.advodroid.submitcontent.cards.SubmissionTypeButton
import com.weldatra.advodroid.submitcontent.model.SubmissionContainerViewModel
import com.weldatra.advodroid.submitcontent.ui.SubmissionStatsView
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler
import com.weldatra.advodroid.util.ui.SnackBarUtils
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import java.lang.ref.WeakReference
import java.net.SocketTimeoutException
import javax.inject.Inject
import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class SubmissionStatsFragment : Hilt_SubmissionStatsFragment(), BottomNavigationTab {

    @Inject
    lateinit var errorHandler: ErrorHandler

    private val disposables = CompositeDisposable()

    private lateinit var mViewModel: SubmissionContainerViewModel

    @Inject
    lateinit var clickHandler: SubmissionStatsClickHandler

    @Inject
    lateinit var mCacheManager: CacheManager

    private lateinit var mBaseArticleCardClickHandler: BaseArticleCardClickHandler

    /**
     * Delayed refreshes are posted here so that onDestroyView can cancel all of them with a single
     * removeCallbacksAndMessages(null).
     */
    private val handler = Handler()

    private val loadingState = mutableStateOf(false)
    /**
     * Seeded from StateManager when the fragment is constructed, then re-read after each
     * successful stats update.
     */
    private val hasDraftState = mutableStateOf(StateManager.draftArticleSubmission != null)

    /**
     * Set in onCreate and unregistered in onDestroy; it is handed to the click handler so it can
     * request permissions for a submission type.
     */
    private var permissionLauncher: ActivityResultLauncher<Array<String>>?=null

    /**
     * Used only as the failure callback of the stats request, and every branch clears the loading
     * flag. No connectivity shows a snackbar without retry. A timeout offers a retry. Any other
     * error also switches the view model to the error view state before offering a retry.
     */
    private val onError: (Throwable) -> Unit = { error: Throwable ->
        if (error is NoConnectivityException) {
            loadingState.value = false
            SnackBarUtils.showNoConnectionSnackBar(WeakReference(activity), false)
        } else {
            if (error is SocketTimeoutException) {
                loadingState.value = false
                SnackBarUtils.showRetrySnackBar(WeakReference(activity), retryTask = { updateStatsInfo() })
            } else {
                loadingState.value = false
                mViewModel.updateState(ComposableMultiStateView.ViewState.VIEW_STATE_ERROR)
                SnackBarUtils.showRetrySnackBar(WeakReference(activity), retryTask = { updateStatsInfo() })
            }
        }
    }

    override val fragment: Fragment
        get() = this

    /**
     * Selection changes are ignored; refreshing relies on onResume instead.
     */
    override fun onSelectionChanged(position: Int) {}

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // Activity result launchers have to be registered before the fragment is started, which is
        // why this happens in onCreate rather than in a click path.
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()) {
            onPermissionsResult(it)
        }
        // Registered in onCreate and unregistered in onDestroy, so a fragment whose view is
        // recreated without a new onCreate keeps receiving bus events.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to this fragment, so the same view model survives view recreation; it must be
        // assigned here because onViewCreated and onDestroyView use it.
        mViewModel = ViewModelProvider(this).get(
            SubmissionContainerViewModel::class.java
        )
        return ComposeView(requireContext()).apply {
            setContent {
                // collectAsState makes the screen recompose each time uiState or summaryListFlow
                // emits.
                val state = mViewModel.uiState.collectAsState()
                val summaryList = mViewModel.summaryListFlow.collectAsState()
                SubmissionStatsView(
                    state,
                    summaryList,
                    hasDraftState,
                    loadingState,
                    object : SubmissionStatsViewClickHandler {
                        override fun onButtonClick(button: SubmissionTypeButton) {
                            clickHandler.submitType(button.type, activity, permissionLauncher)
                        }

                        override fun onShortListClick(context: Context, itemType: ApplicationConstants.ShortListType) {
                            clickHandler.onSeeAllClicked(context, itemType)
                        }

                        override fun onFeedItemClick(feedItem: Feed, position: Int) {
                            // Depends on mBaseArticleCardClickHandler, which is only assigned in
                            // onViewCreated.
                            mBaseArticleCardClickHandler.openFeedItem(feedItem, position)
                        }
                    }, mViewModel) {updateStatsInfo()}
            }
        }
    }

    override fun onDestroy() {
        permissionLauncher?.unregister()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Failed uploads are dropped on every view teardown. Clearing the handler stops a queued
        // one-second refresh from running after the view is gone. Clearing disposables also ends
        // subscriptions made by the article click handler, which shares this container.
        mViewModel.removeFailedUploads()
        handler.removeCallbacksAndMessages(null)
        disposables.clear()
        super.onDestroyView()
    }

    @Subscribe
    fun onEvent(event: ConnectivityChangeEvent) {
        // Only a reconnection triggers a refresh; a loss of connectivity does nothing here.
        if (event.isReconnected) {
            updateStatsInfo()
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshing here means stats are reloaded each time the tab becomes visible again, not
        // just when it is first created.
        updateStatsInfo()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Channels are fetched only when the cache is empty, so returning to the tab does not
        // refetch them.
        if (mCacheManager.getChannels().isEmpty()) {
            mCacheManager.refreshChannels()
        }
        BehaviorAnalytics.trackSimpleEvent("ADV:SubmitTab:load")
        // Rebuilt for each view with a weak reference to the view lifecycle owner and the
        // fragment's disposables, so its work is tied to the current view.
        mBaseArticleCardClickHandler = BaseArticleCardClickHandler(
            activity,
            "submission",
            "submission",
            StateManager.profileId,
            disposables,
            WeakReference(viewLifecycleOwner)
        )
        mViewModel.listenForUploadingJobs()

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UploadingContentEvent) {
        mViewModel.handleUploadEvent(event)
        // For a retryable upload the refresh waits 1000 ms after the view model has processed the
        // event.
        if (event.retryable) {
            handler.postDelayed({ updateStatsInfo() }, 1000)
        }
        if (event.hasText()) SnackBarUtils.showSnackBar(activity, event.text, Toast.LENGTH_LONG)
    }

    // Submission continues only when every requested permission was granted
    private fun onPermissionsResult(result: Map<String, Boolean>) {
        // The isNotEmpty check matters because all returns true on an empty map, so an empty
        // result would otherwise start the submission.
        if (result.isNotEmpty() && result.all { it.value }) {
            clickHandler.startPendingSubmit(requireContext())
        } else {
            EventBus.getDefault().post(SnackBarProgramSettingsEvent())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SubmitContentEvent) {
        // SUCCESS bumps the interaction count and refreshes after 1000 ms, DISCARD_IN_PROGRESS
        // refreshes at once, and any other status only shows the message.
        if (event.status == SubmitContentEvent.Status.SUCCESS) {
            StateManager.bumpInteractionsCount()
            handler.postDelayed({ updateStatsInfo() }, 1000)
        } else if (event.status == SubmitContentEvent.Status.DISCARD_IN_PROGRESS) {
            updateStatsInfo()
        }

        // isNotBlank skips null, empty and whitespace-only messages.
        if (StringUtils.isNotBlank(event.message))
            SnackBarUtils.showSnackBar(activity, event.message, Toast.LENGTH_LONG)

    }

    private fun initializeSummaryList() {
        // The success callback is empty because the list reaches the screen through
        // summaryListFlow. Errors are mapped by errorHandler: NO_CONNECTION shows a snackbar
        // without retry, while TIMEOUT and any other code retry the whole stats refresh rather
        // than just this list.
        mViewModel.fetchSummaryList({}) { error ->
            errorHandler.handleError(error) { apiError ->
                loadingState.value = false
                when (apiError.statusCode) {
                    ErrorHandler.NO_CONNECTION -> SnackBarUtils.showNoConnectionSnackBar(
                        WeakReference(activity),
                        false
                    )

                    ErrorHandler.TIMEOUT -> SnackBarUtils.showRetrySnackBar(
                        WeakReference(activity),
                        retryTask = { updateStatsInfo() }
                    )

                    else -> SnackBarUtils.showRetrySnackBar(WeakReference(activity), retryTask = { updateStatsInfo() })
                }
            }
        }

    }

    fun updateStatsInfo() {
        // The summary list is fetched only after stats succeed; when stats fail, onError handles
        // it and the list is not requested.
        mViewModel.updateStatsInfo(onError) {
            hasDraftState.value = (StateManager.draftArticleSubmission != null)
            loadingState.value = false
            initializeSummaryList()
        }
    }

    companion object {

        fun newInstance(): SubmissionStatsFragment {
            return SubmissionStatsFragment()
        }

        /**
         * Five buttons in a fixed order (image, video, link, note, article), each pairing a label
         * and an icon with the SubmitContentType that submitType receives.
         */
        fun getSubmissionTypes(): List<SubmissionTypeButton> {
            return listOf(
                SubmissionTypeButton(R.string.image, R.drawable.ic_post_photo, SubmitContentType.IMAGE),
                SubmissionTypeButton(R.string.video, R.drawable.ic_post_video, SubmitContentType.VIDEO),
                SubmissionTypeButton(R.string.link, R.drawable.ic_post_link, SubmitContentType.LINK),
                SubmissionTypeButton(R.string.note, R.drawable.ic_post_note, SubmitContentType.NOTE),
                SubmissionTypeButton(R.string.article, R.drawable.ic_post_article, SubmitContentType.ARTICLE)
            )
        }
    }
}
