/*
 * Renders a question card whose answer is picked from a dropdown, and keeps its submission and
 * error flags in step with a stream of submit-answer events. QuestionDropdownInputCardView holds
 * two saved flags, submissionInProcess and isError, passes them down to the error, dropdown and
 * action views, and lets each child write them back through callbacks. A non-null event from
 * errorState ends the submission, copies its failure text into the model and turns the error state
 * on. QuestionDropDownCardContentView reads the options and the selected index through
 * DropDownViewInterface and writes the new index back when an item is picked.
 */
package com.weldatra.advodroid.activityfeed.ui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.Icon
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.weldatra.advodroid.R
import com.weldatra.advodroid.activityfeed.cards.datamodels.QuestionDropDownCardModel
import com.weldatra.advodroid.api.network.PlainConsumer
import com.weldatra.advodroid.events.SubmitAnswerEvent
import com.weldatra.advodroid.util.getDimen
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The model is passed to QuestionDropDownCardContentView as a DropDownViewInterface, so
 * QuestionDropDownCardModel must implement that interface. A null model gives an empty title and
 * no options.
 */
@Composable
fun QuestionDropdownInputCardView(model: QuestionDropDownCardModel?, position: Int, errorState: StateFlow<SubmitAnswerEvent?>) {
    // rememberSaveable keeps both flags across configuration changes, so a spinner or error border
    // survives a rotation.
    val submissionInProcess = rememberSaveable { mutableStateOf(false) }
    // The card starts in the error state only when the model already carries a non-blank error
    // message; a null model starts without it.
    val isError = rememberSaveable { mutableStateOf(!model?.errorMessage.isNullOrBlank()) }
    val state by errorState.collectAsState()
    // Keyed on the collected event, so the block runs again only when a different event arrives;
    // the null initial value is skipped by the check below.
    LaunchedEffect(key1 = state) {
        if (state != null) {
            // The failure text from the event is stored as the model's help text.
            model?.setHelpText(state?.failureText)
            submissionInProcess.value = false
            isError.value = true
        }
    }
    // The clickable modifier has no indication and an empty handler, so a tap on the card shows no
    // ripple and does nothing.
    Card(
        modifier = Modifier
            .padding(
                horizontal = getDimen(R.dimen.half_padding),
                vertical = 0.dp
            )
            .padding(
                top = if (position == 0) getDimen(R.dimen.medium_upper_over_padding)
                else getDimen(R.dimen.zero_padding)
            )
            .fillMaxWidth()
            .clickable(
                indication = null,
                interactionSource = remember { MutableInteractionSource() }
            ) { },
        shape = RoundedCornerShape(getDimen(R.dimen.half_padding)),
        elevation = 0.dp,
    ) {
        // Because the Box aligns its children to the top start, the progress indicator below is
        // drawn over the column's top-left corner rather than centred.
        Box(contentAlignment = Alignment.TopStart) {
            Column(
                modifier = Modifier
                    .padding(getDimen(R.dimen.standard_padding))
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(text = model?.title ?: "", fontSize = MaterialTheme.typography.h6.fontSize, fontWeight = FontWeight.Bold)
                // Whatever Boolean the error view reports is written straight into
                // submissionInProcess.
                QuestionCardErrorView(message = model?.errorMessage, isError = isError.value) {
                    submissionInProcess.value = it
                }

                // The child reports false whenever the menu is toggled, so opening or closing the
                // dropdown clears the card's error border.
                QuestionDropDownCardContentView(model, submissionInProcess.value, isError.value) {
                    isError.value = it
                }
                // The first lambda sets the error flag and the trailing one sets the submission
                // flag.
                QuestionCardActionView(model, submissionInProcess.value, { isError.value = it }) {
                    submissionInProcess.value = it
                }
            }
            if (submissionInProcess.value) {
                CircularProgressIndicator()
            }
        }
    }
}

/**
 * Passes a flow holding null, so the LaunchedEffect never fires and the preview shows an empty,
 * error-free card.
 */
@Preview(showBackground = true)
@Composable
fun QuestionDropdownInputCardViewPreview() {
    QuestionDropdownInputCardView(
        null,
        0,
        MutableStateFlow(value = null)
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun QuestionDropDownCardContentView(
    dropDownView: DropDownViewInterface?,
    submissionInProcess: Boolean,
    showErrorState: Boolean,
    onExpandedChanged: PlainConsumer<Boolean>? = null
) {
    // A null interface gives an empty array, so the field shows "" and the menu has no items.
    val options: Array<String> = dropDownView?.getOptions() ?: emptyArray()
    var expanded by remember { mutableStateOf(false) }
    // Plain remember with no key: the text is computed once, from the stored position (0 when the
    // interface is null), and falls back to "" when that index is outside the options. For options
    // ["Pick one", "A", "B"] and position 2 the field shows "B".
    var selectedText by remember { mutableStateOf(options.getOrNull(dropDownView?.getPosition() ?: 0) ?: "") }
    ExposedDropdownMenuBox(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = getDimen(R.dimen.medium_padding))
            .focusable(!submissionInProcess),
        expanded = expanded,
        onExpandedChange = {
            if (!(submissionInProcess || (dropDownView?.isSubmitted() ?: false))) {
                expanded = !expanded
                // The value reported is always false, whether the menu is opening or closing.
                onExpandedChanged?.accept(false)
            }
        }
    ) {
        // Read-only with a no-op onValueChange, so the text changes only through a menu selection.
        BasicTextField(
            value = selectedText,
            onValueChange = { },
            modifier = Modifier
                .fillMaxWidth()
                .border(1.dp, if (showErrorState) colorResource(id = R.color.post_submission_failure) else colorResource(id = R.color.attribution_color), RoundedCornerShape(2.dp)),
            enabled = !submissionInProcess,
            readOnly = true,
            textStyle = LocalTextStyle.current.copy(fontSize = MaterialTheme.typography.body1.fontSize),
            singleLine = true,
            maxLines = 1,
            decorationBox = { innerTextField ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(getDimen(R.dimen.medium_padding)),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    innerTextField()
                    // Turns the arrow to point up when the menu is open, over 300 ms at constant
                    // speed.
                    val rotation by animateFloatAsState(
                        targetValue = if (expanded) 180f else 0f,
                        animationSpec = tween(durationMillis = 300, easing = LinearEasing) // Adjust duration for animation speed
                    )
                    Icon(
                        modifier = Modifier.rotate(rotation),
                        painter = painterResource(id = R.drawable.baseline_arrow_drop_down),
                        contentDescription = null,
                        tint = colorResource(id = R.color.attribution_color)
                    )
                }
            }
        )

        ExposedDropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false }
        ) {
            // Index 0 is never listed, so the first option acts as a placeholder: with ["Pick
            // one", "A", "B"] the menu shows only A and B, and picking B stores position 2.
            options.forEachIndexed { index: Int, option: String ->
                if (index > 0) {
                    DropdownMenuItem(onClick = {
                        selectedText = option
                        expanded = false
                        dropDownView?.setPosition(index)
                    }, content = {
                        Text(text = option)
                    })
                }
            }
        }
    }
}
