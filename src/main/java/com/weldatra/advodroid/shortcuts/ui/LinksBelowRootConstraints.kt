package com.weldatra.advodroid.shortcuts.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

/**
 * Same links as LinksConstraints, with the root in place of the subtitle.
 */
class LinksBelowRootConstraints(private val rootRef: ConstrainedLayoutReference): Function1<ConstrainScope, Unit> {

    fun applyConstraints(constrain: ConstrainScope) {
        // Zero offsets keep links flush against the root anchor.
        HorizontalAnchorable.a(
            constrain.f(),
            rootRef.c(),
            0f,
            0f,
            6,
            null
        )
        VerticalAnchorable.b(
            constrain.e(),
            (constrain as ConstrainScope).d().e(),
            0f,
            0f,
            6,
            null
        )
        VerticalAnchorable.b(
            constrain.c(),
            constrain.d().d(),
            0f,
            0f,
            6,
            null
        )
    }

    override fun invoke(constrain: ConstrainScope) {
        applyConstraints(constrain)
    }
}
