/*
 * A sealed state with one variant, whose items property returns the shortcut list it was built
 * with.
 */
package com.weldatra.advodroid.assistantredux.search

/**
 * What the all-shortcuts list shows.
 */
sealed interface AllTlcUiState {
    val items: List<Any>

    /** The shortcut items, in their order. */
    data class AllTlcItems(val tlcItems: List<Any>) : AllTlcUiState {
        override val items: List<Any>
            get() = tlcItems
    }
}
