/*
 * Compose UI for a search filter screen: selectable item rows for authors, topics and labels, a
 * custom date-range editor, an error view and a date formatter. GetFiltersItemView picks the row
 * by the model's runtime type, and each row reads its checked state from cardModel.isSelected
 * while leaving the toggle to the caller's onItemSelected. SelectCustomDateFilters reads the
 * current filter from IFilter.filterState and finds the option named by the first selected id. It
 * keeps a local from/to pair of strings and opens one DatePicker at a time. It copies both ends
 * onto that option only once neither is empty, and the strings come from formatDate as dd/MM/yyyy.
 */
@file:OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)

package com.weldatra.advodroid.search.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.ripple
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import com.weldatra.advodroid.R
import com.weldatra.advodroid.search.IFilter
import com.weldatra.advodroid.search.models.AuthorsDataModel
import com.weldatra.advodroid.search.models.FiltersCardModel
import com.weldatra.advodroid.search.models.LabelsDataModel
import com.weldatra.advodroid.search.models.TopicsDataModel
import com.weldatra.advodroid.ui.common.ProfileAvatar
import com.weldatra.advodroid.util.DateUtil
import com.weldatra.advodroid.util.getDimen
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone

/**
 * Author row with a checkbox, an avatar and a one-line title that ends in an ellipsis when too
 * long; the row is padded 8dp on every side.
 */
@Composable
fun AuthorsFilterView(
    cardModel: AuthorsDataModel,
    onItemSelected: () -> Unit
) {
    // The interaction source is remembered so the same instance is kept across recompositions, and
    // with ripple(bounded = true) the ripple is clipped to the row's bounds.
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(interactionSource = interactionSource, indication = ripple(bounded = true)) {
                // The row and the checkbox both call onItemSelected and do not change the model
                // themselves; the checked state follows cardModel.isSelected once the caller updates it.
                onItemSelected()
            }
            .padding(8.dp)
    ) {
        Checkbox(
            checked = cardModel.isSelected.value,
            onCheckedChange = { onItemSelected() }
        )
        // The avatar is sized from the profile_width_like dimension through getDimen; the two null
        // arguments are passed as they stand.
        ProfileAvatar(
            cardModel.avatarInfo,
            null,
            Modifier
                .size(getDimen(R.dimen.profile_width_like)),
            null
        )
        Spacer(modifier = Modifier.size(8.dp))
        Text(
            text = cardModel.title,
            color = colorResource(id = R.color.grey_90),
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.body1,
            maxLines = 1,
            modifier = Modifier
        )
    }
}

/**
 * Editor for the custom date option of the filter currently held in filtersInterface.filterState;
 * when that option cannot be found it shows FiltersErrorView instead.
 */
