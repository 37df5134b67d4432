package com.weldatra.advodroid.api.model.search

/**
 * Holds current state of filters view on the search page
 * @see FiltersStatesEnum
 */
data class FiltersState(
    val state: FiltersStatesEnum,
    val filter: SearchFilter? = null
)
