/*
 * Supplies a composable list item that is called like a function through its invoke operator. One
 * companion instance is shared by every place that uses it, and each call receives the list's item
 * scope.
 */
package com.weldatra.advodroid.login.programlist

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Final gap of the list, fixed at 20dp rather than read from a dimen.
 */
@Suppress("NonSkippableComposable")
internal class ProgramListBottomSpacer {

    // shared instance used by ComposableSingletonsMultitenantProgramListViewKt
    companion object {
        /**
         * The class holds no state, so one instance can serve every list that uses it.
         */
        val instance = ProgramListBottomSpacer()
    }

    @Composable
    operator fun invoke(scope: LazyItemScope): Unit {

        // Content-free spacer, so its height is just the 20dp top padding.
        Spacer(modifier = Modifier.fillMaxWidth()
            .padding(top = 20.dp))
    }
}