@Composable
fun SelectCustomDateFilters(
    filtersInterface: IFilter
) {
    // selectedFilter can be null here, and that case leads to the error branch below.
    val filterState = filtersInterface.filterState.value
    val selectedFilter = filterState.filter
    val keyboardController = LocalSoftwareKeyboardController.current
    // pointerInput is keyed on Unit, so the tap detector is installed once and not restarted on
    // recomposition; any tap on the column that no child consumes hides the software keyboard.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp)
            .pointerInput(Unit) {
                detectTapGestures(onTap = {
                    keyboardController?.hide()
                })
            }
    ) {
        FiltersNavigationToolbar {
            filtersInterface.clearFilters()
        }
        // The option used is the one whose id equals the first entry of selectedOptions; with no
        // selection, no matching id or a null filter, customOption is null. The writes below store
        // a set holding only this id, so after them firstOrNull finds it again.
        val customOption = selectedFilter?.options?.find {
            it.id == selectedFilter.selectedOptions.firstOrNull()
        }
        if (customOption != null) {
            // remember has no keys, so the pair is seeded from the option on first composition
            // only and later changes to customOption are not re-read. A null end becomes "", so an
            // option with rangeFrom set and rangeTo null gives Pair(rangeFrom, "").
            var dateRangeState by remember { mutableStateOf(Pair(customOption.rangeFrom ?: "", customOption.rangeTo ?: "")) }
            // Only one picker can be open because this single value is START, END or NONE; NONE
            // shows neither.
            var pickerTypeState by remember { mutableStateOf(DatePickerType.NONE) }

            // derivedStateOf reads dateRangeState, so rangeFrom and rangeTo follow each
            // replacement of the pair and the two rows redraw with the new strings.
            val rangeFrom by remember { derivedStateOf { dateRangeState.first } }
            val rangeTo by remember { derivedStateOf { dateRangeState.second } }

            // The initial millis are taken only when the picker state is first remembered; if
            // parseSlashDate returns null, the picker starts with no date selected.
            val startDatePickerState = rememberDatePickerState(
                initialSelectedDateMillis = DateUtil.parseSlashDate(rangeFrom)?.time
            )

            val endDatePickerState = rememberDatePickerState(
                initialSelectedDateMillis = DateUtil.parseSlashDate(rangeTo)?.time
            )

            // Tapping anywhere on this row opens the start picker; the right-hand text shows the
            // current start string and is blank while it is "".
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        pickerTypeState = DatePickerType.START
                    }
                    .padding(16.dp)
            ) {
                Text(
                    text = "Date From",
                    color = colorResource(id = R.color.grey_90),
                    style = MaterialTheme.typography.body1
                )

                Text(
                    text = rangeFrom,
                    color = colorResource(id = R.color.grey_90),
                    style = MaterialTheme.typography.body1
                )
            }

            // The chosen date replaces the first half of the pair and shows at once in the row. It
            // reaches customOption only once both halves are non-empty. Picking a start while the
            // end is "" therefore leaves the option unchanged. The picker closes in either case.
            if (pickerTypeState == DatePickerType.START) {
                CustomDatePicker(
                    DatePickerType.START,
                    startDatePickerState,
                    onDateSelected = {
                        dateRangeState = Pair(it, dateRangeState.second)
                        if (dateRangeState.first.isNotEmpty() && dateRangeState.second.isNotEmpty()) {
                            // These assignments change the option and filter objects in place; no
                            // call on filtersInterface is made here.
                            customOption.rangeFrom = dateRangeState.first
                            customOption.rangeTo = dateRangeState.second
                            // A new set holding only this option's id replaces selectedOptions, so
                            // any other ids that were selected are dropped.
                            selectedFilter.selectedOptions = mutableSetOf(customOption.id)
                        }
                        pickerTypeState = DatePickerType.NONE
                    }
                )
            }
            // End row, built the same way as the start row but setting the picker type to END.
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        pickerTypeState = DatePickerType.END
                    }
                    .padding(16.dp)
            ) {
                Text(
                    text = "Date To",
                    color = colorResource(id = R.color.grey_90),
                    style = MaterialTheme.typography.body1
                )
                Text(
                    text = rangeTo,
                    color = colorResource(id = R.color.grey_90),
                    style = MaterialTheme.typography.body1
                )
            }
            // Same rule as the start picker, except the chosen date replaces the second half of
            // the pair.
            if (pickerTypeState == DatePickerType.END) {
                CustomDatePicker(
                    DatePickerType.END,
                    endDatePickerState,
                    onDateSelected = {
                        dateRangeState = Pair(dateRangeState.first, it)
                        if (dateRangeState.first.isNotEmpty() && dateRangeState.second.isNotEmpty()) {
                            customOption.rangeFrom = dateRangeState.first
                            customOption.rangeTo = dateRangeState.second
                            selectedFilter.selectedOptions = mutableSetOf(customOption.id)
                        }
                        pickerTypeState = DatePickerType.NONE
                    }
                )
            }
        } else {
            // A null filter or a null label passes an empty name into the error strings.
            FiltersErrorView(selectedFilter?.label ?: "")
        }
    }
}

