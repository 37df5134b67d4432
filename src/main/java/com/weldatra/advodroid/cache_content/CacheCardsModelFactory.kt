/*
 * Supplies a paging source of feed items read from the cache database, selected by channel id and
 * filter type, for paged lists of stored results.
 */
package com.weldatra.advodroid.cache_content

import androidx.paging.PagingSource
import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.advodroid.cache.CacheApplicationDataBase
import javax.inject.Inject

class CacheCardsModelFactory @Inject constructor(
    private val mDatabase: CacheApplicationDataBase
) {

    fun getCardsModelsFactory(channelId: String?, filterType: String?): PagingSource<Int, Feed> {
        return mDatabase.feedsDao().getSearchPagingSource(channelId, filterType)
    }
}
