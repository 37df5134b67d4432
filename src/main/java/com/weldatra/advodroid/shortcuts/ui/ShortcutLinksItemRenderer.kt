/*
 * Renders one link row per list index and gives it a click handler built from the context and that
 * same link.
 */
package com.weldatra.advodroid.shortcuts.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.weldatra.advodroid.shortcuts.models.ActionLink

class ShortcutLinksItemRenderer(
    private val links: List<ActionLink>,
    private val context: Context
) {
    @Composable
    fun renderItem(scope: LazyItemScope, index: Int) {
        // The index must lie within links, or this throws.
        val link = links[index]
        ShortcutLinksItem(
            link = link,
            onItemClick = OpenActionLink(context, link)
        )
    }
}