/**
 * Centred warning icon over two lines of text; filterName is passed as the format argument to both
 * string resources, the first in bold red and the second in grey.
 */
@Composable
fun FiltersErrorView(filterName: String) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                16.dp
            )
    ) {
        Icon(
            painter = painterResource(id = R.drawable.warning_amber),
            contentDescription = null,
            tint = colorResource(id = R.color.red_full_value)
        )
        Text(
            text = stringResource(id = R.string.filters_loading_error_primary, filterName),
            color = colorResource(id = R.color.red_full_value),
            style = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.Bold),
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(
                    16.dp
                )
        )
        Text(
            text = stringResource(id = R.string.filters_loading_error_secondary, filterName),
            color = colorResource(id = R.color.grey_70),
            style = MaterialTheme.typography.body1,
            textAlign = TextAlign.Center,
            modifier = Modifier
        )
    }
}

@Preview
@Composable
fun FiltersErrorViewPreview() {
    // Preview with a sample filter name so the error layout can be viewed in the IDE.
    FiltersErrorView("Authors")
}

/**
 * Material3 DatePicker whose headline is replaced by a row holding the selected date and a confirm
 * icon; the picked value reaches the caller only through onDateSelected when the icon is tapped.
 */
@Composable
fun CustomDatePicker(type: DatePickerType, datePickerState: DatePickerState, onDateSelected: (String) -> Unit) {
    DatePicker(
        state = datePickerState,
        title = null,
        headline = {
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
            ) {
                Box(Modifier.weight(1f, true)) {
                    // With no date selected, the title falls back to the
                    // filters_date_picker_title_empty string rather than a formatted date.
                    SelectedDateTitle(date = datePickerState.selectedDateMillis?.let {
                        formatDate(it)
                    } ?: stringResource(R.string.filters_date_picker_title_empty))
                }
                // Weights 1 and 0.2 with fill split the row about 83% to 17% (1/1.2 and 0.2/1.2)
                // between the title and the icon.
                Box(Modifier.weight(0.2f, true)) {
                    Icon(
                        imageVector = Icons.Filled.Done,
                        contentDescription = stringResource(id = android.R.string.ok),
                        modifier = Modifier.clickable {
                            // When nothing is selected, "" is passed, and SelectCustomDateFilters
                            // stores that as the empty end, which blocks the write to the option.
                            onDateSelected(datePickerState.selectedDateMillis?.let {
                                formatDate(it)
                            } ?: "")
                        }
                    )
                }
            }
        },
    )

}

/**
 * Chooses the row composable by the model's runtime type; any other FiltersCardModel subtype is
 * shown as a plain text line with its simple class name.
 */
@Composable
fun GetFiltersItemView(cardModel: FiltersCardModel, onItemSelected: () -> Unit) {
    when (cardModel) {
        is AuthorsDataModel -> {
            AuthorsFilterView(cardModel, onItemSelected)
        }
        is TopicsDataModel -> {
            TopicsFilterView(cardModel, onItemSelected)
        }
        is LabelsDataModel -> {
            LabelsFilterView(cardModel, onItemSelected)
        }
        else -> {
            Text(text = "Unknown Filter Type ${cardModel::class.simpleName}")
        }
    }
}

/**
 * Label row with only a checkbox and a one-line title; the padding is vertical only, unlike the
 * author row's 8dp on every side.
 */
@Composable
fun LabelsFilterView(
    cardModel: LabelsDataModel,
    onItemSelected: () -> Unit
) {
    // Remembered for the same reason as in AuthorsFilterView: one instance across recompositions,
    // paired with a bounded ripple.
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(interactionSource = interactionSource, indication = ripple(bounded = true)) {
                onItemSelected()
            }.padding(vertical = 8.dp)
    ) {
        Checkbox(
            checked = cardModel.isSelected.value,
            onCheckedChange = { onItemSelected() },
        )

        Text(
            text = cardModel.title,
            color = colorResource(id = R.color.grey_90),
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.body1,
            maxLines = 1,
            modifier = Modifier
        )
    }
}

