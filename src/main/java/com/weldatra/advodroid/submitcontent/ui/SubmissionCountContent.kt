/*
 * Draws the submission count as white condensed text, reading both the text and its size from
 * state holders and passing the size through getNonScaledSp before it is applied.
 */
package com.weldatra.advodroid.submitcontent.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.DeviceFontFamilyName
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import com.weldatra.advodroid.util.getNonScaledSp

/**
 * Declared on AnimatedContentScope, so it can only be called from inside an AnimatedContent
 * content block, though the body never uses the scope.
 */
@Composable
internal fun AnimatedContentScope.SubmissionCountContent(
    fontSize: MutableState<TextUnit>,
    count: MutableState<String>
) {
    // Both values are read from state here, so a change to either recomposes this text; the
    // negative spacing pulls the characters together by 0.05 em.
    Text(
        text = count.value,
        color = Color.White,
        fontSize = getNonScaledSp(fontSize.value),
        fontFamily = FontFamily(Font(DeviceFontFamilyName("sans-serif-condensed"), FontWeight.Normal)),
        letterSpacing = (-0.05).em
    )
}
