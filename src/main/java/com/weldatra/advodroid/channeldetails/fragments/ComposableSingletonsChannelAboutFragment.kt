/*
 * Holds two composable lambdas in top-level vals, so callers reuse one instance of each instead of
 * building a new one. aboutErrorContent shows the page_empty illustration with two load-error
 * strings, and viewMoreButtonContent draws a bold, centered, grey label.
 */
package com.weldatra.advodroid.channeldetails.fragments

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.weldatra.advodroid.R
import com.weldatra.advodroid.explore.ComposableInfoWithActionModeView

/**
 * The "error_view" test tag lets UI tests find this error state.
 */
internal val aboutErrorContent: @Composable () -> Unit = {
    ComposableInfoWithActionModeView(
        image = R.drawable.page_empty,
        title = stringResource(R.string.title_webview_load_error2),
        subtitle = stringResource(R.string.title_webview_load_error3),
        modifier = Modifier.testTag("error_view")
    )
}
/**
 * The RowScope receiver is what makes align available, so this lambda fits only a row-scoped slot
 * such as a button's content.
 */
internal val viewMoreButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.view_more),
        modifier = Modifier.align(Alignment.CenterVertically),
        color = colorResource(R.color.grey_90),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.button.copy(fontWeight = FontWeight.Bold, fontFamily = FontFamily.SansSerif)
    )
}
