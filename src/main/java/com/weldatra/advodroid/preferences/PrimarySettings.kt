/*
 * Renders a Compose settings screen. SearchView gets a PrimarySettingsViewModel from the current
 * ViewModelStoreOwner and passes it to PrimarySettings. PrimarySettings collects the view model's
 * UI state and lays out each section as a header followed by its setting rows. A visible row can
 * also carry assistant commands, which AssistantCommands draws beneath it as image-and-text rows.
 * A click on one of those rows reaches IActionNavigator only after an EventQueue readiness check.
 * SettingsSearchHeader is a standalone header block with a large title, an optional search field
 * and a divider.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.weldatra.advodroid.preferences

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import com.weldatra.advodroid.R
import com.weldatra.advodroid.api.model.ApiButtonModel
import com.weldatra.advodroid.assistant.IActionNavigator
import com.weldatra.advodroid.ui.common.ISCTLCAction
import com.weldatra.advodroid.ui.common.SCTLCItemDataModel
import com.weldatra.advodroid.ui.common.clickableSingle
import com.weldatra.advodroid.util.EventQueue
import com.weldatra.advodroid.util.fontDimensionResource
import com.weldatra.advodroid.util.getDimen

/**
 * Draws one command row with an image on the left and a bold title over a plain description, each
 * cut to one line with an ellipsis. A click forwards the item's actionButton and the given index
 * to action, and does nothing when either actionButton or action is null.
 */
