package com.weldatra.advodroid.login.programlist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// Shared list item contents of the multitenant program list
object ComposableSingletonsMultitenantProgramListViewKt {

    /**
     * Each lambda is a var that delegates to its class's shared instance; reassigning one changes
     * that item for every list composed afterwards.
     */
    var loggedIntoLabelLambda: @Composable LazyItemScope.() -> Unit = {
        ComposableSingletonsMultitenantProgramListViewKt1.instance(this)
    }

    var spacerLambda: @Composable LazyItemScope.() -> Unit = {
        ComposableSingletonsMultitenantProgramListViewKt2.instance(this)
    }

    var optionsHeaderLambda: @Composable LazyItemScope.() -> Unit = {
        ComposableSingletonsMultitenantProgramListViewKt3.instance(this)
    }

    var bottomSpacerLambda: @Composable LazyItemScope.() -> Unit = {
        ComposableSingletonsMultitenantProgramListViewKt4.instance(this)
    }
}
