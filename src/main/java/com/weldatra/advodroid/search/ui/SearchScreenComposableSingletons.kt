/*
 * Holds top-level composable lambdas that can be passed as slot content for lazy list items, Coil
 * image loading, RowScope slots and icon slots. Each value is created once when the file is
 * initialized, so every caller gets the same lambda instance across recompositions instead of a
 * new one each time. The receiver type decides where each lambda fits: LazyItemScope for list
 * items, RowScope for row-based slots, and no receiver for icon or label slots. None of them hold
 * state; resources and typography are read only when the lambda runs inside composition.
 */
package com.weldatra.advodroid.search.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import com.weldatra.advodroid.R
import com.weldatra.advodroid.activityfeed.ui.ContentLoadingView

/**
 * A 12dp square gap, used as its own item inside a lazy list.
 */
val spacerLambda: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.size(12.dp)) }

/**
 * Loading placeholder for the Coil subcompose loading slot, drawing the shared ContentLoadingView.
 */
val imageLoadingLambda: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit =
    { ContentLoadingView() }

/**
 * wrapContentSize(Center) comes after fillMaxWidth and padding, so the spinner keeps its own
 * diameter and sits centred in the padded full-width item instead of being stretched to the whole
 * width.
 */
val progressLambda: @Composable LazyItemScope.() -> Unit = {
    CircularProgressIndicator(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(id = R.dimen.medium_padding))
            .wrapContentSize(Alignment.Center),
        color = Color.DarkGray,
        strokeWidth = 3.dp
    )
}

/**
 * Black medium-weight label taken from the cancel string resource, styled with Material 2 body1.
 */
val cancelLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.cancel),
        color = Color.Black,
        style = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.Medium)
    )
}

/**
 * White text, so it stays readable only over a dark container behind it.
 */
val applyFiltersLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.apply_filters),
        color = Color.White,
        style = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.Medium)
    )
}

/**
 * Check icon sized to FilterChipDefaults.IconSize, with a localized content description from
 * R.string.done.
 */
val doneIconLambda: @Composable () -> Unit = {
    Icon(
        Icons.Filled.Done,
        stringResource(R.string.done),
        Modifier.size(FilterChipDefaults.IconSize)
    )
}

/**
 * Same icon and size as doneIconLambda, but the content description is a fixed English literal.
 */
val doneIconDescribedLambda: @Composable () -> Unit = {
    Icon(
        Icons.Filled.Done,
        "Done icon",
        Modifier.size(FilterChipDefaults.IconSize)
    )
}

/**
 * Same spinner setup as progressLambda, held as a separate lambda instance.
 */
val progressPaddedLambda: @Composable LazyItemScope.() -> Unit = {
    CircularProgressIndicator(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(id = R.dimen.medium_padding))
            .wrapContentSize(Alignment.Center),
        color = Color.DarkGray,
        strokeWidth = 3.dp
    )
}

/**
 * Also configured like progressLambda, as a third distinct instance.
 */
val progressFullLambda: @Composable LazyItemScope.() -> Unit = {
    CircularProgressIndicator(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(id = R.dimen.medium_padding))
            .wrapContentSize(Alignment.Center),
        color = Color.DarkGray,
        strokeWidth = 3.dp
    )
}

/**
 * Back label with a 16dp start inset; it has no RowScope receiver, so it fits a plain composable
 * slot.
 */
val backLambda: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.back),
        modifier = Modifier.padding(start = 16.dp),
        color = Color.Black,
        style = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.Medium)
    )
}
