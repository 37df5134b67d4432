/*
 * Groups Compose content for document cards: a SubcomposeAsyncImage loading slot that shows
 * ContentLoadingView, and two RowScope button labels. The labels share Material 3 labelLarge
 * typography and differ in their string resource and colour.
 */
package com.weldatra.advodroid.activityfeed.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import com.weldatra.advodroid.R

object DocumentCardLambdas {
    val documentLoadingLambda: @Composable SubcomposeAsyncImageScope.(
    AsyncImagePainter.State.Loading
    ) -> Unit = {
        ContentLoadingView()
    }

    /**
     * Uses a fixed Color.White rather than a colour resource, unlike the rerun label.
     */
    val connectAccountLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.connect_account),
            color = Color.White,
            style = MaterialTheme.typography.labelLarge
        )
    }

    /**
     * The text colour comes from the grey_90 resource.
     */
    val rerunSearchLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.rerun_search),
            color = colorResource(R.color.grey_90),
            style = MaterialTheme.typography.labelLarge)
    }
}
