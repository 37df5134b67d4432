package com.weldatra.advodroid.userprofile.cards

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/**
 * Centers the element vertically in the parent and links its end to the parent's end.
 */
object UploadingParentConstraints

  : (ConstrainScope) -> Unit
{
  fun applyConstraints(scope: ConstrainScope) {
    with(scope) {
      // Linking both top and bottom to the parent centers the element vertically.
      top.linkTo(anchor = parent.top)
      bottom.linkTo(anchor = parent.bottom)
      // Keeps a 12dp gap from the parent's end edge.
      end.linkTo(
        anchor = parent.end,
        margin = 12.dp)
    }
  }

  override fun invoke(scope: ConstrainScope) {
    applyConstraints(scope)
  }
}
