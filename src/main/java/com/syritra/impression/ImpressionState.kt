/*
 * Reports impressions of lazy list items. rememberImpressionState gives each LazyListState one
 * state and hands every visible key to onItemPlaced whenever the visible keys or offsets change.
 * The validators decide which placed keys are emitted on impressions, and Modifier.impression
 * picks out its own key from that flow.
 */
package com.syritra.impression

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.filter

/**
 * Tracks which items of a lazy list have been seen: each key is emitted on [impressions] once,
 * when a validator accepts it while the item is visible.
 */
interface ImpressionState {
    val impressions: SharedFlow<Any>

    fun addValidator(validator: ImpressionValidator)

    suspend fun onItemPlaced(key: Any)
}

/**
 * Remembers an [ImpressionState] for this list and offers every visible key to it whenever the
 * visible items move, so an item that becomes visible enough on scroll is reported then.
 */
@Composable
fun LazyListState.rememberImpressionState(configure: ImpressionState.() -> Unit = {}): ImpressionState {
    val listState = this
    // Keyed on the list state, so configure runs only when the state is created, not on each
    // recomposition.
    val state = remember(listState) { ImpressionStateImpl(listState).apply(configure) }
    LaunchedEffect(state) {
        // Offsets are part of the snapshot, so a visible item is offered again as it scrolls further in.
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.map { it.key to it.offset } }
            .collect { items -> items.forEach { state.onItemPlaced(it.first) } }
    }
    return state
}

/**
 * Calls [onImpression] when the item with [key] is reported seen by [impressionState].
 */
fun Modifier.impression(key: Any, impressionState: ImpressionState, onImpression: () -> Unit): Modifier = composed {
    // The running collector always calls the newest onImpression without restarting the effect.
    val callback by rememberUpdatedState(onImpression)
    // Restarts the collection when the key changes, so a reused item listens for its new key.
    LaunchedEffect(key, impressionState) {
        impressionState.impressions.filter { it == key }.collect { callback() }
    }
    this
}
