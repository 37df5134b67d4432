/*
 * Shows text with tappable web links in Compose. linkifyAnnotated copies the text and, for each
 * link reported by SpannableStr.linkify, underlines its range and records its URL as an
 * annotation. LinkifyText builds that string once per text value. On a tap it looks up the
 * annotation at the tapped offset to choose between opening the URL and calling onClick.
 */
package com.weldatra.advodroid.util.text

import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow

/** Annotation tag under which the URL of a linkified range is stored. */
const val LINKIFY_URL_TAG = "URL"

/**
 * Builds the annotated string for [text]: every web URL found by [SpannableStr.linkify] is
 * underlined and carries its URL as a [LINKIFY_URL_TAG] annotation.
 */
fun linkifyAnnotated(text: String): AnnotatedString = buildAnnotatedString {
    // The whole text is appended first, so each link's start and end offsets index directly into
    // it.
    append(text)
    for (link in SpannableStr.linkify(text)) {
        // The underline is the only styling added; the link keeps the surrounding text color.
        addStyle(SpanStyle(textDecoration = TextDecoration.Underline), link.start, link.end)
        addStringAnnotation(LINKIFY_URL_TAG, link.url, link.start, link.end)
    }
}

/**
 * Text whose URLs are clickable: a tap on a link opens it with the platform URI handler; a tap
 * anywhere else calls [onClick].
 */
@Composable
fun LinkifyText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    onClick: () -> Unit = {}
) {
    val uriHandler = LocalUriHandler.current
    // Keyed on text, so linkifying reruns only when the text changes, not on every recomposition.
    val annotated = remember(text) { linkifyAnnotated(text) }
    // An unspecified color in the style is replaced by LocalContentColor before the style reaches
    // ClickableText.
    val color = style.color.takeOrElse { LocalContentColor.current }
    ClickableText(
        text = annotated,
        modifier = modifier,
        style = style.copy(color = color),
        overflow = overflow,
        maxLines = maxLines,
        onClick = { offset ->
            val link = annotated.getStringAnnotations(LINKIFY_URL_TAG, offset, offset).firstOrNull()
            if (link != null) {
                // If the handler throws while opening the URI, the tap falls back to onClick
                // instead of failing.
                runCatching { uriHandler.openUri(link.item) }.onFailure { onClick() }
            } else {
                // Taps outside any annotated range, including on plain text, go to onClick.
                onClick()
            }
        }
    )
}
