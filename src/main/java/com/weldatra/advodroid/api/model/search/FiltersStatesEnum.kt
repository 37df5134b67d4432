package com.weldatra.advodroid.api.model.search

/**
 * Describes states of filters view on the search page
 * * MAIN - main state, where the categories are shown
 * * SELECT_DATE - state, where the date options are shown
 * * SEARCH_TO_SELECT - state, where the search box for the particular category (eg: topics) is shown
 */
enum class FiltersStatesEnum {
    MAIN,
    SELECT_DATE,
    /**
     * SELECT_CUSTOM_DATE and SELECT are states beyond those listed in the comment above.
     */
    SELECT_CUSTOM_DATE,
    SEARCH_TO_SELECT,
    SELECT
}
