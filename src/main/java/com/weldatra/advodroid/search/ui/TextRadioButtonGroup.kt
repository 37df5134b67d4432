/*
 * The group is stateless. The caller owns the selection and must pass an updated items value after
 * onSelectedChanged for the chosen button to move.
 */
package com.weldatra.advodroid.search.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** One choice of a radio group, shown by its name. */
data class SelectableItem(val name: String, val isSelected: Boolean)

/**
 * A column of radio buttons with their labels; tapping a row or its button reports that item.
 */
@Composable
fun TextRadioButtonGroup(
    items: List<SelectableItem>,
    onSelectedChanged: (SelectableItem) -> Unit,
    modifier: Modifier = Modifier
) {
    /**
     * Items draw in the order given. Each row only mirrors its own isSelected, so several rows, or
     * none, can look selected.
     */
    Column(modifier = modifier) {
        items.forEach { item ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .selectable(selected = item.isSelected, onClick = { onSelectedChanged(item) }),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The row and its button both call onSelectedChanged. So the caller gets the
                // tapped item whichever part is touched, even if that item is already selected.
                RadioButton(selected = item.isSelected, onClick = { onSelectedChanged(item) })
                Text(text = item.name, color = Color.Black, style = MaterialTheme.typography.body1)
            }
        }
    }
}
