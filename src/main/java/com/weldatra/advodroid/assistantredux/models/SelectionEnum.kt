/*
 * Reads the poll selection mode from its API string. fromValue ignores case, so "Multiple" maps to
 * MULTI_SELECTION, while null or "single" map to SINGLE_SELECTION.
 */
package com.weldatra.advodroid.assistantredux.models

/**
 * How many options of a poll may be picked: the API sends "single" or "multiple".
 */
enum class SelectionEnum(val value: String) {
    SINGLE_SELECTION("single"),
    MULTI_SELECTION("multiple");

    companion object {
        /** Anything other than "multiple" is a single selection. */
        fun fromValue(value: String?): SelectionEnum =
            if (MULTI_SELECTION.value.equals(value, ignoreCase = true)) MULTI_SELECTION else SINGLE_SELECTION
    }
}
