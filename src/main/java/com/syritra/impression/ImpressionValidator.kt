/*
 * Decides from a list's current layout whether an item's key counts as seen.
 */
package com.syritra.impression

import androidx.compose.foundation.lazy.LazyListState

interface ImpressionValidator {
    suspend fun validate(listState: LazyListState, key: Any): Boolean
}
