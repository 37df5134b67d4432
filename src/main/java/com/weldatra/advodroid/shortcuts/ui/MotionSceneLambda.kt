/*
 * Assembles the motion scene: six element references are created by id, shared by a start set and
 * an end set, and then linked by a default transition driven by swiping the content up.
 */
package com.weldatra.advodroid.shortcuts.ui

import androidx.constraintlayout.compose.ExperimentalMotionApi
import androidx.constraintlayout.compose.MotionSceneScope
import kotlin.jvm.internal.Lambda

@OptIn(ExperimentalMotionApi::class)
internal object MotionSceneLambda : Lambda<Unit>(1), Function1<MotionSceneScope, Unit> {
    fun MotionSceneScope.invoke() {
        // Ids are matched against layoutId values in the MotionLayout content, so renaming one
        // here needs the same change there.
        val titleRef = createRefFor("titleRef")
        val iconRef = createRefFor("iconRef")
        val description = createRefFor("descriptionRef")
        val bottomRef = createRefFor("content")
        val toolbarRef = createRefFor("toolbarRef")
        val topRef = createRefFor("headerRef")

        // The references are passed positionally, so their order must match the
        // TopConstraintSetLambda constructor.
        val startSet = constraintSet(
            constraintSetContent = TopConstraintSetLambda(
                toolbarRef,
                iconRef,
                titleRef,
                description,
                topRef,
                bottomRef
            )
        )
        val endSet = constraintSet(
            constraintSetContent = BottomConstraintSetLambda(
                toolbar = toolbarRef,
                icon = iconRef,
                title = titleRef,
                description = description,
                header = topRef,
                content = bottomRef
            )
        )
        defaultTransition(
            startSet,
            endSet,
            DefaultTransitionLambda(bottomRef, iconRef, description)
        )
    }

    override fun invoke(p1: MotionSceneScope) {
        p1.invoke()
    }
}
