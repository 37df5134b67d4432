package com.weldatra.advodroid.datarepository.search.datasource

import androidx.paging.PagingSource
import com.weldatra.advodroid.cache.CacheApplicationDataBase
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SearchDataSource @Inject constructor(
    private val cacheApplicationDataBase: CacheApplicationDataBase
) {
    fun getSearchResultsPaged(filterType: String): PagingSource<*, *> {
        return cacheApplicationDataBase.feedsDao.getPagingSource(filterType)
    }

    suspend fun insertSearchResults(results: List<Any>, refresh: Boolean, queryString: String) {
        cacheApplicationDataBase.feedsDao.insertFeeds(results,refresh,queryString)
    }

    /**
     * A null query clears every cached filter type that starts with "search_". Otherwise only the
     * entry whose filter type equals the query is removed.
     */
    suspend fun deleteSearchHistory(queryString: String?) {
        if(queryString==null){
            cacheApplicationDataBase.feedsDao.deleteByFilterTypePrefix("search_")
        }else{
            cacheApplicationDataBase.feedsDao.deleteByFilterType(queryString)
        }

    }
}
