/*
 * Holds four mutable composable lambdas for lazy list rows, each forwarding its item scope to the
 * shared instance of one program list row class.
 */
package com.weldatra.advodroid.login.programlist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// Shared list item contents of the multitenant program list
object ComposableSingletonsMultitenantProgramListViewKt {

    var loggedIntoLabelLambda: @Composable LazyItemScope.() -> Unit = {
        ProgramListLoggedIntoLabel.instance(this)
    }

    var spacerLambda: @Composable LazyItemScope.() -> Unit = {
        ProgramListSectionSpacer.instance(this)
    }

    /**
     * The header checks login state when composed, so this row shows different text by state.
     */
    var optionsHeaderLambda: @Composable LazyItemScope.() -> Unit = {
        ProgramListOptionsHeader.instance(this)
    }

    var bottomSpacerLambda: @Composable LazyItemScope.() -> Unit = {
        ProgramListBottomSpacer.instance(this)
    }
}