@Composable
fun AssistantCommandItem(
    itemDataModel: SCTLCItemDataModel,
    action: ISCTLCAction<ApiButtonModel>?,
    index: Int
) {
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickableSingle(
                indication = rememberRipple(bounded = true),
                onClick = {
                    itemDataModel.actionButton?.let {
                        action?.onAction(it, index)
                    }
                }
            )
            .padding(vertical = getDimen(R.dimen.medium_padding))
            .padding(start = 18.dp, end = getDimen(R.dimen.standard_padding)),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // Coil loads imageUrl into a square of assistant_menu_icon_size and shows a spinner while
        // loading, over a colour placeholder. Crop fills the square, so images that are not square
        // lose their edges.
        SubcomposeAsyncImage(
            model = ImageRequest.Builder(context)
                .data(itemDataModel.imageUrl)
                .placeholder(R.color.article_card_overlay)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .size(
                    getDimen(R.dimen.assistant_menu_icon_size),
                    getDimen(R.dimen.assistant_menu_icon_size)
                ),
            loading = { CircularProgressIndicator() },
            contentScale = ContentScale.Crop
        )
        // weight(1f) gives the text column all the width left after the image, so a long title is
        // ellipsized instead of widening the row.
        Column(horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .weight(1f)
                .wrapContentWidth(Alignment.Start)
                .padding(horizontal = getDimen(R.dimen.standard_padding))) {
            // A null title becomes an empty string, so the spacer and description keep their
            // positions.
            Text(
                text = itemDataModel.title ?: "",
                modifier = Modifier
                    .wrapContentWidth(Alignment.Start),
                color = Color(ContextCompat.getColor(context, R.color.grey_90)),
                fontSize = fontDimensionResource(R.dimen.text_size_smaller),
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Spacer(
                modifier = Modifier
                    .height(getDimen(R.dimen.medium_upper_over_padding))
            )
            Text(
                text = itemDataModel.description ?: "",
                modifier = Modifier
                    .wrapContentWidth(Alignment.Start),
                color = Color(ContextCompat.getColor(context, R.color.grey_90)),
                fontSize = fontDimensionResource(R.dimen.text_size_smaller),
                fontWeight = FontWeight.Normal,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

/**
 * Emits one AssistantCommandItem per command straight into the caller's layout, with no container
 * of its own, so inside a Column they stack vertically. Every item gets a new action object and
 * index 0, so onAction always receives 0 from here.
 */
@Composable
fun AssistantCommands(
    commands: List<SCTLCItemDataModel>,
) {
    val context = LocalContext.current
    commands.forEach {
        AssistantCommandItem(it, object : ISCTLCAction<ApiButtonModel> {
            override fun onAction(actionButton: ApiButtonModel, index: Int) {
                val action = actionButton.action
                // Navigation runs only when the button has an action and EventQueue reports
                // pauseEvent ready; otherwise the click is dropped without feedback. A title is
                // passed only for navigation actions and is null for every other action.
                if (action != null && EventQueue.getOrCreate().isReady(EventQueue.pauseEvent)) {
                    IActionNavigator.navigate(
                        context,
                        action,
                        action.takeIf { it.isNavigationAction() }?.navigation?.title,
                    )
                }
            }
        }, 0)
    }
}
    /**
     * Builds the primary settings list, one header per section followed by its visible items.
     */
@Composable
fun PrimarySettings(
        viewModel: PrimarySettingsViewModel,
) {
    // collectAsState subscribes to uiState, so any new emission recomposes the whole list.
    val state by viewModel.uiState.collectAsState()
    LazyColumn {
        // Each section is destructured into a title resource id and its items. It adds one header
        // entry plus one lazy entry per item, so a section with 3 items yields 4 entries.
        state.sections.forEach { (title, items) ->
            item {
                SectionHeader(title = stringResource(id = title))
            }

            items(items.size) { index ->
                val item = items[index]
                Column {
                    // Hidden items still take a lazy slot, rendered as an empty Column, which
                    // keeps the slot count equal to items.size.
                    if (item.isVisible) {
                        SettingItem(
                            title = stringResource(id = item.titleResource),
                                iconResource = item.iconResource,
                                onClick = { item.onClick() }
                            )
                            // commands is read through value on each recomposition. A null or
                            // empty list draws nothing below the row.
                            item.commands.value?.takeIf { it.isNotEmpty() }?.let { commands ->
                                AssistantCommands(
                                    commands = commands,
                                )
                            }
                        }
                    }
                }
            }
        }
    }



/**
 * Resolves the view model from the ViewModelStoreOwner in composition, so repeated recompositions
 * reuse the same instance for that owner. checkNotNull throws IllegalStateException with this
 * message when no owner is provided.
 */
@Composable
fun SearchView() {
    val viewModel: PrimarySettingsViewModel = viewModel(
        viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        },
    )
    PrimarySettings(viewModel)
}

/**
 * Shows the title uppercased with Kotlin's uppercase(), which does not depend on the device
 * locale, in fixed 17sp faded black text padded on top and both sides.
 */
@Composable
fun SectionHeader(title: String) {
    Text(
            text = title.uppercase(),
            modifier = Modifier
                    .padding(top = getDimen(R.dimen.standard_padding))
                    .padding(horizontal = getDimen(R.dimen.standard_padding)),
            style = TextStyle(
                    color = colorResource(id = R.color.black_20_fade),
                    fontSize = 17.sp,
                    fontFamily = FontFamily.Default,
                    letterSpacing = 0.sp
            )
    )
}

/**
 * Draws a full-width clickable row with an optional 24dp icon and a bold 14sp title. With a null
 * iconResource only the text appears, and spacedBy adds no gap next to a lone child. The icon's
 * contentDescription reuses the title.
 */
@Composable
fun SettingItem(title: String, iconResource: Int?, onClick: () -> Unit) {
    Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickableSingle(
                    indication = rememberRipple(bounded = true),
                    onClick = onClick
                )
                    .padding(vertical = getDimen(R.dimen.medium_upper_over_padding))
                    .padding(horizontal = getDimen(R.dimen.standard_padding)),
            horizontalArrangement = Arrangement.spacedBy(
                    space = getDimen(R.dimen.medium_upper_over_padding)
            ),
            verticalAlignment = Alignment.CenterVertically
    ) {
        iconResource?.let {
            Icon(
                painter = painterResource(id = it),
                contentDescription = title,
                modifier = Modifier.size(24.dp)
            )
        }
        Text(
            text = title,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}

/**
 * Stacks a 38sp search title, an optional search field and a gray divider on the header
 * background. The spacing between them comes from medium_padding.
 */
@Composable
fun SettingsSearchHeader(
    showSearch: Boolean,
    onSearchClick: () -> Unit,
){
    Column (
        modifier = Modifier
            .background(
                color = colorResource(
                    id = R.color.bg_color_header
                )
            )
            .padding(
                top = getDimen(R.dimen.double_padding
                ),
                bottom = getDimen(R.dimen.standard_over_padding
                )
            )
            .padding(
                horizontal = getDimen(R.dimen.standard_padding
                )
            ),
        verticalArrangement = Arrangement.spacedBy(
            space = getDimen(R.dimen.medium_padding)
        )
    ) {
        Text(
            text = stringResource(id = R.string.search),
            fontSize = 38.sp,
            fontFamily = FontFamily.Default,
            fontWeight = FontWeight.Normal,
        )
        // The search field is composed only while showSearch is true, and its click callback just
        // forwards to onSearchClick.
        if (showSearch) {
            SearchTextView(
                onSearchClick = {
                    onSearchClick()
                }
            )
        }
        // A 1dp gray divider with no indent closes the header across its padded width.
        Divider(
            modifier = Modifier,
            color = Color.Gray,
            thickness = 1.dp,
            startIndent = 0.dp
        )
    }
}
