/*
 * Builds the Compose UI for a search screen's filter panel and its error state. MainFilters lays
 * out a header with a clear-all action, a scrolling body handed to FiltersScreenContent, and a
 * footer with cancel and apply buttons. It keeps no state of its own, so every user action goes
 * back to the caller through the three callbacks. SearchErrorState shows the shared error view
 * inside a pull-to-refresh box whose spinner follows a MutableState owned by the caller.
 */
@file:JvmName("SearchScreenKt")
@file:JvmMultifileClass

package com.weldatra.advodroid.search.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.weldatra.advodroid.AssetManager
import com.weldatra.advodroid.R
import com.weldatra.advodroid.explore.CommonMultiStateErrorViewCompose
import com.weldatra.advodroid.search.IFilter
import com.weldatra.advodroid.api.model.search.SearchFilter
import com.weldatra.advodroid.util.getDimen

/**
 * The filter list and IFilter are passed straight to FiltersScreenContent. Nothing in this
 * function changes them.
 */
@Composable
fun MainFilters(
    applyFilters: () -> Unit,
    clearFilters: () -> Unit,
    closeFilters: () -> Unit,
    searchFilters: List<SearchFilter>,
    filtersInterface: IFilter
) {
    Column(
        Modifier
            .fillMaxSize()
            .padding(16.dp)) {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = stringResource(id = R.string.filters), color = Color.White, style = MaterialTheme.typography.h4.copy(
                    fontWeight = FontWeight.SemiBold))
            Text(text = stringResource(id = R.string.clear_all), color = Color.White, modifier = Modifier.clickable { clearFilters() }, style = MaterialTheme.typography.body1.copy(
                    fontWeight = FontWeight.SemiBold))
        }

        // weight(1f) gives this column all the height left between the header and the footer. That
        // keeps the footer buttons fixed in place while only the filter list scrolls. Without it,
        // the scrolling column would take unbounded height and push the buttons off screen.
        Column(modifier = Modifier
            .weight(1.0f)
            .verticalScroll(rememberScrollState())) {
            Spacer(modifier = Modifier.size(16.dp))
            FiltersScreenContent(searchFilters, filtersInterface)
        }

        // The bottom padding equals the bottom navigation height, so the buttons sit above a gap
        // that size rather than at the very bottom edge.
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp, bottom = getDimen(R.dimen.bottom_navigation_height)), horizontalAlignment = Alignment.CenterHorizontally) {
            // The brand colour comes from AssetManager and is wrapped in Color(...). It tints only
            // the apply button's container.
            val brandColor = AssetManager.primaryColor(null)
            // Cancel calls only closeFilters. It neither clears nor applies any filter.
            OutlinedButton(
                onClick = {
                    closeFilters()
                },
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(4.dp)
            ) {
                Text(text = stringResource(id = R.string.cancel))
            }
            Button(
                onClick = {
                    applyFilters()
                },
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(4.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color(brandColor))
            ) {
                Text(text = stringResource(id = R.string.apply_filters))
            }
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SearchErrorState(
    paddingValues: PaddingValues = PaddingValues(0.dp),
    refreshing: MutableState<Boolean>,
    onRefresh: () -> Unit
) {
    // Reading refreshing.value inside derivedStateOf makes this composable recompose whenever the
    // caller changes that MutableState.
    val isRefreshing by remember { derivedStateOf { refreshing.value } }
    // onRefresh runs when the user pulls past the threshold. This composable never writes to
    // refreshing, so the spinner shows only while the caller sets it to true.
    val refreshState = rememberPullRefreshState(isRefreshing, { onRefresh() })

    // pullRefresh sits outside verticalScroll, so pull gestures on the scrollable error content
    // reach the refresh handler. This works even when the content is shorter than the screen.
    Box(
        Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .background(color = Color.Transparent)
            .pullRefresh(refreshState)
            .verticalScroll(state = rememberScrollState()),
        contentAlignment = Alignment.Center
    ) {
        CommonMultiStateErrorViewCompose()
        // The indicator is declared after the error view, so it draws on top of it, pinned to the
        // top centre.
        PullRefreshIndicator(
            isRefreshing,
            refreshState,
            Modifier.align(Alignment.TopCenter),
            contentColor = colorResource(id = R.color.actionbar_tab_text)
        )
    }
}
