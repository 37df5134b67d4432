/*
 * Compose building blocks for the bottom of a question card. QuestionCardActionView shows a Send
 * button and, only for a model whose isRequired() returns false, a Dismiss button, both disabled
 * while isLoading is true. The buttons hand work to the card model, which reports progress and
 * errors back through the showProcess and showError consumers. QuestionCardErrorView draws an
 * error message and resets the error flag through showError. QuestionCardSingleActionView is a
 * standalone full-width button used with a caller-supplied action.
 */
package com.weldatra.advodroid.activityfeed.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.weldatra.advodroid.AssetManager
import com.weldatra.advodroid.R
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseQuestionCardModel
import com.weldatra.advodroid.api.network.PlainConsumer
import com.weldatra.advodroid.util.getDimen

@Composable
fun QuestionCardActionView(
    model: BaseQuestionCardModel?,
    isLoading: Boolean,
    showError: PlainConsumer<Boolean>,
    showProcess: PlainConsumer<Boolean>
) {
    val context = LocalContext.current
    // Send uses the program button colour, while Dismiss uses a fixed resource colour.
    val buttonColors = ButtonDefaults.buttonColors(
        backgroundColor = Color(AssetManager.getButtonColor(context)),
        contentColor = MaterialTheme.colors.onPrimary
    )
    Row(modifier = Modifier.fillMaxWidth()) {
        // weight(1f, false) lets each button claim up to an equal share of the row without being
        // stretched to fill it, so Send alone may take the whole width.
        Button(
            modifier = Modifier
                .weight(1f, false)
                .height(getDimen(R.dimen.feed_card_button_height)),
            enabled = !isLoading,
            onClick = { model?.submit(context, { showProcess.accept(it) }, { showError.accept(it) }) },
            colors = buttonColors

        ) {
            Text(
                text = stringResource(R.string.send),
                style = MaterialTheme.typography.caption.copy(fontWeight = FontWeight(400))
            )
        }

        // The comparison is false for a null model (null == false), so Dismiss is hidden both for
        // required questions and when no model is given.
        if ((model?.isRequired() == false)) {
            val colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(id = R.color.card_save_editor_background_color),
                contentColor = MaterialTheme.colors.primary
            )
            Button(
                modifier = Modifier
                    .weight(1f, false)
                    .height(getDimen(R.dimen.feed_card_button_height))
                    .padding(start = getDimen(R.dimen.medium_padding)),
                enabled = !isLoading,
                onClick = { model?.dismiss(context) { showProcess.accept(it) } },
                colors = colors
            ) {
                Text(
                    text = stringResource(R.string.dismiss),
                    color = MaterialTheme.colors.primary,
                    style = MaterialTheme.typography.caption.copy(fontWeight = FontWeight(400))
                )
            }
        }
    }
}

@Composable
fun QuestionCardErrorView(message: String?, isError: Boolean, showError: PlainConsumer<Boolean>?) {
    if (isError) {
        // Every composition with isError true sends false to showError before drawing, even when
        // message is null.
        showError?.accept(false)
        // A null message draws nothing, though the flag was still reported above.
        message?.let {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    modifier = Modifier.size(getDimen(R.dimen.assistant_resource_icon_size_collapsed)),
                    painter = painterResource(id = R.drawable.ic_info),
                    contentDescription = null, //decorative
                    tint = colorResource(id = R.color.post_submission_failure)
                )
                Text(
                    modifier = Modifier.padding(getDimen(R.dimen.mini_half_padding)),
                    text = message,
                    color = colorResource(id = R.color.post_submission_failure)
                )
            }
        }
    }
}

@Composable
fun QuestionCardSingleActionView(text: String, onClick: (()-> Unit)?, isDisabled: Boolean) {

    // The contentColor here is overridden by the explicit white text colour below.
    val colors = ButtonDefaults.buttonColors(
        backgroundColor = Color(AssetManager.getButtonColor(LocalContext.current)),
        contentColor = MaterialTheme.colors.primary
    )
    Button(
        modifier = Modifier
            .fillMaxWidth()
            .height(getDimen(R.dimen.feed_card_button_height)),
        enabled = !isDisabled,
        onClick = { onClick?.invoke() },
        colors = colors
    ) {
        Text(
            text = text,
            color = colorResource(id = R.color.white),
            fontSize = MaterialTheme.typography.button.fontSize,
            fontWeight = FontWeight.Bold
        )
    }
}
