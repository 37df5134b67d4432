/*
 * Groups search metadata into available categories and integrations, each defaulting to an empty
 * list.
 */
package com.weldatra.advodroid.api.model.search

data class SearchMetaResponse(
    val categories: List<SearchCategoryResponse> = arrayListOf(),
    val integrations: List<SearchIntegration> = arrayListOf()
)
