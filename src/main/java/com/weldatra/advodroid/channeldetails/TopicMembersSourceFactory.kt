package com.weldatra.advodroid.channeldetails

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.weldatra.advodroid.channeldetails.datamodels.MemberDataModel
import com.weldatra.advodroid.datarepository.channels.ChannelRepository

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Pages a topic's members by 1-based page number and reports the total count and first-page result
 * to the caller.
 */
class TopicMembersSourceFactory(
    private val channelId: String,
    private val channelRepository: ChannelRepository,
    private val membersCount: MutableStateFlow<Int>,
    private val onFirstPageLoaded: (isMemberDataEmpty: Boolean) -> Unit,
) : PagingSource<Int, MemberDataModel>() {

    override suspend fun load( 
        params: LoadParams<Int> 
    ): LoadResult<Int, MemberDataModel> { 

        return try { 
            // Null key means the initial load, which starts at page 1.
            val page = params.key ?: 1 
            val topicMembersDataModel =
                channelRepository.fetchMembersByTopicId(channelId, page, params.loadSize)
            
            if (page == 1) {
                membersCount.value = topicMembersDataModel.meta?.totalRecords ?: 0
                // Passes true when the first page has members, despite the parameter name
                // suggesting empty.
                onFirstPageLoaded((topicMembersDataModel.members.isEmpty()).not())
            }

            LoadResult.Page( 
                data = topicMembersDataModel.members, 
                prevKey = if (page == 1) null else page -1, 
                nextKey = if ((((topicMembersDataModel.meta?.currentPage as? Number)?.toInt() ?: 0) * (topicMembersDataModel.meta?.pageSize ?: 0)) < (topicMembersDataModel.meta?.totalRecords ?: 0)) page + 1 else null )

        } catch (e: Exception) { 
            LoadResult.Error(e)
        } 
    }

    // The refresh key is used for subsequent refresh calls to PagingSource.load after the initial load
    override fun getRefreshKey(state: PagingState<Int, MemberDataModel>): Int? {
        // We need to get the previous key (or next key if previous is null) of the page
        // that was closest to the most recently accessed index.
        // Anchor position is the most recently accessed index
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}
