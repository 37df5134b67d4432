package com.weldatra.advodroid.submitcontent.ui

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

/**
 * Same as ConstrainStartWithMargin, except the horizontal anchor links 16dp from the given
 * reference instead of the one from ref.d().
 */
internal class ConstrainRelativeToRef(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(ref: ConstrainScope) {
        HorizontalAnchorable.a(ref.f(), this.reference.c(), Dp.g(16), 0.0f, 4, null)
        VerticalAnchorable.b(ref.e(), ref.d().e(), 0.0f, 0.0f, 6, null)
        VerticalAnchorable.b(ref.c(), ref.d().d(), 0.0f, 0.0f, 6, null)
    }
}