@Composable
fun TopicsFilterView(
    cardModel: TopicsDataModel,
    onItemSelected: () -> Unit
) {
    // Topic row: a checkbox, a text column and a square banner image on the right end; tapping the
    // row or the checkbox calls onItemSelected.
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(interactionSource = interactionSource, indication = ripple(bounded = true)) {
                onItemSelected()
            }
            .padding(vertical = 8.dp)
    ) {
        Checkbox(
            checked = cardModel.isSelected.value,
            onCheckedChange = { onItemSelected() },
        )
        // weight(1f, true) gives the text column all width left after the checkbox and the image,
        // which keeps the image at the right edge and lets long text be cut with an ellipsis.
        Column(
            modifier = Modifier
                .weight(1f, true)
                .padding(end = 8.dp)
        ) {

            Text(
                text = cardModel.title,
                color = colorResource(id = R.color.grey_90),
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.body1,
                maxLines = 1,
                modifier = Modifier
            )

            // The second and third lines both show cardModel.description, with null shown as an empty
            // line.
            Text(
                text = cardModel.description ?: "",
                color = colorResource(id = R.color.grey_20),
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.body2,
                maxLines = 1,
                modifier = Modifier
            )

            Row {

                // A 16dp group icon, tinted like the text, comes before the second copy of the
                // description.
                Icon(
                    painter = painterResource(id = R.drawable.ic_group),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = colorResource(id = R.color.grey_20)
                )

                Text(
                    text = cardModel.description ?: "",
                    color = colorResource(id = R.color.grey_20),
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.body2,
                    maxLines = 1,
                    modifier = Modifier.padding(start = 4.dp),
                )

            }
        }
        // Data loaded from cardModel.backgroundImageUrl; the placeholder colour shows until the load completes,
        // and the spinner is drawn while it is loading.
        val model = ImageRequest.Builder(LocalContext.current)
            .data(cardModel.backgroundImageUrl)
            .placeholder(R.color.article_card_overlay)
            .build()
        // The image is square, with both sides set to topics_filter_banner_size and corners
        // rounded by mini_half_padding; ContentScale.Crop fills the square and cuts off whatever
        // overflows.
        SubcomposeAsyncImage(
            model = model,
            contentDescription = null,
            modifier = Modifier
                .size(
                    getDimen(R.dimen.topics_filter_banner_size),
                    getDimen(R.dimen.topics_filter_banner_size)
                )
                .clip(RoundedCornerShape(getDimen(R.dimen.mini_half_padding))),
            loading = {
                CircularProgressIndicator(Modifier.size(24.dp))
            },
            contentScale = ContentScale.Crop
        )
    }
}

@Composable
fun SelectedDateTitle(date: String) {
    // Bold h6 text used as the title in the date picker headline.
    Text(
        text = date,
        color = colorResource(id = R.color.grey_90),
        style = MaterialTheme.typography.h6.copy(fontWeight = FontWeight.Bold)
    )
}

/**
 * Formats as day/month/year in UTC, so 0 millis gives "01/01/1970" whatever the default time zone.
 * The picker reports a selected day as midnight UTC, so the shown day is the day that was picked.
 */
fun formatDate(millis: Long): String {
    // The Calendar only stores the millis and returns them unchanged, so the value formatted is
    // the same as the millis argument.
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = millis
    // SimpleDateFormat.format accepts the Long as a Number of millis. A new formatter is built on
    // each call with the default locale. For example, 86_400_000 millis is one day after the epoch
    // and formats as "02/01/1970".
    return SimpleDateFormat("dd/MM/yyyy").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(calendar.timeInMillis)
}
