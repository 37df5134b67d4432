/*
 * Gives six layout references their constraints inside a ConstraintSetScope, producing the end set
 * of the motion scene; the title and header blocks are built from the toolbar reference and the
 * content block from the header reference.
 */
package com.weldatra.advodroid.shortcuts.ui

import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintSetScope
import kotlin.jvm.internal.Lambda

internal class BottomConstraintSetLambda(
    private val toolbar: ConstrainedLayoutReference,
    private val icon: ConstrainedLayoutReference,
    private val title: ConstrainedLayoutReference,
    private val description: ConstrainedLayoutReference,
    private val header: ConstrainedLayoutReference,
    private val content: ConstrainedLayoutReference,
) :
    Lambda<Unit>(1), Function1<ConstraintSetScope, Unit> {
    /**
     * Renamed on the JVM because this extension and the override below would otherwise share the
     * signature invoke(ConstraintSetScope).
     */
    @JvmName("invokeScoped")
    fun ConstraintSetScope.invoke() {
        constrain(
            toolbar,
            ToolbarConstraints
        )

        constrain(
            icon,
            IconConstraints
        )

        constrain(
            title,
            TitleConstraints(toolbar)
        )

        constrain(
            description,
            DescriptionConstraints
        )
        constrain(
            header,
            HeaderConstraints(toolbar)
        )
        constrain(
            content,
            ContentConstraints(header)
        )
    }

    override fun invoke(p1: ConstraintSetScope) {
        p1.invoke()
    }
}
