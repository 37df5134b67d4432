/*
 * Draws the translate toggle as semi-bold body2 text in the app's theme colour.
 */
package com.weldatra.advodroid.activityfeed.ui

import androidx.compose.foundation.clickable
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.weldatra.advodroid.AssetManager
import com.weldatra.advodroid.R
import androidx.compose.ui.platform.LocalContext

/**
 * A link under a post that asks for its translation, or for the original once it is translated.
 */
@Composable
fun TranslateTextLink(isTranslated: Boolean, modifier: Modifier = Modifier, onClick: () -> Unit) {
    // isTranslated picks the label: true shows see_original and false shows see_translation. The
    // caller's modifier is applied before clickable. The colour is read from the theme through the
    // current Context on each composition.
    Text(
        text = stringResource(if (isTranslated) R.string.see_original else R.string.see_translation),
        modifier = modifier.clickable { onClick() },
        color = Color(AssetManager.getThemeColor(LocalContext.current)),
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.body2
    )
}
