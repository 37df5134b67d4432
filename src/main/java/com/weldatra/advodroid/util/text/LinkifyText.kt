package com.weldatra.advodroid.util.text

import android.util.Patterns
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow

private const val URL_TAG = "URL"

/**
 * Text whose web addresses are underlined links that open in the browser; a tap anywhere else
 * calls [onClick].
 */
@Composable
fun LinkifyText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = MaterialTheme.typography.body1,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    linkColor: Color = Color(0xFF1E88E5),
    onClick: () -> Unit = {}
) {
    val uriHandler = LocalUriHandler.current
    val annotated = remember(text, linkColor) {
        buildAnnotatedString {
            append(text)
            val matcher = Patterns.WEB_URL.matcher(text)
            while (matcher.find()) {
                addStyle(SpanStyle(color = linkColor, textDecoration = TextDecoration.Underline), matcher.start(), matcher.end())
                addStringAnnotation(URL_TAG, matcher.group(), matcher.start(), matcher.end())
            }
        }
    }
    ClickableText(
        text = annotated,
        modifier = modifier,
        style = style,
        overflow = overflow,
        maxLines = maxLines,
        onClick = { offset ->
            val link = annotated.getStringAnnotations(URL_TAG, offset, offset).firstOrNull()
            if (link != null) {
                uriHandler.openUri(if (link.item.contains("://")) link.item else "https://" + link.item)
            } else {
                onClick()
            }
        }
    )
}
