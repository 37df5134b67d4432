/*
 * Defines one reusable composable lambda that draws the rounded search icon for the search input.
 */
package com.weldatra.advodroid.search.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.weldatra.advodroid.R

/**
 * The icon is fixed at 20dp and tinted from the grey_50 color resource; its content description is
 * a literal string, not a string resource.
 */
val searchIconLambda: @Composable () -> Unit =
    { Icon(imageVector = Icons.Rounded.Search, contentDescription = "Search icon", modifier = Modifier.size(20.dp), tint = colorResource(id = R.color.grey_50)) }
