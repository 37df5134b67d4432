package com.weldatra.advodroid.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * The text size with the user's font scale taken out, for text that must keep its size, such as a
 * count inside a fixed circle.
 */
@Composable
fun getNonScaledSp(size: TextUnit): TextUnit = (size.value / LocalDensity.current.fontScale).sp
