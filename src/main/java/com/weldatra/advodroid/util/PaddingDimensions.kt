/*
 * Each function reads a dimen resource through dimensionResource, so the value follows the
 * device's density and any resource qualifiers, and changing a step means editing its resource,
 * not this file. Being read-only composables, they can also be called from other read-only
 * composables. borderlessClickable wraps BorderlessClickableModifier in composed, so every element
 * it is applied to builds its own instance during composition.
 */
package com.weldatra.advodroid.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import com.weldatra.advodroid.R

// The app's spacing steps as Dp, for Compose layouts.

@Composable
@ReadOnlyComposable
fun getMiniHalfPadding(): Dp = dimensionResource(R.dimen.mini_half_padding)

@Composable
@ReadOnlyComposable
fun getMiniPadding(): Dp = dimensionResource(R.dimen.mini_padding)

@Composable
@ReadOnlyComposable
fun getHalfPadding(): Dp = dimensionResource(R.dimen.half_padding)

@Composable
@ReadOnlyComposable
fun getStandardPadding(): Dp = dimensionResource(R.dimen.standard_padding)

@Composable
@ReadOnlyComposable
fun getStandardOverPadding(): Dp = dimensionResource(R.dimen.standard_over_padding)

@Composable
@ReadOnlyComposable
fun getMediumPadding(): Dp = dimensionResource(R.dimen.medium_padding)

@Composable
@ReadOnlyComposable
fun getMediumOverPadding(): Dp = dimensionResource(R.dimen.medium_over_padding)

@Composable
@ReadOnlyComposable
fun getMediumUpperOverPadding(): Dp = dimensionResource(R.dimen.medium_upper_over_padding)

@Composable
@ReadOnlyComposable
fun getDoublePadding(): Dp = dimensionResource(R.dimen.double_padding)

/** Clickable with a ripple that may spread past the element, up to rippleRadius dp. */
fun Modifier.borderlessClickable(
    rippleRadius: Float = 24f,
    enabled: Boolean = true,
    onClick: () -> Unit
): Modifier = composed { BorderlessClickableModifier(rippleRadius, enabled, onClick).invoke(this) }
