/*
 * Turns item placements in a lazy list into a one-time stream of impression keys. onItemPlaced
 * runs on the default dispatcher, skips keys already in placedKeys, and emits a key only when it
 * is among the visible items and at least one validator accepts it.
 */
package com.syritra.impression

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.withContext

internal class ImpressionStateImpl(
    private val state: LazyListState
) : ImpressionState {
    private val events = MutableSharedFlow<Any>(extraBufferCapacity = 1)

    override val impressions = events.asSharedFlow()

    private val placedKeys = mutableSetOf<Any>()
    private val placedKeysSnapshot = placedKeys.toSet()

    private val validators = mutableSetOf<ImpressionValidator>()

    override fun addValidator(validator: ImpressionValidator) {
        validators.add(validator)
    }

    override suspend fun onItemPlaced(key: Any) {
        withContext(Dispatchers.Default) {
            if (synchronized(placedKeys) { key in placedKeys }) return@withContext

            val visibleItems = state.layoutInfo.visibleItemsInfo
                .filter { itemInfo ->
                    validators.any { validator -> validator.validate(state, key) }
                }

            if (visibleItems.isEmpty()) return@withContext

            if (visibleItems.none { it.key == key }) return@withContext

            // add is checked under the lock, so two concurrent placements of one key cannot both
            // emit.
            if (!synchronized(placedKeys) { placedKeys.add(key) }) return@withContext

            events.emit(key)
        }
    }
}
