/*
 * Builds the Compose screen for choosing channels or topics: a toolbar, a search field and a list
 * that shows a spinner, an empty message, or section headers mixed with checkable rows. What the
 * list shows depends on uiState.value.channels: null means loading, an empty list means no
 * matches, and otherwise each entry is drawn according to its type. The search text is held here
 * and passed on through onSearchInput, so the caller can filter and publish a new state. Checking
 * a row asks onItemClicked for the new checked value, so the caller decides whether a selection
 * takes effect.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.weldatra.advodroid.submitcontent.channelselection

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Checkbox
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.weldatra.advodroid.R
import com.weldatra.advodroid.ui.common.clickableSingle
import com.weldatra.advodroid.util.ToolbarWithActionButton
import com.weldatra.advodroid.util.getDimen
import com.weldatra.advodroid.util.ui.UtilColor
import java.util.Locale

/**
 * Wires the toolbar's back and done actions straight to the callbacks. It hands the scaffold's
 * content padding to the list so the list is not drawn under the top bar.
 */
@Composable
fun ChannelSelectionLayout(
    scrollState: LazyListState,
    uiState: State<ChannelSelectionUiState>,
    isTopics: Boolean,
    onBackPressed: () -> Unit,
    onDoneClicked: () -> Unit,
    onItemClicked: (model: ChannelSelectionModel, position: Int) -> Boolean,
    onSearchInput: (String) -> Unit
) {
    // isTopics only swaps string resources, here and in ChannelsList; the layout and behaviour are
    // the same for channels and topics.
    val toolbarTitle = if (isTopics) R.string.submission_topic_selection_dialog_title else R.string.submission_channel_selection_dialog_title
    // The content lambda's parameter is the scaffold's PaddingValues, which is why ChannelsList
    // takes a Modifier built from it.
    Scaffold(
        modifier = Modifier.fillMaxWidth(),
        topBar = {
            ToolbarWithActionButton(
                modifier = Modifier.fillMaxWidth(),
                title = toolbarTitle, onBackPressed = onBackPressed,
                actionLabel = R.string.done, onDoneClick = onDoneClicked
            )
        },
        content = {
            ChannelsList(Modifier.padding(it), isTopics, scrollState, uiState, onItemClicked, onSearchInput)
        }
    )
}

/**
 * Reading uiState.value inside this composable recomposes the list whenever the caller publishes a
 * new ChannelSelectionUiState.
 */
@Composable
internal fun ChannelsList(
    modifier: Modifier,
    isTopics: Boolean,
    scrollState: LazyListState,
    uiState: State<ChannelSelectionUiState>,
    onItemClicked: (model: ChannelSelectionModel, position: Int) -> Boolean,
    onSearchInput: (String) -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(0.dp)
            .background(color = Color.White),
    ) {
        // The query is held with remember, not rememberSaveable. It always starts empty, even if
        // the caller still filters by an earlier query, and it is lost when the composable leaves
        // composition.
        var searchText by remember { mutableStateOf("") }
        // Filter the channel name input to never be more then 10 chars long
        val onSearchTextChanged: (String) -> Unit = remember(onSearchInput) {
            {
                // Input over the limit is dropped whole, not cut down. Typing an 11th character
                // leaves the field as it was, and pasting a 15-character string changes nothing.
                // onSearchInput only receives accepted values.
                if (it.length <= 10) {
                    searchText = it
                    onSearchInput(it)
                }
            }
        }
        // The field is controlled by searchText, so any edit that onSearchTextChanged rejects is
        // simply not shown.
        TextField(
            value = searchText, onValueChange = onSearchTextChanged,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = getDimen(R.dimen.standard_padding)),
            placeholder = {
                Text(
                    text = if (isTopics) stringResource(R.string.search_topics) else stringResource(R.string.search_channels)
                )
            },
            leadingIcon = {
                Icon(painterResource(id = R.drawable.ico_search), "")
            },
            singleLine = true,
            colors = TextFieldDefaults.textFieldColors(
                textColor = Color.Black,
                backgroundColor = Color.White,
                cursorColor = colorResource(R.color.black_85_fade),
                placeholderColor = colorResource(R.color.black_85_fade),
                leadingIconColor = Color.Black,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent
            )
        )
        // A 3dp strip with a vertical gradient from light_grey to default_bg_color separates the
        // search field from the list.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(3.dp)
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            colorResource(id = R.color.light_grey),
                            colorResource(id = R.color.default_bg_color)
                        )
                    ),
                )
        )
        // let's block ends in an if/else that yields Unit, so the elvis branch runs only when
        // channels is null, which is the loading case.
        uiState.value.channels?.let {
            // An empty list is kept apart from null so that "no results" is only shown once data
            // has arrived.
            if (it.isEmpty()) {
                Text(
                    modifier = Modifier.fillMaxWidth().padding(getDimen(R.dimen.standard_padding)),
                    text = if (isTopics) stringResource(R.string.search_no_topics) else stringResource(
                        R.string.search_no_channels
                    ),
                    color = Color.Black,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body2.copy(
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily.Default
                    )
                )
            } else {
                // scrollState belongs to the caller, so the scroll position is kept across
                // recompositions and the caller can read or change it.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = scrollState,
                ) {
                    // index is the position in the full list, headers included. For example, with
                    // a header at 0, the first channel row gets position 1, and that is the number
                    // passed to onItemClicked.
                    itemsIndexed(items = it) { index, item ->
                        // Type 0 is a section header, everything else is a selectable channel
                        if (item.type == 0) {
                            // Headers are uppercased with Locale.ROOT, so the casing does not
                            // depend on the device language.
                            Text(
                                text = stringResource(id = item.sectionNameResId).uppercase(Locale.ROOT),
                                modifier = Modifier
                                    .background(colorResource(R.color.channels_category_background_color))
                                    .padding(vertical = getDimen(R.dimen.channel_selection_category_top_padding))
                                    .padding(start = getDimen(R.dimen.margin_start_channel_selection)),
                                color = colorResource(R.color.channel_selection_section_color),
                                style = MaterialTheme.typography.subtitle1.copy(
                                    fontFamily = FontFamily.Default
                                )
                            )
                        } else {
                            // Every non-header entry goes here, whatever its type value; rows
                            // without a channel are handled inside ChannelSelectionItem.
                            ChannelSelectionItem(index, item, onItemClicked)
                        }
                    }
                }
            }
        } ?: run {
            // Shown only while channels is null: a small gray spinner centred under the search
            // field.
            Box(
                modifier = Modifier.padding(getDimen(R.dimen.standard_padding)).fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(20.dp),
                    color = Color.Gray,
                    strokeWidth = 3.dp
                )
            }
        }
    }
}

