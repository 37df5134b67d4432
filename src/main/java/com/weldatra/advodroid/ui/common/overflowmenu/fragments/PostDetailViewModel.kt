/*
 * Keeps the post detail screen's UI state in one MutableStateFlow and exposes it as an eagerly
 * started StateFlow. updateFeedState fills that state from a Feed and the session flags. It must
 * run before likePost or loadStats, because both return at once unless the stored state marks the
 * session active. likePost, loadStats and flagPost each set a loading flag, start one Retrofit
 * call kept in a field for cancelCalls, and clear the flag in the callback. A changed like count
 * is written back into the Feed and broadcast on EventBus.
 */
package com.weldatra.advodroid.ui.common.overflowmenu.fragments

import android.text.format.DateUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.weldatra.advodroid.ApplicationConstants
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.activityfeed.stats.model.StatsResponse
import com.weldatra.advodroid.api.model.ReactionsResponse
import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.advodroid.api.model.feed.ReactionCounts
import com.weldatra.advodroid.api.retrofit.RetrofitHelper
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.events.UpdateFeedItemEvent
import com.weldatra.advodroid.job.ApiJobManagerHandler
import com.weldatra.advodroid.util.DateUtil
import com.weldatra.advodroid.util.EventQueue
import com.weldatra.advodroid.util.network.JsonUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import okhttp3.ResponseBody
import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@HiltViewModel
class PostDetailViewModel @Inject constructor(
    private val apiJobManagerHandler: ApiJobManagerHandler,
    private val retrofitHelper: RetrofitHelper,
    private val cacheManager: CacheManager,
    private val eventQueue: EventQueue
) : ViewModel() {

    /**
     * Every method here changes state only through update, so callbacks that finish at the same
     * time each apply their copy atomically.
     */
    private val stateFlow = MutableStateFlow(PostDetailsViewModelState())
    /**
     * Each state passes through duplicate before collectors see it. Eagerly starts collecting when
     * the ViewModel is created, so the value stays current before anyone subscribes. The initial
     * value is prepared the same way.
     */
    private val uiState = stateFlow
        .map(PostDetailsViewModelState::duplicate)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = stateFlow.value.duplicate()
        )

    /**
     * Only the most recently started call of each kind is held here, and that is the call
     * cancelCalls cancels.
     */
    private var likeCall: Call<ReactionsResponse>? = null
    private var statsCall: Call<StatsResponse>? = null
    private var flagCall: Call<ResponseBody>? = null

    fun getUiState() = uiState

    /**
     * Returns false when attributes is null; otherwise it compares authorId with the stored
     * profile id, and StringUtils.equals treats two nulls as equal.
     */
    private fun isAuthoredByCurrentUser(feed: Feed): Boolean {
        return feed.attributes != null && StringUtils.equals(feed.attributes.authorId, StateManager.profileId)
    }

    /**
     * The comparison is null-safe, so a null publicationState gives false instead of throwing.
     */
    private fun isPublished(fd: Feed): Boolean {
        return StringUtils.equals(
            "published",
            fd.attributes.publicationState
        )
    }

    private fun isPublicationPublished(fd: Feed): Boolean {
        return StringUtils.equals(
            "published",
            fd.attributes.publicationState
        )
    }

    /**
     * Replaces the display fields and session flags in one update; fields set only by the network
     * methods, such as likes and stats, keep their earlier values through copy.
     */
    fun updateFeedState(
        feed: Feed,
        isSessionActive: Boolean,
        isSessionRegistering: Boolean,
        isSessionGuest: Boolean
    ) {
        stateFlow.update {
            val isAuthoredByCurrentUser = isAuthoredByCurrentUser(feed)
            val channelAttributionText = feed.channelAttributionText
            val contentChannelInfo = feed.attributes.contentChannelInfo
            val isPublished = isPublished(feed)
            val isPublicationPublished = isPublicationPublished(feed)
            // Read from the CacheManager singleton at call time, so a later flag change shows only
            // after updateFeedState runs again.
            val showFlagButton =
                CacheManager.instance.featureFlagCacheManager.isFlagPostEnabled
            it.copy(
                showEditView = feed.attributes?.isEditable ?: false,
                isShareable = feed.canShare,
                postDetails = feed.buildPostDetailsUi(),
                channelsLabel = channelAttributionText!!,
                postedChannels = contentChannelInfo,
                isSessionRegistering = isSessionRegistering,
                isSessionActive = isSessionActive,
                isSessionGuest = isSessionGuest,
                showStats = isAuthoredByCurrentUser,
                postPublished = isPublished,
                showLikes = isPublicationPublished,
                showFlagButton = showFlagButton
            )
        }
    }

    /**
     * A missing publishedAt and an unparseable one both end up as an empty date string.
     */
    private fun Feed.buildPostDetailsUi(): PostDetailsUi {
        val avatarInfo = this.attributes.sourceAvatarInfo
        val sourceImageUrl: String = sourceImageUrl
        val sourceName = resolveSourceName()
        val hostName = getTruncatedHost()
        val datePosted = publishedAt?.let {
            formatPublishedDate(it) ?: ""
        } ?: ""

        return PostDetailsUi(avatarInfo, sourceImageUrl, sourceName, hostName, datePosted)
    }

    // Host names longer than 25 characters are cut to 22 characters followed by "..."
    private fun Feed.getTruncatedHost(): String {
        // Blank hosts come back unchanged; for example, a 30-character host becomes its first 22
        // characters plus three dots, 25 characters in all, while a 25-character host is kept
        // whole.
        val contentHost: String = contentHost
        return if (StringUtils.isNotBlank(contentHost) && contentHost.length > 25) {
            StringUtils.substring(contentHost, 0, 22) + "..."
        } else {
            contentHost
        }
    }

    /**
     * Returns null when DateUtil cannot parse the ISO string; otherwise returns a locale-formatted
     * date with abbreviated month and year, using the application context.
     */
    private fun formatPublishedDate(publishedAt: String): String? {
        val parsedDate = DateUtil.parseIsoDate(publishedAt)
        return parsedDate?.let {
            val dttmSentPretty = DateUtils.formatDateTime(
                WeldaTraApplication.getInstance(),
                it.time,
                DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_ABBREV_MONTH
            )
            dttmSentPretty
        }
    }

    fun likePost(feedId: String, feed: Feed) {
        // An inactive session gets no request and no loading flag.
        if (!stateFlow.value.isSessionActive) return

        stateFlow.update {
            it.copy(likesLoading = true)
        }

        // Requests the first page, up to 10, of like reactions for the current program.
        likeCall = retrofitHelper.contentService.getReactions(
            feedId,
            "like",
            mapOf("program" to StateManager.appStateIdentifier, "page_size" to "10")
        )

        likeCall?.enqueue(object : Callback<ReactionsResponse> {
            override fun onResponse(
                call: Call<ReactionsResponse>,
                response: Response<ReactionsResponse>
            ) {
                // Only a 2xx response with a body clears likesLoading on this branch and marks the
                // post published.
                if (response.isSuccessful) {
                    response.body()?.let { reactionsResponse ->
                        stateFlow.update {
                            it.copy(postPublished = true, likesLoading = false, likes = reactionsResponse)
                        }
                        // Compares the server total with the count carried by the passed Feed,
                        // treating a missing value on either side as 0.
                        updateLikes(
                            newLikes = reactionsResponse.reactionInfo?.total ?: 0,
                            feed = feed,
                            oldLikes = feed.reactionCounts?.likes ?: 0
                        )
                    }
                } else {
                    // An error status, like a transport failure below, is recorded as the post not
                    // being published.
                    stateFlow.update {
                        it.copy(likesLoading = false, postPublished = false)
                    }
                }
            }

            override fun onFailure(call: Call<ReactionsResponse>, t: Throwable) {
                stateFlow.update {
                    it.copy(likesLoading = false, postPublished = false)
                }
            }
        })
    }

    fun loadStats(feedId: String) {
        // Uses the same session gate as likePost.
        if (!stateFlow.value.isSessionActive) {
            return
        }
        stateFlow.update {
            it.copy(statsLoading = true)
        }

        statsCall = retrofitHelper.contentService
            .getFeedStats(StateManager.appStateIdentifier, feedId)

        statsCall?.enqueue(object : Callback<StatsResponse> {
            override fun onResponse(call: Call<StatsResponse>, response: Response<StatsResponse>) {
                if (response.isSuccessful) {
                    response.body()?.let { statsResponse ->
                        stateFlow.update {
                            it.copy(
                                statsLoading = false,
                                stats = statsResponse.stats!!,
                                showStats = true
                            )
                        }
                    }
                } else {
                    // A failure hides stats even for the author, overriding the showStats value
                    // set by updateFeedState.
                    stateFlow.update {
                        it.copy(statsLoading = false, showStats = false)
                    }
                }
            }

            override fun onFailure(call: Call<StatsResponse>, t: Throwable) {
                stateFlow.update {
                    it.copy(statsLoading = false, showStats = false)
                }
            }
        })
    }

    /**
     * Changes the given Feed in place. For example, with oldLikes 3 and newLikes 5, likes becomes
     * 5, or a new ReactionCounts(5) is created if the feed had none. A LIKE UpdateFeedItemEvent
     * carrying the feed as JSON is then posted. Equal counts do nothing.
     */
    private fun updateLikes(newLikes: Int, feed: Feed, oldLikes: Int) {
        if (newLikes != oldLikes) {
            feed.reactionCounts?.let {
                feed.reactionCounts?.likes = newLikes
            } ?: run {
                feed.reactionCounts = ReactionCounts(newLikes)
            }
            EventBus.getDefault().post(
                UpdateFeedItemEvent(
                    ApplicationConstants.UpdateEventType.LIKE,
                    JsonUtil.toJson(feed),
                    true
                )
            )
        }
    }

    /**
     * Unlike likePost and loadStats, this is not gated on session state; the result is reported
     * through the three callbacks as well as through state flags.
     */
    fun flagPost(
        contentId: String,
        onSuccess: () -> Unit,
        onPostAlreadyFlagged: () -> Unit,
        onFailure: () -> Unit
    ) {
        stateFlow.update{
            it.copy(flagRequestInProgress = true)
        }
        flagCall = retrofitHelper.contentService
            .flagContent(
                StateManager.appStateIdentifier,
                contentId
            )
        flagCall?.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                stateFlow.update { state ->
                    state.copy(
                        flagRequestInProgress = false,
                        flagShowSuccess = true
                    )
                }
                when {
                    response.isSuccessful -> {
                        onSuccess()
                    }
                    // HTTP 409 Conflict is taken to mean the post was already flagged.
                    response.code() == 409 -> {
                        onPostAlreadyFlagged()
                    }
                    else -> {
                        onFailure()
                    }
                }
            }

            override fun onFailure(
                call: Call<ResponseBody>,
                t: Throwable
            ) {
                // A transport failure sets the generic error flag, then calls onFailure.
                stateFlow.update { state ->
                    state.copy(
                        flagRequestInProgress = false,
                        flagShowGenericError = true
                    )
                }
                onFailure()
            }
        })
    }

    /**
     * Null fields are skipped, so this can run before any request starts. Retrofit delivers a
     * cancelled call to onFailure, which clears the matching loading flag.
     */
    fun cancelCalls() {
        likeCall?.cancel()
        statsCall?.cancel()
        flagCall?.cancel()
    }
    /**
     * Falls back to the cached program name when the feed's sourceName is null or blank.
     */
    private fun Feed.resolveSourceName(): String {
        return if (StringUtils.isNotBlank(sourceName)) {
            sourceName!!
        } else {
            CacheManager.instance.programDataCacheManager.programName
        }
    }
}
