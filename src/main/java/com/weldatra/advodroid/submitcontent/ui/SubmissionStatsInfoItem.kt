/*
 * Draws a circular badge with an animated value above the first user's description in uppercase.
 * AnimatedContent is given the contentState object as its target and hands it, together with
 * renderState, to SubmissionCountContent. Transitions come from SubmissionContentTransform. The
 * label below is white, condensed, and sized from a dimension resource passed through
 * getNonScaledSp.
 */
package com.weldatra.advodroid.submitcontent.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.DeviceFontFamilyName
import androidx.compose.ui.unit.dp
import com.weldatra.advodroid.AssetManager
import com.weldatra.advodroid.R
import com.weldatra.advodroid.api.model.SubmissionStatsResponse
import com.weldatra.advodroid.util.fontDimensionResource
import com.weldatra.advodroid.util.getNonScaledSp

/**
 * users must not be empty, since only its first entry is read.
 */
internal class SubmissionStatsInfoItem(
    private val contentState: androidx.compose.runtime.MutableState<String>,
    private val users: List<SubmissionStatsResponse.User>,
    private val renderState: androidx.compose.runtime.MutableState<androidx.compose.ui.unit.TextUnit>
) {

  @androidx.compose.runtime.Composable
  fun LazyItemScope.composeItem() {
      // The column is sized by the icon-size dimension on both axes and painted with the theme
      // colour from AssetManager in a circle shape, with its children centred.
      androidx.compose.foundation.layout.Column(modifier = Modifier.size(
          dimensionResource(R.dimen.submission_stats_info_icon_size)
      ).background(color = androidx.compose.ui.graphics.Color(AssetManager.getThemeColor(
          androidx.compose.ui.platform.LocalContext.current)), shape =
          CircleShape
      ), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        // Animates whenever contentState changes; each state is drawn as the count in the size
        // held by renderState.
        AnimatedContent(targetState = contentState,
            transitionSpec = SubmissionContentTransform, label = "") { count ->
            SubmissionCountContent(renderState, count)
        }
        // Offset only moves drawing, so the label keeps its layout slot below this 8dp gap. It is
        // drawn 16dp higher, reaching 8dp into the area above the gap.
        Spacer(modifier = Modifier.height(height = 8.dp))
        // Reading users[0] throws if users is empty. The text is white on the theme-coloured
        // circle.
        androidx.compose.material.Text(text = users[0].description.uppercase(), modifier =
            Modifier.offset(y = (-16).dp), color = androidx.compose.ui.graphics.Color.White,
            fontSize = getNonScaledSp(fontDimensionResource(
                R.dimen.submission_stats_info_text_posts_count_additional_size
            )), fontFamily =
            androidx.compose.ui.text.font.FontFamily(androidx.compose.ui.text.font.Font(
                DeviceFontFamilyName("sans-serif-condensed"), weight = androidx.compose.ui.text.font.FontWeight.Normal))
        )
      }
  }
}
