/*
 * Renders the assistant landing screen in Compose as a chat-like column. AssistantBotMessagesList
 * collects the view model's messages and wraps each supported entry in AssistantBotMessage, which
 * adds an avatar slot and a bordered bubble. Inside the bubble goes either a text message built
 * from fixed string resources around the model's primary text, or a tappable command card that
 * navigates through IActionNavigator. RunCommandButton embeds a view-binding search layout made
 * non-editable, so taps on its root, input or send button all reach the same callback.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.weldatra.advodroid.assistantredux.landing

import android.text.InputType
import android.view.View
import androidx.compose.foundation.border
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.core.content.ContextCompat
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import com.weldatra.advodroid.R
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.assistant.IActionNavigator
import com.weldatra.advodroid.assistantredux.landing.models.AssistantBotModel
import com.weldatra.advodroid.assistantredux.landing.models.AssistantBotModelType
import com.weldatra.advodroid.databinding.ViewAssistantSearchBinding
import com.weldatra.advodroid.ui.common.clickableSingle
import com.weldatra.advodroid.util.fontDimensionResource
import com.weldatra.advodroid.util.getDimen
import com.weldatra.advodroid.util.parseColorResource

@Composable
fun AssistantBotMessagesList(
    viewModel: AssistantBotViewModel,
    innerPadding: PaddingValues,
    onRunCommandClick: () -> Unit
) {
    // collectAsState() without an initial value only exists for StateFlow, so the list starts from
    // the flow's current value and recomposes each time the view model emits a new list.
    val messages by viewModel.messages.collectAsState()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // A plain Column composes every message at once, in list order, with no scrolling or
        // recycling. Any type other than BOT_MESSAGE or COMMAND renders nothing but still takes no
        // space, since it emits no child.
        messages.forEach { message ->
            when (message.type) {
                AssistantBotModelType.BOT_MESSAGE -> {
                    // The bot's image URL becomes the avatar, so a bot message with a null or
                    // blank image gets the empty 35dp spacer instead.
                    AssistantBotMessage(message.image) {
                        BotTextMessage(message)
                    }
                }

                AssistantBotModelType.COMMAND -> {
                    // Commands never get an avatar; the null produces the 35dp spacer, which keeps
                    // command cards left-aligned with avatar-bearing bubbles.
                    AssistantBotMessage(null) {
                        BotActionMessage(message)
                    }
                }

                else -> {}
            }
        }
    }
}

@Composable
fun AssistantBotMessage(
    senderImage: String? = null,
    botMessage: @Composable () -> Unit,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Bottom
    ) {
        // The spacer matches the avatar's 35dp size so bubble edges line up whether or not an
        // image is present.
        if (senderImage.isNullOrBlank()) {
            Spacer(Modifier.size(35.dp))
        } else {
            // While the image loads, both the placeholder and the loading slot show the same
            // overlay colour, so the 35dp square never appears empty.
            SubcomposeAsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(senderImage)
                    .placeholder(R.color.article_card_overlay)
                    .build(),
                contentDescription = null,
                modifier = Modifier.size(35.dp),
                loading = {
                    Box(Modifier.fillMaxSize().background(colorResource(R.color.article_card_overlay)))
                },
                contentScale = ContentScale.Crop
            )
        }
        // fillMaxWidth here takes the width left in the Row after the 35dp avatar slot and the 8dp
        // gap.
        Box(
            modifier = Modifier.fillMaxWidth()
                .border(1.dp, colorResource(R.color.grey_30), RoundedCornerShape(4.dp)),
            contentAlignment = Alignment.TopStart
        ) {
            botMessage()
        }
    }
}

@Composable
fun BotActionMessage(
    model: AssistantBotModel
) {
    val context = LocalContext.current
    val keyboardController = LocalSoftwareKeyboardController.current

    // The click modifier is applied before padding, so the padded area also responds to taps and
    // the bounded ripple covers the whole card.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickableSingle(indication = ripple(bounded = true)) {
                // Navigation runs first with the model's command and a null third argument; the
                // keyboard is then hidden, and if no controller is available that step is skipped.
                IActionNavigator.navigate(context, model.command, null)
                keyboardController?.hide()
            }
            .padding(getDimen(R.dimen.standard_padding))
        ,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        SubcomposeAsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(model.image)
                .placeholder(R.color.article_card_overlay)
                .build(),
            contentDescription = null,
            modifier = Modifier.size(40.dp),
            loading = {
                Box(Modifier.fillMaxSize().background(colorResource(R.color.article_card_overlay)))
            },
            contentScale = ContentScale.Crop
        )
        // weight(1f) gives the text column all width remaining after the 40dp image, and
        // wrapContentWidth keeps short text pinned to the start.
        Column(
            modifier = Modifier.weight(1f)
                .wrapContentWidth(Alignment.Start)
                .padding(horizontal = getDimen(R.dimen.standard_padding)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A null messagePrimary or messageSecondary renders as an empty Text, which still
            // occupies a line beside the spacer.
            Text(
                modifier = Modifier.wrapContentWidth(Alignment.Start),
                text = model.messagePrimary ?: "",
                color = Color(ContextCompat.getColor(LocalContext.current, R.color.grey_90)),
                fontSize = fontDimensionResource(R.dimen.text_size_smaller),
                fontWeight = FontWeight.Bold
            )
            Spacer(Modifier.height(getDimen(R.dimen.medium_upper_over_padding)))
            Text(
                modifier = Modifier.wrapContentWidth(Alignment.Start),
                text = model.messageSecondary ?: "",
                color = parseColorResource(R.color.grey_90),
                fontSize = fontDimensionResource(R.dimen.text_size_smaller),
                fontWeight = FontWeight.Normal
            )
        }
    }
}

@Composable
fun BotTextMessage(model: AssistantBotModel) {
    Column(
        modifier = Modifier.padding(getDimen(R.dimen.standard_padding)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Builds a single line: the assistant label in bold, a space, then the first intro string
        // in normal weight.
        val starter = buildAnnotatedString {
            withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                append(stringResource(R.string.command_center_messsage_assistant))
            }
            append(" ")
            append(stringResource(R.string.command_center_messsage_1))
        }

        Text(
            starter,
            color = colorResource(R.color.grey_90),
            style = MaterialTheme.typography.bodyMedium
        )
        Spacer(Modifier.height(getDimen(R.dimen.medium_padding)))
        // The model's own text sits between the fixed intro above and the fixed closing string
        // below, separated by medium padding and a 20dp gap.
        Text(
            text = model.messagePrimary ?: "",
            color = colorResource(R.color.grey_90),
            style = MaterialTheme.typography.bodyMedium
        )
        Spacer(Modifier.height(20.dp))
        Text(
            text = stringResource(R.string.command_center_messsage_3),
            color = colorResource(R.color.grey_90),
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

// Read-only search field; every tap on it is forwarded to onRunCommandClick.
@Composable
fun RunCommandButton(
    onRunCommandClick: () -> Unit
) {
    // View padding takes whole pixels, so 16dp is converted and truncated; for example at density
    // 2.625 this gives 42px, and at 1.5 it gives 24px.
    val hPadding = with(LocalDensity.current) { 16.dp.toPx().toInt() }
    // The update block runs after inflation and again on recomposition, so listeners are
    // re-registered and always capture the current onRunCommandClick.
    AndroidViewBinding<ViewAssistantSearchBinding>(
        ViewAssistantSearchBinding::inflate,
        update = {
            root.setPadding(hPadding, root.paddingTop, hPadding, root.paddingBottom)
            root.setOnClickListener { onRunCommandClick() }
            exploreAllButton.visibility = View.GONE
            queryInput.apply {
                // Non-focusable, cursorless and with TYPE_NULL input, the field never takes text
                // or opens the keyboard; isClickable keeps it able to receive the tap.
                isFocusable = false
                isCursorVisible = false
                inputType = InputType.TYPE_NULL
                isClickable = true
                // The hint is read from StateManager on every update, so it reflects that value at
                // the time of the last recomposition.
                hint = StateManager.assistantCommandPromptLabel
                setOnClickListener { onRunCommandClick() }
            }
            sendButton.apply {
                // The send button is forced visible and the explore button hidden, whatever the
                // layout declares.
                visibility = View.VISIBLE
                setOnClickListener { onRunCommandClick() }
            }
        }
    )
}
