/*
 * Invoked as a semantics block, it attaches the Measurer as the node's designInfoProvider. The
 * file-level suppression gives access to that library-internal property.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.weldatra.advodroid.explore

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

internal class ToolingSemantics(private val measurer: Measurer) :
    Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.designInfoProvider = measurer
    }
}
