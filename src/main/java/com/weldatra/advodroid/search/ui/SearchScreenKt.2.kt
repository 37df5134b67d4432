package com.weldatra.advodroid.search.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import com.weldatra.advodroid.search.SearchViewModel
import com.weldatra.advodroid.search.models.SearchCategory
import com.weldatra.advodroid.search.models.ToolbarModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Toolbar(scrollBehavior: TopAppBarScrollBehavior, model: ToolbarModel?) {
    val context = LocalContext.current
    // With no model, no app bar is drawn at all, not even an empty one.
    if (model == null) return

    TopAppBar(
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = Color.White,
            titleContentColor = Color.Black,
            scrolledContainerColor = Color.White
        ),
        title = {
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                // A non-blank logo URL takes precedence over the title text
                val logoUrl = model.url?.takeIf { it.isNotBlank() }
                if (logoUrl != null) {
                    SubcomposeAsyncImage(
                        model = ImageRequest.Builder(context)
                            .data(logoUrl)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier
                            .size(48.dp)
                            .align(Alignment.Center),
                        contentScale = ContentScale.Fit,
                        loading = { CircularProgressIndicator() },
                        onLoading = { },
                        onSuccess = { }
                    )
                } else {
                    // If both the logo URL and the title are missing, the bar shows an empty
                    // title.
                    model.title?.let {
                        Text(
                            text = it,
                            fontSize = 20.sp,
                            color = Color(model.color),
                            modifier = Modifier.fillMaxWidth(),
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                }
            }
        },
        scrollBehavior = scrollBehavior
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChipGroupSingleLine(
    list: List<SearchCategory> = emptyList(),
    category: SearchCategory? = null,
    onCategoryClick: (SearchCategory) -> Unit = {},
    enabled: Boolean = false
) {
    // The controller can be null, so hiding the keyboard on click is skipped then.
    val localKeyboardController = LocalSoftwareKeyboardController.current
    val listState = rememberLazyListState()

    // Scroll the selected category's chip into view
    val initialIndex = if (category != null && list.contains(category)) list.indexOf(category) else 0
    // The leading spacer is lazy item 0, so list index i is lazy item i + 1. Scrolling to
    // initialIndex therefore lands on the chip just before the selected one, or on the spacer when
    // it is first (index 3 shows chip 2 at the start). Keyed on the index, this reruns only when
    // the selection's position changes.
    LaunchedEffect(initialIndex) {
        listState.scrollToItem(initialIndex)
    }

    // The offset draws the row 8dp higher without changing the space it takes in layout.
    Column(
        modifier = Modifier.offset(y = (-8).dp),
        verticalArrangement = Arrangement.Top
    ) {
        LazyRow(
            modifier = Modifier.testTag("searchFilterChipsTestTag"),
            state = listState,
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // This gives a 12dp inset, plus the 4dp spacing, that scrolls away with the chips
            // rather than clipping them.
            item {
                Spacer(modifier = Modifier.width(12.dp))
            }

            val size = list.size
            // Category ids serve as item keys and must be unique in the list; LazyRow rejects
            // duplicate keys.
            items(
                count = size,
                key = { index -> list[index].id }
            ) { index ->
                val currentCategory = list[index]
                // Selection uses equality with category, so a null category leaves every chip
                // unselected.
                FilterChip(
                    selected = currentCategory == category,
                    onClick = {
                        localKeyboardController?.hide()
                        onCategoryClick(currentCategory)
                    },
                    label = {
                        Text(text = currentCategory.displayName)
                    },
                    enabled = enabled
                )
            }
        }
    }
}

@Composable
fun FilteringOptions(viewModel: SearchViewModel) {
    val currentViewModel = viewModel
    val categoriesState = currentViewModel.categoriesState
    val selectedCategoryState = currentViewModel.selectedCategoryState
    // Chips are clickable only while isSearchingState is true.
    ChipGroupSingleLine(
        list = categoriesState.value,
        category = selectedCategoryState.value,
        onCategoryClick = viewModel::onCategoryChanged,
        enabled = currentViewModel.isSearchingState
    )
}
