/*
 * A ViewModel that supplies paged card lists for three kinds of screen: a common feed, a content
 * list and a deep link. Each get…Flow call stores the feed type and its identifiers in fields,
 * then builds a Pager that pairs a FeedsPagingRemoteMediator with a local paging source from
 * FeedRepository. Each Feed is mapped to a BaseCardModel. The paging-source factory reads those
 * fields lazily, so a get…Flow call must come before collection. UI state lives in mutableUiState
 * and is exposed as uiState through toUiState.
 */
package com.weldatra.advodroid.activityfeed.fragments

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.flatMap
import com.weldatra.advodroid.ApplicationConstants
import com.weldatra.advodroid.activityfeed.FeedModelConverter
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel
import com.weldatra.advodroid.api.model.FeedFilter
import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository
import com.weldatra.advodroid.datarepository.feeds.FeedRepository
import com.weldatra.advodroid.explore.ComposableMultiStateView
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.withIndex

@HiltViewModel
class BaseFeedsViewModel @Inject constructor(
    val mFeedRepository: FeedRepository,
    private val application: Application,
    private val assistantRepository: AssistantRepository
): ViewModel() {

    /**
     * Set by each get…Flow method and read by createPagingSource, so the factory throws
     * UninitializedPropertyAccessException if paging starts before any of them runs.
     */
    lateinit var mTypeFeed: ApplicationConstants.FeedType

    /**
     * Assigned only by getFeedFlow; its type selects the rows in the common branch of
     * createPagingSource.
     */
    var feedFilter: FeedFilter? = null
        private set
    var feedId: String? = null
        private set
    /**
     * These three are assigned only by getContentListFlow; contentListType is also checked in
     * onCleared.
     */
    private var contentListType: ApplicationConstants.ContentListType? = null
    private var contentListId: String? = null
    private var contentListSubtype: String? = null
    val disposables = CompositeDisposable()
    val mutableUiState = MutableStateFlow(BaseFeedsViewModelState())
    /**
     * Eager sharing with an initial value computed from the current state means collectors get a
     * value at once, before any update.
     */
    val uiState: StateFlow<BaseFeedsUiState> = mutableUiState
        .map(BaseFeedsViewModelState::toUiState)
        .stateIn(viewModelScope, SharingStarted.Eagerly, mutableUiState.value.toUiState())
    val searchText = mutableStateOf("")

    /**
     * Builds a fresh state that keeps assistantUrl and submissionSummary from the current value
     * and replaces only viewState.
     */
    fun updateState(newState: ComposableMultiStateView.ViewState){
        viewModelScope.launch {
            withContext(Dispatchers.Main){
                mutableUiState.update {
                    BaseFeedsViewModelState(
                        assistantUrl = mutableUiState.value.assistantUrl,
                        viewState = newState,
                        submissionSummary = mutableUiState.value.submissionSummary
                    )
                }
            }
        }
    }

    /**
     * Disposables are cleared first, then the SUBMISSION_SUMMARY cache is cleared before
     * super.onCleared runs; the calling thread blocks until the repository call completes.
     */
    override fun onCleared() {
        disposables.clear()
        if ("SUBMISSION_SUMMARY" == contentListType?.name) {
            // Waits until the cached items of this content list are removed
            runBlocking(Dispatchers.IO) {
                mFeedRepository.clearFeedCache(contentListType?.name).blockingGet()
            }
        }
        super.onCleared()
    }

    fun getFeedFlow(
        feedFilter: FeedFilter?,
        sourceId: String?,
        location: String,
        subjectId: String?,
        feedModelConverter: FeedModelConverter,
    ): Flow<PagingData<BaseCardModel>> {
        // The fields are set before the Pager exists because createPagingSource reads them every
        // time a new source is needed.
        this.mTypeFeed = ApplicationConstants.FeedType.COMMON
        this.feedFilter = feedFilter
        this.feedId = sourceId
        val remoteMediator = FeedsPagingRemoteMediator.createCommonMediator(
            mFeedRepository, feedFilter, sourceId, location, subjectId
        )
        return getPagedFeedsFlow(remoteMediator, feedModelConverter)
    }

    fun getContentListFlow(
        contentListType: ApplicationConstants.ContentListType?,
        location: String,
        source: String?,
        id: String?,
        key: String?,
        subjectId: String?,
        subtype: String?,
    ): Flow<PagingData<BaseCardModel>> {
        // feedFilter and feedId are left as they were; only the content-list fields steer
        // createPagingSource here.
        this.mTypeFeed = ApplicationConstants.FeedType.CONTENT_LIST
        this.contentListType = contentListType
        this.contentListId = id
        this.contentListSubtype = subtype

        // source is passed as both contentKey and userId, id as subjectId and subtype as
        // searchQuery.
        val remoteMediator = FeedsPagingRemoteMediator.createContentListMediator(
            feedRepository = mFeedRepository,
            type = contentListType,
            location = location,
            contentKey = source,
            subjectId = id,
            pageToken = key,
            userId = source,
            searchQuery = subtype
        )
        // Unlike getFeedFlow, the converter is built here, with source as its last argument.
        val converter = FeedModelConverter(null, location, null, source)
        return getPagedFeedsFlow(remoteMediator, converter)
    }

    fun getDeepLinkFlow(
        id: String?,
        location: String,
        source: String?
    ): Flow<PagingData<BaseCardModel>> {
        // No identifiers are stored, so the paging source reads every row under the fixed
        // "DEEP_LINK" type with a null id.
        this.mTypeFeed = ApplicationConstants.FeedType.DEEP_LINK
        val remoteMediator = FeedsPagingRemoteMediator.createDeepLinkMediator(
            mFeedRepository, id, location, source
        )
        val converter = FeedModelConverter(null, location, null, id)
        return getPagedFeedsFlow(remoteMediator, converter)
    }

    /**
     * Called by the Pager for each new paging generation after invalidation, so it always reflects
     * the fields' current values. Example: type SUBMISSION_SUMMARY, no subtype and no id gives
     * getFeedsPagingSource("SUBMISSION_SUMMARY", "SUBMISSION_SUMMARY"). With id "x" it gives ("x",
     * "SUBMISSION_SUMMARY").
     */
    private fun createPagingSource(): PagingSource<Int, Feed> {
        return when (mTypeFeed) {
            ApplicationConstants.FeedType.CONTENT_LIST -> {
                var typeToSend: String? = contentListType?.name
                // The subtype is appended with an underscore, so type SUBMISSION_SUMMARY with
                // subtype "a" queries "SUBMISSION_SUMMARY_a". Without a subtype, the bare type
                // name is used. The rows are stored under this filter type, or under the list's
                // filter (bookmarks' ALL or UNREAD) when it has one.
                contentListSubtype?.let { typeToSend += "_$it" }
                mFeedRepository.getFeedsPagingSource(contentListId ?: typeToSend, typeToSend)
            }
            ApplicationConstants.FeedType.DEEP_LINK -> {
                mFeedRepository.getFeedsPagingSource(null, "DEEP_LINK")
            }
            else -> {
                // Covers COMMON and any other feed type not matched above.
                mFeedRepository.getFeedPagingSource(feedFilter?.type, feedId)
            }
        }
    }

    @OptIn(ExperimentalPagingApi::class)
    private fun getPagedFeedsFlow(
        remoteMediator: FeedsPagingRemoteMediator,
        uiConverter: FeedModelConverter
    ): Flow<PagingData<BaseCardModel>> {
        // The remote mediator fills the local cache, and the paging source reads it back 20 rows
        // at a time, loading more when within 10 items of either end. Feeds for which convertFeed
        // returns null are dropped through listOfNotNull.
        return Pager(
            config = PagingConfig(
                pageSize = 20,
                prefetchDistance = 10,
                initialLoadSize = 20
            ),
            remoteMediator = remoteMediator,
            pagingSourceFactory = { createPagingSource() }
        ).flow.withIndex().map {
            // The index of the paging emission is passed to the converter with each feed
            it.value.flatMap { model -> listOfNotNull(uiConverter.convertFeed(model, it.index)) }
        }
    }
}
