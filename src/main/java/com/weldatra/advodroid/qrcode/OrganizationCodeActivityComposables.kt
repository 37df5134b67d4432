/*
 * Holds reusable composable fragments for the organization code screen: a bold title, a back
 * arrow, loading placeholders for Coil images and the share button's content. They are stored as
 * lambda values rather than declared as functions, so callers can pass them straight into slot
 * parameters. Each one reads its strings and typography from resources and MaterialTheme at
 * composition time.
 */
package com.weldatra.advodroid.qrcode

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import com.weldatra.advodroid.R
import com.weldatra.advodroid.activityfeed.ui.ContentLoadingView
import com.weldatra.advodroid.util.getStandardPadding

/**
 * Title text, made bold on top of the theme's subtitle1 style.
 */
val organizationCodeText = @Composable {
    Text(
        text = stringResource(id = R.string.organization_code),
        style = MaterialTheme.typography.subtitle1.copy(
            fontWeight = FontWeight.Bold
        )
    )
}

/**
 * The icon's content description comes from a string resource, so screen readers announce the back
 * action.
 */
val backIcon = @Composable {
    Icon(
        imageVector = Icons.Outlined.ArrowBack,
        contentDescription = stringResource(id = R.string.back)
    )
}

/**
 * Slot lambda for SubcomposeAsyncImage's loading state. It ignores the Loading state it receives
 * and always shows the shared loading view.
 */
val coilLoadingPlaceholder: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
    ContentLoadingView()
}

/**
 * Has the same body as coilLoadingPlaceholder, so both render an identical loading view.
 */
val coilLoadingPlaceholderAlt: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
    ContentLoadingView()
}

/**
 * Runs inside a RowScope, so the icon and label sit side by side. The label's horizontal padding
 * separates it from the icon, and the white text assumes a dark button background.
 */
val shareButtonContent: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_share),
            contentDescription = null
        )
        Text(
            text = stringResource(id = R.string.share_qr_code),
            modifier = Modifier.padding(horizontal = getStandardPadding()),
            color = Color.White,
            style = MaterialTheme.typography.body1
        )
}
