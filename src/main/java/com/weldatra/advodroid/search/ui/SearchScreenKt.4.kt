@file:Suppress("DEPRECATION_ERROR")
package com.weldatra.advodroid.search.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ChipDefaults
import androidx.compose.material.FilterChip
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.weldatra.advodroid.R
import com.weldatra.advodroid.api.model.search.SearchFilter
import com.weldatra.advodroid.search.IFilter

@Composable
fun GeneralFiltersOption(
    label: String?,
    filter: SearchFilter,
    filtersInterface: IFilter,
    onClick: (() -> Unit)? = null,
    countText: String? = null,
) {
    val rippleColor = rememberRipple(bounded = true)

    val rectangleShape = RoundedCornerShape(0.dp)

    val interactionSource = remember { MutableInteractionSource() }


    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                width = (1).dp,
                color = Color.Black,
                shape = rectangleShape
            )
            .clip(rectangleShape)
            .clickable(
                interactionSource = interactionSource,
                indication = rippleColor,
                onClick = {
                    // Without a custom click handler the filter itself is applied
                    if (onClick?.invoke() == null) {
                        // With a handler, the safe call returns Unit rather than null, so the
                        // filter is applied only when onClick was not supplied.
                        filtersInterface.applyFilter(filter)
                    }
                }


            )
            .padding(horizontal = 8.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {

        Text(
            text = label ?: filter.label ?: "",
            color = Color.Black,
            style = MaterialTheme.typography.body1
        )

        // The count badge and arrow appear only for filters that have options or a non-blank
        // source; otherwise the row shows just the label.
        if (!filter.options.isNullOrEmpty() || !filter.source.isNullOrBlank()) {


            Row(
                modifier = Modifier
                    .wrapContentWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {

                if (filter.selectedOptions.isNotEmpty()) {

                    val grey5 = colorResource(id = R.color.grey_5)

                    // A caller's countText takes precedence over the selection count, and a blank
                    // countText hides the badge entirely.
                    val text = countText ?: filter.selectedOptions.size.toString()

                    if (text.isNotBlank()) {

                        Text(
                            text = text,
                            modifier = Modifier
                                .drawBehind {
                                    // A corner radius of half the height makes a pill shape, e.g.
                                    // a 20px-tall badge gets 10px radii.
                                    drawRoundRect(
                                        color = grey5,
                                        cornerRadius = CornerRadius(size.height / 2, size.height / 2)
                                    )
                                }
                                .padding(horizontal = 6.dp, vertical = 1.dp),
                            color = colorResource(id = R.color.grey_90),
                            style = MaterialTheme.typography.body2
                        )
                    }

                }


                // The content description uses filter.label even when a different label is
                // displayed.
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                    contentDescription = filter.label,
                    tint = Color.Black,
                )
            }
        }


    }

}

@Composable
fun GeneralOptionableFilters(
    filter: SearchFilter,
    filtersInterface: IFilter,
) {
    // No onClick is passed, so tapping this row applies the filter.
    GeneralFiltersOption(
        label = filter.label,
        filter = filter,
        filtersInterface = filtersInterface,
    )
}

@Composable
fun ListableFilter(
    filter: SearchFilter,
    filtersInterface: IFilter,
) {

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = filter.label ?: "",
            color = Color.Black,
            style = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.Medium)
        )

        // This state is seeded once from filter.selectedOptions, so later outside changes to that
        // field do not reach it. The click handler below keeps the two in step by writing both.
        val selectedCategories = remember { mutableStateOf(filter.selectedOptions) }
        filter.options.forEach { option ->
            val isSelected = getSelectedIds(selectedCategories).contains(option.id)
            FilterChip(
                enabled = true,
                selected = getSelectedIds(selectedCategories).contains(option.id),
                trailingIcon = if (isSelected) {
                    {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_tick),
                            contentDescription = "Tick",
                            tint = colorResource(id = R.color.grey_90),
                        )
                    }
                } else null,
                onClick = {

                    if (!filter.allowMultipleSelection) {
                        // In single-select mode, tapping the already-selected option leaves it
                        // selected, so there is no way to clear it here.
                        filter.selectedOptions = setOf(option.id)
                    } else {

                        // The selection is copied into a new set rather than changing the set
                        // already held by the filter.
                        val mutableSet: MutableSet<String> = mutableSetOf()
                        mutableSet.addAll(filter.selectedOptions)
                        // If add returns false, the id was already present, so the tap toggles it
                        // off. For example, {a,b} becomes {a} after tapping b, and {a,b,c} after
                        // tapping c.
                        if (mutableSet.add(option.id).not()) {
                            mutableSet.remove(option.id)
                        }

                        filter.selectedOptions = mutableSet
                    }


                    val set = filter.selectedOptions

                    setSelectedCategories(selectedCategories, set)

                },
                modifier = Modifier.fillMaxWidth(),
                colors = ChipDefaults.filterChipColors(
                    backgroundColor = Color.White,
                    contentColor = Color.Black,
                    selectedBackgroundColor = Color.White,
                ),
                ) {

                Text(text = option.name ?: "", color = Color.Black,
                    style = MaterialTheme.typography.body1)

            }
        }
    }
}

fun getSelectedIds(selectedOptions: MutableState<Set<String>>) = selectedOptions.value

fun setSelectedIds(
    selectedOptions: MutableState<Set<String>>,
    value: Set<String>,
) {
    selectedOptions.value = value
}
