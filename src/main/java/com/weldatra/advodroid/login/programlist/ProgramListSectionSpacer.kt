/*
 * Draws an empty, full-width spacer that separates sections of the program list, with its height
 * taken from the medium padding dimension.
 */
package com.weldatra.advodroid.login.programlist

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.weldatra.advodroid.R
import com.weldatra.advodroid.util.getDimen

@Suppress("NonSkippableComposable")
internal class ProgramListSectionSpacer {

    // shared instance used by ComposableSingletonsMultitenantProgramListViewKt
    companion object {
        val instance = ProgramListSectionSpacer()
    }

    @Composable
    operator fun invoke(scope: LazyItemScope): Unit {

        // A Spacer has no content, so its whole height is the top padding, and fillMaxWidth makes
        // it span the row.
        Spacer(
            modifier = Modifier.fillMaxWidth().padding(
                top = getDimen(R.dimen.medium_padding))
        )
    }
}
