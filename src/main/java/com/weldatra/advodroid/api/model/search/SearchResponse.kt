/*
 * Holds one page of search results as feed items, with optional pagination links and required
 * meta.
 */
package com.weldatra.advodroid.api.model.search

import com.weldatra.advodroid.api.model.Meta
import com.weldatra.advodroid.api.model.PaginationLinks
import com.weldatra.advodroid.api.model.feed.Feed

data class SearchResponse(
    var data: List<Feed>,
    val links: PaginationLinks? = null,
    val meta: Meta
)
