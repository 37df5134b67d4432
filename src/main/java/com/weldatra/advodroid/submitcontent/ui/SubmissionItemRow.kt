/*
 * Draws one row of a lazy list of users: the user's count, then their description. Both texts use
 * the faded black colour and a condensed device font, and each is padded by the activity
 * horizontal margin on its outer side.
 */
package com.weldatra.advodroid.submitcontent.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.DeviceFontFamilyName
import androidx.compose.ui.unit.sp
import com.weldatra.advodroid.R
import com.weldatra.advodroid.api.model.SubmissionStatsResponse
import com.weldatra.advodroid.util.fontDimensionResource

class SubmissionItemRow(
    private val users: List<SubmissionStatsResponse.User>
) {

  @androidx.compose.runtime.Composable
  fun LazyItemScope.composeItem(
    i: Int
  ) {
      // i must be a valid index into users, or the lookup throws.
      val user = users[i]
      // The top padding pushes the row down by the margin resource, and the two texts are
      // vertically centred and packed at the start.
      androidx.compose.foundation.layout.Row(modifier = Modifier.padding(top =
          dimensionResource(R.dimen.activity_horizontal_margin)
      )
          , verticalAlignment = Alignment.CenterVertically, horizontalArrangement =
          androidx.compose.foundation.layout.Arrangement.Start) {
        // A trailing space keeps the count apart from the description, and its size is a fixed
        // 24sp rather than a resource.
        androidx.compose.material.Text(text = user.count.toString() + " ", modifier =
            Modifier.padding(start = dimensionResource(R.dimen.activity_horizontal_margin)),
            color = colorResource(R.color.black_85_fade), fontSize =
            24.sp,
            fontFamily =
            androidx.compose.ui.text.font.FontFamily(androidx.compose.ui.text.font.Font(
                DeviceFontFamilyName("sans-serif-condensed"), weight = androidx.compose.ui.text.font.FontWeight.Normal))
        )
        // The description's size comes from a dimension resource read through
        // fontDimensionResource, and its end padding mirrors the count's start padding.
        androidx.compose.material.Text(text = user.description, modifier =
            Modifier.padding(end = dimensionResource(R.dimen.activity_horizontal_margin)),
            color = colorResource(R.color.black_85_fade), fontSize =
            fontDimensionResource(
                R.dimen.submission_stats_info_text_posts_count_additional_size
            ), fontFamily =
            androidx.compose.ui.text.font.FontFamily(androidx.compose.ui.text.font.Font(
                DeviceFontFamilyName("sans-serif-condensed"), weight = androidx.compose.ui.text.font.FontWeight.Normal))
        )
      }
  }
}
