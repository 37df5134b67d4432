/*
 * Shows one user's profile. It reads a user id and a deep-link flag from the arguments, builds a
 * view model for that id, and renders profile details, group cards, recent activity and followed
 * items through a list adapter. onCreate must produce a non-blank id first; otherwise it shows an
 * error, closes the screen and skips the view setup. The view model's LiveData drives the screen:
 * each profile update picks a guest, other-user or own-profile layout and reloads the list
 * content. EventBus delivers reconnection and feed-edit events while the view exists, and
 * onDestroyView unregisters and clears subscriptions.
 */
package com.weldatra.advodroid.userprofile.fragments

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.weldatra.advodroid.ApplicationConstants
import com.weldatra.advodroid.R
import com.weldatra.advodroid.analytics.BehaviorAnalytics
import com.weldatra.advodroid.analytics.tracking.CommonTrackingUtil
import com.weldatra.advodroid.analytics.tracking.FeedTrackEvent
import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.customviews.SCMultiStateView
import com.weldatra.advodroid.databinding.FragmentUserProfileBinding
import com.weldatra.advodroid.events.ConnectivityChangeEvent
import com.weldatra.advodroid.events.UpdateFeedItemEvent
import com.weldatra.advodroid.ui.ManageToolbarInterface
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler
import com.weldatra.advodroid.userprofile.SessionManager
import com.weldatra.advodroid.userprofile.UserProfileClickHandler
import com.weldatra.advodroid.userprofile.adapters.UserProfileAdapter
import com.weldatra.advodroid.userprofile.cards.ProfileGroupInfoShortListCardModel
import com.weldatra.advodroid.userprofile.cards.datamodels.UserProfileCardModel
import com.weldatra.advodroid.userprofile.data.ProfileData
import com.weldatra.advodroid.util.EventQueue
import com.weldatra.advodroid.util.UserUtils
import com.weldatra.advodroid.util.network.JsonUtil
import com.weldatra.advodroid.util.ui.SnackBarUtils
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import javax.inject.Inject
import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

/**
 * Hilt injects mCacheManager and mEventQueue through the generated base class, so both are ready
 * before setUpAdapter reads them.
 */
@AndroidEntryPoint
class UserProfileFragment : Hilt_UserProfileFragment() {

    lateinit var mViewBinder: FragmentUserProfileBinding
    lateinit var mUserProfileAdapter: UserProfileAdapter
    lateinit var mViewModel: UserProfileViewModel

    /**
     * Set only when the arguments hold a non-null "user_id"; onCreate checks isInitialized before
     * any use.
     */
    lateinit var mUserId: String
    private var deepLinkFlag: Boolean = false
    /**
     * Created on the first profile update and reused afterwards; its loaded flag decides whether a
     * reconnection triggers a reload.
     */
    private var profileCardModel: UserProfileCardModel? = null
    private var mProgressDialog: ProgressDialog? = null
    private var clickHandler: UserProfileClickHandler? = null
    /**
     * Shared with BaseArticleCardClickHandler and the feed-edit subscriptions, and cleared when
     * the view is destroyed.
     */
    val disposables = CompositeDisposable()

    @Inject
    lateinit var mCacheManager: CacheManager

