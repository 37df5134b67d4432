/*
 * Shows a white circular progress spinner with a 3dp stroke inside a Box.
 */
package com.weldatra.advodroid.activityfeed.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.weldatra.advodroid.R
import com.weldatra.advodroid.util.getDimen

@Composable
fun ContentLoadingView(
    alignment: Alignment = Alignment.Center,
    modifier: Modifier = Modifier
        .size(getDimen(R.dimen.standard_padding))
) {
    // The default modifier sizes the Box to the standard_padding dimension, and alignment places
    // the spinner within it. Passing any modifier replaces that size.
    Box(
        modifier = modifier,
        contentAlignment = alignment
    ) {
        CircularProgressIndicator(
            color = Color.White,
            strokeWidth = 3.dp
        )
    }
}
