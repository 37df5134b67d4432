/*
 * Renders a question card whose answer is a single-line text field, showing a title, an error
 * view, the input, an action row, and a spinner while a submission runs. The outer composable owns
 * two saveable flags, submission in progress and error, and hands child views callbacks to change
 * them. A StateFlow of submit events drives failure: each new non-null event copies its failure
 * text into the model's help text, stops the spinner and turns the error on. The input view
 * mirrors the model's answer, writes each edit back into the model, and announces the title to
 * accessibility services on focus.
 */
package com.weldatra.advodroid.activityfeed.ui

import android.content.Context
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.weldatra.advodroid.R
import com.weldatra.advodroid.R.dimen
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.activityfeed.cards.datamodels.QuestionTextAnswerCardModel
import com.weldatra.advodroid.api.network.PlainConsumer
import com.weldatra.advodroid.events.SubmitAnswerEvent
import com.weldatra.advodroid.util.getDimen
import com.weldatra.advodroid.util.ui.UIUtil
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@Composable
fun QuestionTextInputCardView(model: QuestionTextAnswerCardModel?, i: Int, errorState: StateFlow<SubmitAnswerEvent?>) {
    val context = LocalContext.current
    // Kept across configuration changes; while true the spinner is overlaid and the input field is
    // disabled and read-only.
    val submissionInProcess = rememberSaveable { mutableStateOf(false) }
    // Starts true only when the model has a non-blank error message; a null model yields "" and so
    // false.
    val isError = rememberSaveable { mutableStateOf((model?.errorMessage ?: "").isNotBlank()) }

    val event: SubmitAnswerEvent? by errorState.collectAsState()
    // Keyed on the event, so the block reruns whenever the flow emits a different value; a null
    // emission changes nothing and leaves both flags as they were.
    LaunchedEffect(event) {
        event?.let {
            // This help text becomes the field's placeholder while the input is empty.
            model?.helpText = it.failureText
            submissionInProcess.value = false
            isError.value = true
        }
    }

    val shape = RoundedCornerShape(getDimen(dimen.half_padding))
    val padding = getDimen(dimen.standard_padding)
    val modifier = Modifier
        .run {
            // Only when i is 0 does the card get the medium top padding; any other i uses the zero
            // padding dimension.
            this.padding(horizontal = padding)
                .padding(top = getDimen(if (i == 0) dimen.medium_upper_over_padding else dimen.zero_padding))
        }

    val interactionSource = remember { MutableInteractionSource() }
    // Tapping anywhere on the card hides the keyboard; a null indication shows no ripple, and the
    // remembered interaction source survives recomposition.
    Card(modifier = modifier.clickable(interactionSource = interactionSource, indication = null) { UIUtil.hideKeyboard(context) }, shape = shape, elevation = 0.dp) {
        Box(contentAlignment = Alignment.Center, modifier = Modifier) {
            Column(modifier = Modifier.padding(getDimen(R.dimen.standard_padding))) {
                Text(
                    text = model?.getTitle() ?: "",
                    fontSize = MaterialTheme.typography.subtitle1.fontSize,
                    fontWeight = FontWeight.Bold
                )
                QuestionCardErrorView(
                    model?.errorMessage, isError.value,
                    { submissionInProcess.value = it }
                )

                // The consumer lets the input view set the error flag: false on every edit, and
                // the current errorEnabled value whenever the model's answer changes.
                QuestionTextInputCardContentView(model?.getTitle(), model, submissionInProcess.value,
                    isError.value,
                    object : PlainConsumer<Boolean> {
                        override fun accept(t: Boolean) {
                            isError.value = t
                        }
                    })

                // The action view gets both setters, so a submission can start the spinner and set
                // or clear the error.
                QuestionCardActionView(model, submissionInProcess.value, { isError.value = (it) },
                    { submissionInProcess.value = it }
                )
            }

            // Drawn after the column in a centered Box, so the spinner sits over the middle of the
            // card.
            if (submissionInProcess.value) {
                CircularProgressIndicator()
            }
        }
    }
}

@Composable
fun QuestionTextInputCardContentView(title: String?, tivi: TextInputViewInterface?, isSubmitted: Boolean,
                                     errorEnabled: Boolean, consumer: PlainConsumer<Boolean>? = null) {

    // Local copy of the text, so the field recomposes on typing even though the model's answer is
    // a plain property.
    var inputText by remember { mutableStateOf(tivi?.answer ?: "") }

    // Keyed on the answer string: if the answer changes from "a" to "b" outside the field, the
    // text resyncs and the unchanged error flag is reported again.
    LaunchedEffect(tivi?.answer ?: "") {
        inputText = tivi?.answer ?: ""
        consumer?.accept(errorEnabled)
    }
    val textStyle = LocalTextStyle.current.copy(
        fontSize = MaterialTheme.typography.body1.fontSize
    )
    // Upper bound on the answer's length in characters.
    val cardEditTextMinMaxValueLength = 255

    val modifier = Modifier.fillMaxWidth()
        .padding(vertical = getDimen(dimen.medium_padding))
    BasicTextField(
        value = inputText,
        onValueChange = {
            if (!isSubmitted) {
                // take truncates rather than rejects, so a 300-character paste keeps its first 255
                // characters.
                inputText = it.take(cardEditTextMinMaxValueLength)
                tivi?.answer = inputText
                // Clearing the help text removes the failure placeholder once the user types, and
                // accepting false drops the red border.
                tivi?.helpText = ""
                consumer?.accept(false)
            }
        },
        modifier = modifier
            .border(
                1.dp,
                if (errorEnabled) colorResource(id = R.color.post_submission_failure) else colorResource(
                    id = R.color.attribution_color
                ),
                RoundedCornerShape(2.dp)
            )
            .onFocusChanged { focusState ->
                // Announce the question title to accessibility services when the field gains focus
                if (focusState.isFocused) {
                    // A null title is added to the event's text list as it is.
                    val event = AccessibilityEvent.obtain().apply {
                        eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
                        text.add(title)
                    }
                    // The manager comes from the application instance; the event is sent only when
                    // accessibility is enabled.
                    val am: AccessibilityManager? =
                        WeldaTraApplication.getInstance()
                            .getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?
                    if (am != null && am.isEnabled()) {
                        am.sendAccessibilityEvent(event)
                    }
                }
            },
        singleLine = true,
        maxLines = 1,
        enabled = !isSubmitted,
        readOnly = isSubmitted,
        textStyle = textStyle,
        decorationBox = { innerTextField ->
            Box(modifier = Modifier.padding(getDimen(dimen.medium_padding))) {
                // The placeholder shows the model's help text, which the failure effect
                // sets to the failure text, only while the field is empty.
                if (inputText.isEmpty()) {
                    // The placeholder sits in the same Box as the inner field, so it is drawn
                    // beneath the cursor and typed text.
                    tivi?.helpText?.let {
                        Text(text = it,
                            color = colorResource(id = R.color.attribution_color)
                        )
                    }
                }
                innerTextField()
            }
        },
    )
}

@Composable
fun QuestionTextInputCardViewPreview() {
    // A null model and a flow that never emits give an empty title, no error and no spinner.
    QuestionTextInputCardView(null, 0, MutableStateFlow(null))
}