/**
 * Draws one checkable row with the channel's name, description, follower count and an image. The
 * row and its checkbox share one handler, whose Boolean result becomes the displayed checked
 * state. For example, if onItemClicked returns false for a row that was unchecked, the box stays
 * unchecked.
 */
@Composable
fun ChannelSelectionItem(
    index: Int,
    item: ChannelSelectionModel,
    onItemClicked: (model: ChannelSelectionModel, position: Int) -> Boolean,
) {
    // When item.channel is null the function emits nothing, so that list slot renders empty.
    val channel = item.channel ?: return
    // The context is needed both to build the image request and to resolve the fallback colour
    // resource.
    val context = LocalContext.current
    // This local state is seeded from item.checked when the slot first enters composition or
    // shows another item; later changes to item.checked reach the checkbox only through the value
    // returned by onItemClicked.
    var isChecked by remember(item) { mutableStateOf(item.checked) }
    // The whole row is clickable with a bounded ripple, so tapping the text or the image toggles
    // the item the same way the checkbox does.
    Row(
        modifier = Modifier.fillMaxWidth().clickableSingle(
            indication = rememberRipple(bounded = true),
            onClick = {
                isChecked = onItemClicked(item, index)
            }
        ).padding(getDimen(R.dimen.standard_padding)),
    ) {
        // onCheckedChange ignores the proposed value and takes the caller's answer instead, so the
        // box can refuse to change.
        Checkbox(
            checked = isChecked,
            onCheckedChange = {
                isChecked = onItemClicked(item, index)
            }
        )
        // weight(1f) gives the text column all the width the checkbox and the fixed-size image
        // leave free.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = getDimen(R.dimen.standard_padding)),
        ) {
            // A null name or description is shown as an empty line rather than being left out, so
            // all rows have the same height.
            Text(
                text = channel.name ?: "",
                color = Color.Black,
                style = MaterialTheme.typography.subtitle1.copy(
                    fontFamily = FontFamily.Default
                )
            )
            Text(
                text = channel.description ?: "",
                color = colorResource(R.color.black_85_fade),
                style = MaterialTheme.typography.body2.copy(
                    fontFamily = FontFamily.Default
                )
            )

            Row {
                Icon(
                    painter = painterResource(id = R.drawable.ic_group),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = colorResource(R.color.black_85_fade)
                )
                // The follower count is shown as a raw number, with no grouping or abbreviation.
                Text(
                    text = channel.followerCount.toString(),
                    modifier = Modifier.padding(start = 4.dp),
                    color = colorResource(R.color.black_85_fade),
                    style = MaterialTheme.typography.body2.copy(
                        fontFamily = FontFamily.Default
                    )
                )
            }
        }
        // The request is rebuilt on each recomposition of the row; the image loads from
        // croppedBackgroundImageUrl.
        val imageRequest = ImageRequest.Builder(context)
            .data(channel.croppedBackgroundImageUrl).build()
        // The channel's backgroundColor, or R.color.grey when parseColorOrDefault falls back,
        // fills the rounded area behind the picture. It shows while the image loads or where it is
        // missing. The clip rounds the cropped image to the same 8dp corners.
        AsyncImage(
            modifier = Modifier
                .background(
                    color = Color(
                        UtilColor.parseColorOrDefault(
                            channel.backgroundColor,
                            R.color.grey,
                            context
                        )
                    ), RoundedCornerShape(8.dp)
                )
                .clip(RoundedCornerShape(8.dp))
                .width(getDimen(R.dimen.channel_selection_image_width))
                .height(getDimen(R.dimen.channel_selection_image_height)),
            contentDescription = null,
            model = imageRequest,
            contentScale = ContentScale.Crop,
        )
    }
}
