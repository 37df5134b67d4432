package com.weldatra.advodroid.api.model.search

/**
 * @property name category name
 * @property display what will be shown in the UI
 * @property endpoint the url that should be called in order to get the options for the category and filter text if needed
 * @property filters the filters
 */
data class SearchCategoryResponse(
    val name: String,
    val display: String,
    val endpoint: String,
    val filters: List<SearchFilter> = ArrayList())
