/*
 * Holds two composable lambdas for the notification center list: a progress indicator to place as
 * a lazy list item, and a thin divider. Both are object vals, so each caller receives the same
 * instance across recompositions.
 */
package com.weldatra.advodroid.notificationcenter.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.weldatra.advodroid.R

internal object NotificationCenterScreenSingletons {
    @Composable
    private fun LazyItemScope.ProgressIndicatorContent() {
        // wrapContentWidth comes last, so the indicator is centered horizontally within the padded
        // full-width area rather than starting at the left edge.
        CircularProgressIndicator(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(id = R.dimen.medium_padding))
                .wrapContentWidth(align = Alignment.CenterHorizontally),
            color = Color.Black,
            strokeWidth = 3.dp
        )
    }

    val progressIndicatorLambda: @Composable LazyItemScope.() -> Unit = {
        ProgressIndicatorContent()
    }

    @Composable
    private fun DividerContent() {
        // Draws a 1.dp line in the grey_10 color; it is passed no modifier, so it fills whatever
        // width its parent allows.
        Divider(
            thickness = 1.dp,
            color = colorResource(id = R.color.grey_10)
        )
    }

    val dividerLambda: @Composable () -> Unit = { DividerContent() }
}
