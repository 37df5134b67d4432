/*
 * Provides a composable that fills the available space and centers the launcher icon both
 * vertically and horizontally. The icon is sized by the splash_screen_icon_size dimension
 * resource.
 */
package com.weldatra.advodroid.activity

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.weldatra.advodroid.R
import com.weldatra.advodroid.util.getDimen

object LauncherActivityComposables {

    val launcherLambda: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null contentDescription makes accessibility services treat the icon as decorative.
            // Fit keeps its aspect ratio inside the square size.
            Image(
                painter = painterResource(id = R.drawable.ic_launcher),
                modifier = Modifier.size(getDimen(R.dimen.splash_screen_icon_size)),
                contentDescription = null,
                contentScale = ContentScale.Fit
            )
        }
    }
}
