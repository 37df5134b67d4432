/*
 * Draws the onboarding questions card of the activity feed and the per-question views inside it.
 * OnboardingQuestionsCardView holds the submit and error state and lists each question through
 * QuestionViewContainer. That view shows the question's title and error text, then hands off to
 * QuestionItemView, which picks a drop-down, date or text-input view by the model's runtime type.
 * A submit goes through the model's submitAnswers, which reports progress and error back through
 * two callbacks. Failures that arrive later on errorState are pushed into the model with
 * showErrors, and they end the submitting state.
 */
package com.weldatra.advodroid.activityfeed.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.CircularProgressIndicator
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.weldatra.advodroid.R
import com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingQuestionsCardDataModel
import com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.DatePickerQuestionModel
import com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.DropDownQuestionModel
import com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.QuestionModel
import com.weldatra.advodroid.events.SubmitAnswerEvent
import com.weldatra.advodroid.ui.common.clickableSingle
import com.weldatra.advodroid.util.getDimen
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * position only sets the top padding: position 0 gets medium_upper_over_padding and any other
 * position, such as 3, gets zero_padding. errorState carries submit failures to show; a null value
 * shows nothing.
 */
@Composable
fun OnboardingQuestionsCardView(model: OnboardingQuestionsCardDataModel?, position: Int, errorState: StateFlow<SubmitAnswerEvent?>) {
    val context = LocalContext.current
    // Plain remember, so a configuration change resets this to false. isError below uses
    // rememberSaveable and survives it.
    var submissionInProcess by remember { mutableStateOf(false) }
    // The initial value is read only on the first composition or restore, so a later change to
    // model.errorMessage alone does not reset this flag. After that it changes only through the
    // error effect below and the submitAnswers callback.
    var isError by rememberSaveable { mutableStateOf(!model?.errorMessage.isNullOrEmpty()) }
    val errorMessages by errorState.collectAsState()

    // Runs whenever the collected event changes to a different value. A non-null event passes its
    // params map into the model, or null when there are no params, together with failureText. It
    // then ends the submitting state and turns the card error on, so the spinner goes away and the
    // save button is enabled again.
    LaunchedEffect(errorMessages) {
        errorMessages?.let { postError ->
            if (postError?.params?.isNotEmpty() == true)
                model?.showErrors(postError.params as Map<String, String>, postError.failureText)
            else
                model?.showErrors(null, postError.failureText)
            submissionInProcess = false
            isError = true
        }
    }

    // Shared with the clickable below. Because its indication is null, the card takes taps without
    // drawing a ripple.
    val interactionSource = remember { MutableInteractionSource() }

    Card(
        modifier = Modifier
            .padding(horizontal = getDimen(R.dimen.standard_padding))
            .padding(
                top = if(position == 0) getDimen(R.dimen.medium_upper_over_padding) else getDimen(R.dimen.zero_padding)
            )
            .fillMaxWidth()
            .focusable(!submissionInProcess)
            .clickable(interactionSource, null) { /* gobble clicks */
            },
        shape = RoundedCornerShape(getDimen(R.dimen.half_padding)),
        elevation = 0.dp
    ) {
        Column(modifier = Modifier
            .padding(getDimen(R.dimen.standard_padding))
            .fillMaxWidth()
            ) {
            Row {
                Icon(
                    painter = painterResource(id = R.drawable.ic_flag),
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(
                            top = getDimen(R.dimen.mini_half_padding),
                            end = getDimen(R.dimen.double_padding),
                            bottom = getDimen(R.dimen.standard_padding)
                        ),
                    contentDescription = null
                )
                Column {
                    Text(
                        text = stringResource(R.string.almost_done),
                        fontSize = MaterialTheme.typography.h6.fontSize
                    )
                    Text(
                        text = stringResource(id = R.string.guest_access_validate_question),
                        fontSize = MaterialTheme.typography.body1.fontSize
                    )
                }
            }
            // A null model or null questionModels draws neither the questions nor the spacer
            // before them. Each question gets the submitting flag, so its input locks while a
            // submit runs.
            model?.questionModels?.let { questions ->
                Spacer(modifier = Modifier.height(getDimen(R.dimen.medium_padding)))
                questions.forEachIndexed { _, item ->
                    QuestionViewContainer(itemModel = item, isSubmitting = submissionInProcess)
                }
            }

            Spacer(modifier = Modifier.height(getDimen(R.dimen.medium_padding)))

            // The card-level error is driven by the isError flag rather than by the message alone.
            // That flag follows both the error flow and the submitAnswers callback.
            QuestionCardErrorView(model?.errorMessage, isError, showError = null)

            Box(contentAlignment = Alignment.Center) {
                // submitAnswers gets two setters. The first drives submissionInProcess, which
                // disables this button, locks the question inputs and shows the spinner. The
                // second drives isError. With a null model, as in the preview, a tap does nothing.
                QuestionCardSingleActionView(stringResource(id = R.string.save), onClick = {
                    model?.submitAnswers(
                        context,
                        {
                            submissionInProcess = it
                        }, {
                            isError = it
                        }
                    )
                }, isDisabled = submissionInProcess)
                // The spinner sits in the same centred Box as the button, so it is drawn on top of
                // the button while a submit runs.
                if (submissionInProcess) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(20.dp),
                        color = Color.White,
                        strokeWidth = 3.dp
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun OnboardingQuestionsCardViewPreview() {
    // With a null model the card shows only the header, the spacers, the error view and the save
    // button. A flow holding null never triggers the error effect.
    OnboardingQuestionsCardView(null, 0, MutableStateFlow(null))
}

/**
 * The date can be typed into the field or chosen in the picker dialog, which opens from a tap on
 * the decoration row. Both paths are locked while isSubmitting is true.
 */
@Composable
fun QuestionDateCardContentView(datePickerViewInterface: DatePickerViewInterface, isSubmitting: Boolean) {
    val context = LocalContext.current
    // The field's text is seeded from selectedDate and written back to it on every edit,
    // so selectedDate holds what the user typed; null starts the field empty.
    var dateText by rememberSaveable { mutableStateOf(datePickerViewInterface.selectedDate ?: "") }
    // The error border starts on whenever errorMessage is non-blank, the same value
    // QuestionViewContainer shows as this question's error text, so a question with a message
    // opens outlined in the failure colour.
    var dateError by rememberSaveable { mutableStateOf(!datePickerViewInterface.errorMessage.isNullOrBlank()) }

    // Keeps the surrounding text style but uses the body1 font size, so the field's font size
    // matches the body1 text used elsewhere on the card.
    val textStyle = LocalTextStyle.current.copy(fontSize = MaterialTheme.typography.body1.fontSize)
    // The border uses the failure colour while dateError is set and the attribution colour
    // otherwise. The field cannot take focus during a submit.
    val modifier = Modifier
        .fillMaxWidth()
        .padding(vertical = getDimen(R.dimen.medium_padding))
        .border(
            1.dp,
            if (dateError) colorResource(id = R.color.post_submission_failure) else colorResource(
                id = R.color.attribution_color
            ), RoundedCornerShape(2.dp)
        )
        .focusable(!isSubmitting)

    // enabled, readOnly and the check inside onValueChange all depend on isSubmitting, so no edit
    // reaches selectedDate during a submit.
    BasicTextField(
        value = dateText,
        onValueChange = {
            if (!isSubmitting) {
                dateText = it
                datePickerViewInterface.selectedDate = dateText
                // Typing clears helpText, so the grey hint text drawn when the field is empty
                // is gone after the first edit, even if the text is later erased.
                datePickerViewInterface.helpText = ""
                // Any edit clears the red border. dateError is rememberSaveable without keys, so a
                // new errorMessage alone does not turn the border back on while this view stays in
                // composition.
                dateError = false
            }
        },
        enabled = !isSubmitting,
        textStyle = textStyle,
        singleLine = true,
        maxLines = 1,
        readOnly = isSubmitting,
        modifier = modifier,
        decorationBox = {
            Row(
                Modifier
                    .padding(getDimen(R.dimen.medium_padding))
                    .clickableSingle {
                        // A tap made while submitting is ignored.
                        if (!isSubmitting) {
                            // show date picker dialog
                            datePickerViewInterface.showDatePicker(context) {
                                // A date picked in the dialog only updates the local text;
                                // selectedDate is set by the model itself.
                                dateText = it
                            }
                        }
                    }
            ) {
                // helpText is shown as a grey hint only while the field is empty; a null
                // helpText leaves the field blank.
                if (dateText.isEmpty()) {
                    datePickerViewInterface.helpText?.let {
                        Text(
                            text = it,
                            color = colorResource(id = R.color.attribution_color)
                        )
                    }
                }
                // Draws the inner text field after the hint in the same row, so when the text is
                // empty the hint sits beside the empty field instead of replacing it.
                it()
            }
        },
    )
}

@Composable
fun QuestionItemView(itemModel: QuestionModel, isSubmitting: Boolean) {
    // Anything that is neither a drop-down nor a date model falls back to the text-input view,
    // which also receives the title. The drop-down and text-input views get an error flag that is
    // true only when errorMessage is non-blank, so a message of only spaces counts as no error.
    // The date view works out its own flag.
    when (itemModel) {
        is DropDownQuestionModel -> QuestionDropDownCardContentView(
            itemModel,
            isSubmitting,
            !itemModel.errorMessage.isNullOrBlank()
        )
        is DatePickerQuestionModel -> QuestionDateCardContentView(itemModel, isSubmitting)
        else -> QuestionTextInputCardContentView(
            itemModel.title,
            itemModel,
            isSubmitting,
            !itemModel.errorMessage.isNullOrBlank()
        )
    }
}

@Composable
fun QuestionViewContainer(itemModel: QuestionModel, isSubmitting: Boolean) {
    Column(
        Modifier
            .fillMaxWidth()
    ) {
        // A null title draws no heading, so the error text or the input comes first.
        itemModel.title?.let {
            Text(text = it, fontSize = MaterialTheme.typography.subtitle1.fontSize, fontWeight = FontWeight.Bold)
        }

        // errorMessage is the text shown as this question's error, and it is shown only when non-blank.
        QuestionCardErrorView(
            message = itemModel.errorMessage,
            isError = !itemModel.errorMessage.isNullOrBlank(),
            showError = null
        )
        // The input is drawn last in the column, below the title and the error text.
        QuestionItemView(itemModel, isSubmitting)
    }
}
