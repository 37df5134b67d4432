package com.weldatra.advodroid.submitcontent.ui

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

/**
 * Links one horizontal anchor to the reference from ref.d() with a 16dp margin, and both vertical
 * anchors to it with zero margin.
 */
internal object ConstrainStartWithMargin : (ConstrainScope) -> Unit {

    override fun invoke(ref: ConstrainScope) {
        HorizontalAnchorable.a(ref.f(), ref.d().f(), Dp.g(16), 0.0f, 4, null)
        VerticalAnchorable.b(ref.e(), ref.d().e(), 0.0f, 0.0f, 6, null)
        VerticalAnchorable.b(ref.c(), ref.d().d(), 0.0f, 0.0f, 6, null)
    }
}
