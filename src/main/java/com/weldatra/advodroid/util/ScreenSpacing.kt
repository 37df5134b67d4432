/*
 * Both functions read the same dimens as getStandardPadding and getStandardOverPadding, so editing
 * those dimens moves these too.
 */
package com.weldatra.advodroid.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import com.weldatra.advodroid.R

// Screen-edge padding and the vertical gap between stacked blocks, for full-screen Compose layouts.

@Composable
@ReadOnlyComposable
fun horizontalPadding(): Dp = dimensionResource(R.dimen.standard_padding)

@Composable
@ReadOnlyComposable
fun verticalSpacing(): Dp = dimensionResource(R.dimen.standard_over_padding)