    @Inject
    lateinit var mEventQueue: EventQueue

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getString returns null for a missing key, which leaves mUserId uninitialized and
            // skips the tracking event.
            it.getString("user_id")?.run {
                mUserId = this
                val event = FeedTrackEvent(
                    BehaviorAnalytics.getProfileType(this),
                    "ADV:Profile:tab",
                    this
                )
                CommonTrackingUtil.trackFeedEvent(event)
            }
            // getBoolean returns false for a missing key, so fragments made with newInstance close
            // by finishing the activity.
            deepLinkFlag = it.getBoolean("is_deep_link_flag")
        }

        // A missing id and a blank one such as "  " both take the error path.
        if (!this::mUserId.isInitialized || mUserId.isBlank()) {
            SnackBarUtils.showError(R.string.api_404_error)
            exitScreen()
            return
        }

        mViewModel = ViewModelProvider(this)[UserProfileViewModel::class.java]
        // The second argument says whether this is the signed-in user's own profile; the callback
        // shows the given message and closes the screen.
        mViewModel.initialize(mUserId, UserUtils.isCurrentUserId(mUserId)) { showSnackBarAndClose(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mViewBinder = FragmentUserProfileBinding.inflate(inflater, container, false)
        if (activity is ManageToolbarInterface)
            (activity as ManageToolbarInterface?)?.configure(
                mViewBinder.toolbar,
                null,
                true
            )
        return mViewBinder.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a user id onCreate closes the screen before the view model is made.
        if (!this::mViewModel.isInitialized) return
        // The dialog stays up until the first profile update or error dismisses it.
        showProgressDialog()
        // The adapter must exist before the observers start, because the recentActivity and
        // following observers write into it.
        setUpAdapter()
        initObservers()
        EventBus.getDefault().register(this)
    }

    private fun initObservers() {
        mViewModel.profile.observe(
            viewLifecycleOwner,
            { profileData -> onProfileDataChanged(profileData) }
        )

        // Every error dismisses the progress dialog; only codes 403, 1000 and 1001 also show a
        // snack bar, and other codes show nothing.
        mViewModel.errors.observe(viewLifecycleOwner, {
            dismissProgressDialog()
            it?.let {
                when (it.statusCode) {
                    403 ->
                        SnackBarUtils.showError(R.string.api_404_error)
                    1000 ->
                        SnackBarUtils.showNoConnection(WeakReference(activity), false)
                    1001 ->
                        SnackBarUtils.showRetry(WeakReference(activity))
                        {
                            // Retry reloads the profile with the same close-on-failure callback.
                            mViewModel.refreshProfile { showSnackBarAndClose(it) }
                        }
                }
            }
        })

        mViewModel.recentActivity.observe(
            viewLifecycleOwner,
            {
                it?.let {
                    mUserProfileAdapter.updateRecentActivity(it)
                }
            }
        )
        mViewModel.following.observe(
            viewLifecycleOwner,
            {
                it?.let {
                    mUserProfileAdapter.updateFollowing(it, mUserId)
                }
            }
        )
    }

    private fun setUpAdapter() {
        val activity = activity
        val cacheManager = this.mCacheManager
        val eventQueue = this.mEventQueue
        val profileType = BehaviorAnalytics.getProfileType(mUserId)

        // The same handler goes to both the adapter and the data binding.
        clickHandler = UserProfileClickHandler(activity, cacheManager, eventQueue, profileType)

        val articleCardClickHandler = BaseArticleCardClickHandler(
            activity,
            cacheManager.userRole,
            BehaviorAnalytics.getProfileType(mUserId),
            mUserId,
            disposables,
            WeakReference(viewLifecycleOwner)
        )

        mUserProfileAdapter = UserProfileAdapter(mUserId, articleCardClickHandler, activity, clickHandler)

        mViewBinder.cardList.adapter = mUserProfileAdapter
        mViewBinder.setClickHandler(clickHandler)
    }

    /**
     * A null emission is replaced by an empty ProfileData, so the binding always receives a model.
     */
    private fun onProfileDataChanged(profileData: ProfileData?) {
        val model = profileData ?: ProfileData()
        profileCardModel = profileCardModel ?: UserProfileCardModel(ApplicationConstants.ShortListType.USER_DETAILS)
        profileCardModel?.setSelected(UserUtils.isCurrentUserId(mUserId))
        profileCardModel?.profileData = model
        mViewBinder.setModel(profileCardModel)
        // The private card appears only when the viewer is not the owner and privateProfile is
        // exactly true; a null profile or null flag falls through to the content branch.
        if (!UserUtils.isCurrentUserId(profileCardModel?.getProfileId()) && model
            .profile?.privateProfile == true
        ) {
            // Clear other items
            mUserProfileAdapter.showPrivateProfileCard()
        } else {
            // display content
            mViewBinder.executePendingBindings()
            refreshProfileIfLoggedIn()
        }
        // Set even for private profiles, so after any emission a reconnection no longer triggers a
        // reload.
        profileCardModel?.loaded = true

        // Guests get the registration prompt instead of the profile content
        if (!SessionManager.isLoggedIn(context)) {
            // Giving the same start and end state keeps the motion layout fixed in the
            // unregistered state.
            mViewBinder.rootLayout.setTransition(R.id.unregistered, R.id.unregistered)
            mViewBinder.rootLayout.transitionToEnd()
            // Guests get the join button leading to login; other signed-out users get the
            // complete-registration button leading to the feed.
            UserUtils.showEmptyGuestView(
                mViewBinder.multiStateView,
                R.string.profile_guest_main_text,
                R.string.profile_guest_secondary_text,
                R.drawable.ic_vector_profile_guest,
                if (SessionManager.isGuest(requireContext())) getString(R.string.join_now) else getString(R.string.complete_registration),
                if (SessionManager.isGuest(requireContext())) ApplicationConstants.LocationCode.LOGIN else ApplicationConstants.LocationCode.MY_FEED
            )
        } else if (!UserUtils.isCurrentUserId(profileCardModel?.getProfileId())) {
            // Another user's profile starts in the expanded_not_current state.
            mViewBinder.rootLayout.setTransition(R.id.expanded_not_current, R.id.collapsed)
            mViewBinder.rootLayout.transitionToStart()
            mViewBinder.multiStateView.viewState = SCMultiStateView.VIEW_STATE_CONTENT
        } else {
            mViewBinder.multiStateView.viewState = SCMultiStateView.VIEW_STATE_CONTENT
        }
        dismissProgressDialog()
        // Pull-to-refresh is available only on the user's own profile; on other profiles any
        // running spinner is stopped and the gesture is turned off.
        if (UserUtils.isCurrentUserId(profileCardModel?.getProfileId())) {
            setupSwipeRefresh()
        } else {
            mViewBinder.swipeContainer.isRefreshing = false
            mViewBinder.swipeContainer.isEnabled = false
        }
    }

    private fun refreshProfileIfLoggedIn() {
        if (SessionManager.isLoggedIn(activity)) {
            syncGroupCards()
            resetContent()
            refreshFeed()
        }
    }

    /**
     * Matches adapter group cards to visibleGroups by name. For example, with cards A and B and
     * groups [B', C]: B is found and replaced at its own position if B' differs, C is inserted at
     * index 1, and the leftover A is removed. If visibleGroups is null, every group card is
     * removed.
     */
    private fun syncGroupCards() {
        val groupCards =
            mUserProfileAdapter.items
                .filterIsInstance<ProfileGroupInfoShortListCardModel>().toMutableList()
        val profileGroups = profileCardModel?.visibleGroups
        profileGroups?.forEachIndexed { index, group ->
            val groupCard = mUserProfileAdapter.items
                .filterIsInstance<ProfileGroupInfoShortListCardModel>()
                .find { card -> StringUtils.equals(group.name, card.group.name) }
            if (groupCard == null) {
                mUserProfileAdapter.insertItem(
                    index,
                    ProfileGroupInfoShortListCardModel(group)
                )
            } else {
                // Data-class style equality decides whether the card needs a fresh model; an equal
                // group keeps its existing card.
                if (group != groupCard.group) {
                    val groupPosition = mUserProfileAdapter.items.indexOf(groupCard)
                    mUserProfileAdapter.replaceItem(
                        groupPosition, ProfileGroupInfoShortListCardModel(group)
                    )
                }
                // Whatever is still in groupCards after the loop has no visible group and is
                // removed below.
                groupCards.remove(groupCard)
            }
        }
        groupCards.forEach {
            mUserProfileAdapter.removeItem(it)
        }
    }

    private fun resetContent() {
        // The card is ensured before the view model is asked for data, so the recentActivity
        // observer has a card to update.
        mUserProfileAdapter.ensureRecentActivityCard()
        mViewModel.updateUserRecentActivity()
    }

    private fun refreshFeed() {
        // The following card is ensured before the view model is asked to update it.
        mUserProfileAdapter.ensureFollowingCard()
        mViewModel.updateFollowingCard()
    }

    private fun setupSwipeRefresh() {
        mViewBinder.swipeContainer
            .setColorSchemeResources(R.color.actionbar_tab_text)
        mViewBinder.swipeContainer.setOnRefreshListener {
            reloadProfileData()
            // The spinner is stopped at once; new data arrives later through the profile observer.
            mViewBinder.swipeContainer.isRefreshing = false
        }
    }

    @Subscribe
    fun onEvent(event: ConnectivityChangeEvent) {
        // If no profile has arrived yet, profileCardModel is null and null == false is false, so
        // no reload happens.
        if (event.isReconnected && profileCardModel?.loaded == false) {
            reloadProfileData()
        }
    }

    private fun reloadProfileData() {
        mViewModel.refreshProfile { showSnackBarAndClose(it) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFeedUpdated(feedItemEvent: UpdateFeedItemEvent) {
        // Only edit events are handled, and only when the adapter holds items and the JSON parses
        // to a Feed.
        if (feedItemEvent.updatEventType == ApplicationConstants.UpdateEventType.EDIT) {
            if (!mUserProfileAdapter.isEmpty()) {
                val feed = JsonUtil.fromJson(feedItemEvent.feedItemJson, Feed::class.java)
                if (feed != null) {
                    mUserProfileAdapter.getRecentActivityCard()?.run {
                        // Recent-activity entries are filtered by feed item id on the IO
                        // scheduler. Each match gets the edited attributes and is rebuilt on the
                        // main thread, and errors are logged at debug level.
                        disposables.add(
                            Observable.fromIterable(
                                (this).getCardDataModels()
                            )
                                .filter { shortListCardModel ->
                                    StringUtils.equals(feed.feedItemId, shortListCardModel.feedItem?.feedItemId)
                                }
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({
                                    it?.feedItem?.setAttributes(feed.attributes)
                                    it?.initializeFromFeed()
                                }, Timber.Forest::d)
                        )
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        // clear, unlike dispose, leaves the composite usable when the view is recreated.
        if (!disposables.isDisposed)
            disposables.clear()
        // Guarded because onCreate returns before creating the view model when the id is missing.
        if (this::mViewModel.isInitialized) mViewModel.removeSources()
        super.onDestroyView()
    }

    private fun showSnackBarAndClose(message: String) {
        SnackBarUtils.showSnackBar(
            WeakReference(activity),
            mViewBinder.root,
            message
        )
        exitScreen()
    }

    private fun showProgressDialog() {
        // Dismissing first keeps repeated calls from stacking dialogs; the dialog cannot be
        // cancelled by the user.
        dismissProgressDialog()
        mProgressDialog = ProgressDialog(activity).apply {
            setCancelable(false)
            setMessage(getString(R.string.awaiting_awesomeness))
            show()
        }
    }

    private fun dismissProgressDialog() {
        mProgressDialog?.dismiss()
    }

    /**
     * Does nothing when detached; a deep-linked screen goes back, and any other screen finishes
     * its activity.
     */
    fun exitScreen() {
        val activity: FragmentActivity? = activity
        if (activity != null) {
            if (deepLinkFlag) {
                activity.onBackPressed()
            } else {
                activity.finish()
            }
        }
    }

    companion object {

        /**
         * A null userId is stored as null, which sends onCreate down the error-and-exit path.
         */
        fun newInstance(
            userId: String?
        ): UserProfileFragment {
            return UserProfileFragment().apply {
                arguments = Bundle().apply {
                    putString("user_id", userId)
                }
            }
        }

        fun newInstanceWithDeepLink(
            userId: String?,
            isDeepLinkFlag: Boolean
        ): UserProfileFragment {
            // Adds the flag to the same bundle that newInstance created.
            return newInstance(userId).apply {
                arguments?.apply {
                    putBoolean("is_deep_link_flag", isDeepLinkFlag)
                }
            }
        }
    }
}
