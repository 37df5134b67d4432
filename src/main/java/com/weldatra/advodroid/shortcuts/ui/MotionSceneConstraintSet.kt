/*
 * Builds one constraint set for six header references by handing each one a constraint object; the
 * root is pinned to the parent's top, and the bar and footer hang below earlier references.
 */
package com.weldatra.advodroid.shortcuts.ui

import androidx.constraintlayout.compose.ConstraintSetScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Constrains each header reference; every one after the first is placed relative to the references before it.
 */
class MotionSceneConstraintSet(
    private val rootRef: ConstrainedLayoutReference,
    private val barRef: ConstrainedLayoutReference,
    private val titleRef: ConstrainedLayoutReference,
    private val subtitleRef: ConstrainedLayoutReference,
    private val linksRef: ConstrainedLayoutReference,
    private val footerRef: ConstrainedLayoutReference,
): Function1<ConstraintSetScope, Unit> {

    /**
     * Each call creates its constraint objects fresh from the stored references, so nothing is
     * shared between calls.
     */
    fun applyConstraints(scope: ConstraintSetScope) {
        scope.constrain(rootRef, MotionSceneCenterConstraints)
        scope.constrain(barRef, BarBelowRootConstraints(rootRef))
        scope.constrain(titleRef, TitleConstraints(rootRef, barRef))
        scope.constrain(subtitleRef, SubtitleConstraints(titleRef, barRef))
        scope.constrain(linksRef, LinksConstraints(subtitleRef))
        scope.constrain(footerRef, FooterConstraints(linksRef))
    }

    override fun invoke(scope: ConstraintSetScope) {
        applyConstraints(scope)
    }
}
