/*
 * Loads pages of feed items from the repository for the Jetpack Paging library, as a
 * RemoteMediator keyed by Int. One of three modes, set once at construction, decides how loads
 * run: common feeds by filter and source, content lists of several kinds, and deep links. Paging
 * calls load, and load sends REFRESH to refreshFeed and APPEND to fetchFeeds; both use the fields
 * the constructor set. Later pages are asked for with the id of the last loaded item, except for
 * search lists, which use the shared pageNumber counter. A call that returns fewer items than the
 * configured page size ends pagination.
 */
package com.weldatra.advodroid.activityfeed.fragments

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import com.weldatra.advodroid.ApplicationConstants
import com.weldatra.advodroid.api.model.FeedFilter
import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.advodroid.datarepository.feeds.FeedRepository
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Create it through a factory or one of the secondary constructors, because only they set
 * mTypeFeed and location; with the primary constructor alone, load finds mTypeFeed unset and
 * returns an error result.
 */
@OptIn(ExperimentalPagingApi::class)
class FeedsPagingRemoteMediator(mFeedRepository: FeedRepository) : RemoteMediator<Int, Feed>() {

    private val disposables = CompositeDisposable()
    private val repository: FeedRepository = mFeedRepository
    private var filter: FeedFilter? = null
    private var sourceId: String? = null
    private var groupId: String? = null
    private var pageToken: String? = null
    private lateinit var location: String
    /**
     * Page counter that REFRESH sets to 1 and content-list APPEND advances; of the list kinds,
     * only SEARCH_VIEW_ALL sends it to the repository.
     */
    private var pageNumber = 0

    private var contentListType: ApplicationConstants.ContentListType? = null
    private var subjectId: String? = null
    private var contentKey: String? = null
    private var userId: String? = null
    private var deepLinkId: String? = null

    private lateinit var mTypeFeed: ApplicationConstants.FeedType
    private var searchQuery: String? = null

    /**
     * Named factories, one per mode, each passing its arguments to the matching secondary
     * constructor.
     */
    companion object {
        fun createContentListMediator(
            feedRepository: FeedRepository,
            type: ApplicationConstants.ContentListType?,
            location: String,
            contentKey: String?,
            subjectId: String?,
            pageToken: String?,
            userId: String?,
            searchQuery: String?
        ): FeedsPagingRemoteMediator {
            return FeedsPagingRemoteMediator(
                feedRepository = feedRepository,
                contentListType = type,
                location = location,
                contentKey = contentKey,
                subjectId = subjectId,
                pageToken = pageToken,
                userId = userId,
                searchQuery = searchQuery
            )
        }

        fun createDeepLinkMediator(
            feedRepository: FeedRepository,
            groupId: String?,
            location: String,
            deepLinkId: String?,
        ): FeedsPagingRemoteMediator {
            return FeedsPagingRemoteMediator(
                feedRepository = feedRepository,
                groupId = groupId,
                location = location,
                deepLinkId = deepLinkId
            )
        }

        fun createCommonMediator(
            feedRepository: FeedRepository,
            filter: FeedFilter?,
            sourceId: String?,
            location: String,
            groupId: String?
        ): FeedsPagingRemoteMediator {
            return FeedsPagingRemoteMediator(
                feedRepository = feedRepository,
                filter = filter,
                sourceId = sourceId,
                location = location,
                groupId = groupId
            )
        }
    }

    constructor(
        feedRepository: FeedRepository,
        filter: FeedFilter?,
        sourceId: String?,
        location: String,
        groupId: String?
    ) : this(feedRepository) {
        this.sourceId = sourceId
        this.location = location
        this.groupId = groupId
        this.filter = filter
        this.mTypeFeed = ApplicationConstants.FeedType.COMMON
    }

    constructor(
        feedRepository: FeedRepository,
        contentListType: ApplicationConstants.ContentListType?,
        location: String,
        contentKey: String?,
        subjectId: String?,
        pageToken: String?,
        userId: String?,
        searchQuery: String?
    ) : this(feedRepository) {
        this.contentListType = contentListType
        this.location = location
        this.contentKey = contentKey
        this.subjectId = subjectId
        this.pageToken = pageToken
        this.userId = userId
        this.mTypeFeed = ApplicationConstants.FeedType.CONTENT_LIST
        this.searchQuery = searchQuery
    }

    constructor(
        feedRepository: FeedRepository,
        groupId: String?,
        location: String,
        deepLinkId: String?
    ) : this(feedRepository) {
        this.groupId = groupId
        this.location = location
        this.deepLinkId = deepLinkId
        this.mTypeFeed = ApplicationConstants.FeedType.DEEP_LINK
    }

    /**
     * Refresh as soon as paging starts, rather than showing whatever is already stored first.
     */
    override suspend fun initialize(): InitializeAction {
        return InitializeAction.LAUNCH_INITIAL_REFRESH
    }

