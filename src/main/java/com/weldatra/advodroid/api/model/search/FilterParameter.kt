package com.weldatra.advodroid.api.model.search

/**
 * Each filter parameter corresponds to the value. If the filter value does not fit into any
 * supported one, it will be parsed as [GENERIC].
 */
enum class FilterParameter(val value: String) {
    AUTHORS("authors"),
    TOPICS("topics"),
    LABELS("labels"),
    INITIATIVES("initiative_tag"),
    /**
     * Its empty value is also in map, so fromValue("") yields GENERIC either way.
     */
    GENERIC(""),
    UNKNOWN("unknown");

    companion object {

        private val map = entries.associateBy(FilterParameter::value)
        /**
         * Blank or unrecognised values both fall back to GENERIC, so UNKNOWN is never returned;
         * "unknown" maps to UNKNOWN only through map.
         */
        fun fromValue(value: String) = if (value.isBlank()) GENERIC else map[value] ?: GENERIC

    }
}
