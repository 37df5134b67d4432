/*
 * Holds a composable lambda, run in a button's RowScope, that draws the text of the "join now"
 * button.
 */
package com.weldatra.advodroid.activityfeed.filters

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.weldatra.advodroid.R

/**
 * The lambda is built once, when the object is first used. It upper-cases the join_now string
 * without regard to the device locale and draws it in white. It pads it by medium_padding and
 * sizes it from the theme's button typography.
 */
object FilteredFeedsFragmentLambdas {
    // Label shown inside the "join now" button
    val joinNowButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.join_now)
                .uppercase(),
            modifier = Modifier
                .padding(dimensionResource(R.dimen.medium_padding)),
            color = Color.White,
            fontSize = MaterialTheme.typography
                .button.fontSize
        )
    }
}
