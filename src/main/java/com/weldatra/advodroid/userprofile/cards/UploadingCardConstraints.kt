package com.weldatra.advodroid.userprofile.cards

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Constraints for a child of the uploading card's ConstraintLayout:
 * top to the bottom of [headerRef], start to the end of [titleRef],
 * end to the start of [bodyRef], and a height filling those constraints.
 */
class UploadingCardConstraints(
  private val headerRef: ConstrainedLayoutReference,
  private val titleRef: ConstrainedLayoutReference,
  private val bodyRef: ConstrainedLayoutReference

): (ConstrainScope) -> Unit
{
  // Applied inside the card's ConstraintLayout; all three references must belong to that same
  // layout.
  fun applyConstraints(scope: ConstrainScope) {
    with(scope) {
      top.linkTo(anchor = headerRef.bottom)
      start.linkTo(
        anchor = titleRef.end,
        margin = 6.dp
      )
      // With both start and end linked, the element sits between the title and the body, offset
      // 6dp from the title.
      end.linkTo(anchor = bodyRef.start)
      // Height stretches to the space between the top link and the layout's bottom constraints.
      height = Dimension.fillToConstraints
    }
  }

  override fun invoke(scope: ConstrainScope) {
    applyConstraints(scope)
  }
}