    /**
     * Any exception from fetching, including one rethrown from the content-list branch, becomes
     * MediatorResult.Error, so the caller can retry.
     */
    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, Feed>
    ): MediatorResult {
        try {
            return when (loadType) {
                LoadType.REFRESH -> {
                    pageNumber = 1
                    val feeds = refreshFeed()
                    // A null result counts as zero items; for example, with pageSize 20, a first
                    // page of 12 items ends pagination, while 20 items lets APPEND run.
                    MediatorResult.Success((feeds?.size ?: 0) < state.config.pageSize)
                }
                LoadType.PREPEND -> {
                    // New items are only added at the end, so loading before the first item stops
                    // at once.
                    return MediatorResult.Success(endOfPaginationReached = true)
                }
                LoadType.APPEND -> {
                    val lastItem = state.lastItemOrNull()
                    // With no last item or no id there is no cursor to send, so this returns
                    // success without a request and leaves pagination open.
                    if (lastItem?.id == null) {
                        return MediatorResult.Success(
                            endOfPaginationReached = false
                        )
                    }

                    withContext(Dispatchers.IO) {
                        var endOfPaginationReached = false

                        // Deep-link mode makes no request here, so APPEND returns success with
                        // endOfPaginationReached still false.
                        when (mTypeFeed) {
                            ApplicationConstants.FeedType.COMMON -> {
                                // will ignore the pagination incase the filter is not pagination supported
                                if (filter == null || filter!!.isPaginationSupported) {
                                    // If the filter does not support pagination, this is skipped,
                                    // and the result reports false without any request.
                                    endOfPaginationReached =
                                        (fetchFeeds(lastItem.id)?.size ?: 0) < state.config.pageSize
                                }
                            }

                            ApplicationConstants.FeedType.CONTENT_LIST -> {
                                // The counter goes up before the request; for example, after
                                // refresh it is 1, so the first APPEND asks for page 2.
                                pageNumber += 1
                                endOfPaginationReached = try {
                                    (fetchFeeds(lastItem.id)?.size ?: 0) < state.config.pageSize
                                } catch (e: Exception) {
                                    // Rolling the counter back on failure means a retry asks for
                                    // the same page again and skips none; for example, 2 becomes 1
                                    // and the retry sends 2.
                                    pageNumber -= 1
                                    throw e
                                }
                            }

                            else -> {}
                        }

                        MediatorResult.Success(
                            endOfPaginationReached = endOfPaginationReached
                        )
                    }
                }
            }
        } catch (e: Exception) {
            return MediatorResult.Error(e)
        }
    }

    /**
     * Gets the first page for the current mode; load compares its size with the page size.
     */
    private suspend fun refreshFeed(): List<Feed>? {
        return when (mTypeFeed) {
            ApplicationConstants.FeedType.COMMON -> {
                repository.fetchFeedByIdOrKey(filter?.type, sourceId)
            }

            ApplicationConstants.FeedType.CONTENT_LIST -> {
                fetchContentListFeeds(null)
            }

            ApplicationConstants.FeedType.DEEP_LINK -> {
                repository.fetchFeedByIdOrKey(
                    deepLinkId,
                    "DEEP_LINK"
                )
                // The deep-link request's result is not used here; this empty list makes REFRESH
                // report the end of pagination in this mode.
                listOf()
            }

            else -> listOf()
        }
    }

    /**
     * Picks the repository arguments for the list kind; pageId is null on refresh and the last
     * item's id on append, and a null or other kind gives an empty list.
     */
    private suspend fun fetchContentListFeeds(pageId: String?): List<Feed>? {
        return when (contentListType) {
            ApplicationConstants.ContentListType.BOOKMARK -> repository.fetchContentList(
                contentListType!!,
                contentKey,
                pageId,
                subjectId
            )
            // Search results are paged by the string form of pageNumber, not by an item id.
            ApplicationConstants.ContentListType.SEARCH_VIEW_ALL -> repository.fetchContentList(
                contentListType!!,
                pageToken,
                pageNumber.toString()
            )
            ApplicationConstants.ContentListType.SUBMISSION_SUMMARY -> repository.fetchContentList(
                contentListType!!,
                userId,
                pageId
            )
            ApplicationConstants.ContentListType.RECENT -> repository.fetchContentList(
                contentListType!!,
                contentKey,
                pageId
            )
            ApplicationConstants.ContentListType.INITIATIVES -> repository.fetchContentList(
                contentListType!!,
                searchQuery,
                pageId
            )
            else -> listOf()
        }
    }


    /**
     * Chooses the append source: without a content-list type it asks by filter type and source id
     * with the cursor, and otherwise it uses the content-list path.
     */
    private suspend fun fetchFeeds(pageId: String?): List<Feed>? {
        return if (contentListType == null) {
            repository.fetchFeedsByIdOrTopic(
                filter?.type,
                sourceId,
                pageId
            )
        } else {
            fetchContentListFeeds(pageId)
        }
    }
}
