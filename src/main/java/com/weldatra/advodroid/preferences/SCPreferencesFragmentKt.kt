/*
 * Draws one settings row with a title and a checkbox, where a tap anywhere on the row reports the
 * opposite of the current checked value to the caller. The checkbox shows the checked parameter
 * directly, so the caller owns the state and must pass the new value back in for the box to
 * change.
 */
package com.weldatra.advodroid.preferences

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.weldatra.advodroid.ui.common.clickableSingle
import com.weldatra.advodroid.util.getDoublePadding
import com.weldatra.advodroid.util.getMediumUpperOverPadding
import com.weldatra.advodroid.util.getStandardPadding

@Composable
fun CheckableSettingItem(
    title: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    val stateCheck = remember { mutableStateOf(checked) }
    // Reruns whenever checked changes, copying the new value into stateCheck.
    LaunchedEffect(checked) {
        stateCheck.value = checked
    }
    // The two padding calls stack, giving vertical medium padding plus standard horizontal
    // padding. The click toggles from checked, so true reports false.
    Row(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = getMediumUpperOverPadding())
            .padding(horizontal = getStandardPadding())
            .clickableSingle { onCheckedChange(!checked) },
        horizontalArrangement = Arrangement.spacedBy(getDoublePadding()),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f lets the title take the remaining width, which pushes the checkbox to the end.
        Text(text = title, modifier = Modifier.weight(1f), fontSize = 16.sp)
        // With a null onCheckedChange the checkbox has no click handler of its own, so taps on it
        // fall to the row. A title of "Sound" gives the test tag "Soundtest".
        Checkbox(
            checked = checked,
            onCheckedChange = null,
            Modifier.testTag("$title" + "test"),
            enabled = true,
            colors = CheckboxDefaults.colors(checkedColor = Color.Gray)
        )
    }
}
