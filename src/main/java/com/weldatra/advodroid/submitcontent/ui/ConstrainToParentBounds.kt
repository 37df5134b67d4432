package com.weldatra.advodroid.submitcontent.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

/**
 * Pins all four edges to the matching edges of the reference returned by ref.d(), with zero
 * margins, so the element fills those bounds.
 */
internal object ConstrainToParentBounds : (ConstrainScope) -> Unit {

    override fun invoke(ref: ConstrainScope) {
        HorizontalAnchorable.a(ref.f(), ref.d().f(), 0.0f, 0.0f, 6, null)
        HorizontalAnchorable.a(ref.a(), ref.d().c(), 0.0f, 0.0f, 6, null)
        VerticalAnchorable.b(ref.e(), ref.d().e(), 0.0f, 0.0f, 6, null)
        VerticalAnchorable.b(ref.c(), ref.d().d(), 0.0f, 0.0f, 6, null)
    }
}
