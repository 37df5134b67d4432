/*
 * Compose and View helpers that turn resources into typed values, gate haptic feedback on
 * accessibility, and provide small reusable UI pieces. The haptic path runs
 * performDefaultHapticFeedback, then performHapticFeedbackIfEnabled, then
 * isTouchExplorationEnabled, which can stop it early. AppExpandingText keeps its state in a loop:
 * each text layout is stored, an effect reads it to shorten the text and turn on the "read more"
 * suffix, and the annotated string is rebuilt from that state. DotsPulsing runs one infinite
 * transition whose three keyframe animations differ only in start delay. The composables that read
 * resources must be called during composition.
 */
package com.weldatra.advodroid.util

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.composed
import androidx.compose.ui.unit.Constraints
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.weldatra.advodroid.R
import com.weldatra.advodroid.util.text.LinkInfo
import com.weldatra.advodroid.util.text.SpannableStr
import kotlin.math.min

/**
 * Returns false when the service lookup gives null, because the safe call then yields null and
 * null == true is false.
 */
fun isTouchExplorationEnabled(context: Context): Boolean {
    val accessibilityManager =
        context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?
    return accessibilityManager?.isTouchExplorationEnabled == true
}

/**
 * Returns the dimension's dp number as a plain Float, not a Dp, so callers must wrap it again with
 * .dp; the padding helpers below follow the same pattern with their own resources.
 */
@Composable
fun standard_padding(): Float {
    return dimensionResource(id = R.dimen.standard_padding).value
}

@Composable
fun standard_over_padding(): Float {
    return dimensionResource(id = R.dimen.standard_over_padding).value
}

@Composable
fun medium_padding(): Float {
    return dimensionResource(id = R.dimen.medium_padding).value
}

@Composable
fun medium_over_padding(): Float {
    return dimensionResource(id = R.dimen.medium_over_padding).value
}

@Composable
fun medium_upper_over_padding(): Float {
    return dimensionResource(id = R.dimen.medium_upper_over_padding).value
}

@Composable
fun double_padding(): Float {
    return dimensionResource(id = R.dimen.double_padding).value
}

@Composable
fun half_padding(): Float {
    return dimensionResource(id = R.dimen.half_padding).value
}

@Composable
fun mini_half_padding(): Float {
    return dimensionResource(id = R.dimen.mini_half_padding).value
}

@Composable
fun mini_padding(): Float {
    return dimensionResource(id = R.dimen.mini_padding).value
}

/**
 * Unlike the padding helpers, this keeps the Dp unit, so the result can go straight into size and
 * padding modifiers.
 */
@Composable
fun getDimen(dimen: Int): Dp {
    return dimensionResource(id = dimen)
}

@Composable
@ReadOnlyComposable
fun fontDimensionResource(resId: Int): TextUnit {
    return dimensionResource(id = resId).value.sp
}

/**
 * Accepts the "#RRGGBB" and "#AARRGGBB" forms understood by the platform parser, which throws
 * IllegalArgumentException for an unknown string.
 */
fun Color.Companion.parseColor(colorString: String): Color {
    return Color(android.graphics.Color.parseColor(colorString))
}

@Composable
fun parseColorResource(id: Int): Color {
    return Color(ContextCompat.getColor(LocalContext.current, id))
}

/**
 * The quantity picks the plural form and the format arguments fill its placeholders, so both must
 * match what the resource expects.
 */
@Composable
fun pluralResource(id: Int, quantity: Int, vararg formatArgs: Any): String {
    return LocalContext.current.resources.getQuantityString(id, quantity, *formatArgs)
}

@Composable
fun t(resId: Int, vararg formatArgs: Any): String {
    return stringResource(resId, *formatArgs)
}

@SuppressLint("ComposableNaming")
@Composable
fun getLimitedCount(originalCount: Int?, txtId: Int): String {
    var count: Int = originalCount ?: 0
    var kOrM = ""
    if (count > 999) {
        count = (count / 1000)
        kOrM = "K"
    }
    return pluralResource(
        id = txtId,
        count,
        count,
        kOrM
    )
}

/**
 * Returns without vibrating while touch exploration is on. Otherwise it enables haptics on the
 * view and passes FLAG_IGNORE_GLOBAL_SETTING, which asks the system to skip its global haptic
 * setting for this call.
 */
fun performHapticFeedbackIfEnabled(view: View, feedbackType: Int) {
    if (isTouchExplorationEnabled(view.context)) {
        return
    }
    view.isHapticFeedbackEnabled = true
    view.performHapticFeedback(feedbackType, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
}

fun View.performDefaultHapticFeedback() {
    performHapticFeedbackIfEnabled(this, HapticFeedbackConstants.VIRTUAL_KEY)
}

/**
 * Divides by the font scale to cancel it: at scale 1.3, 13.sp becomes 10.sp, which draws at the
 * same size as 13 unscaled sp.
 */
val TextUnit.nonScaledSp
    @Composable
    get() = (this.value / LocalDensity.current.fontScale).sp

/**
 * Shows text cut to maxLines with a tappable " ...readMore" suffix, or the full text with a "
 * readLess" suffix. The first layout is done on the full text; its overflow drives the shortening.
 * Taps toggle expansion on the suffixes, open links, or call onCardClick on the body text.
 */
@Composable
fun AppExpandingText(
    modifier: Modifier = Modifier,
    longText: String,
    maxLines: Int = 3,
    textAlign: TextAlign = TextAlign.Start,
    readMore: String = stringResource(id = R.string.read_more),
    readLess: String = stringResource(id = R.string.read_less),
    linkColor: Color = colorResource(id = R.color.blue_full_value),
    style: TextStyle = MaterialTheme.typography.body1,
    fontSize: TextUnit = 14.sp,
    onCardClick: () -> Unit
) {
    var isExpanded by remember { mutableStateOf(false) }
    var textLayoutResult by remember { mutableStateOf<TextLayoutResult?>(null) }
    var truncatedText by remember { mutableStateOf(longText) }
    // Read from the latest stored layout during composition, so the effect keyed on that layout
    // sees the matching overflow flag.
    val hasOverflow = textLayoutResult?.hasVisualOverflow ?: false
    var showMore by remember { mutableStateOf(false) }
    val showMoreString = " ...$readMore"
    val showLessString = " $readLess"

    // The states above are not keyed on longText, so without this reset a new text would keep the
    // old truncation and expansion.
    LaunchedEffect(longText) {
        truncatedText = longText
        isExpanded = false
        showMore = false
    }

    LaunchedEffect(textLayoutResult) {
        if (!isExpanded) {
            textLayoutResult?.let {
                if (hasOverflow) {
                    showMore = true
                    val endIndex =
                        it.getLineEnd(lineIndex = (maxLines - 1).coerceAtMost(it.lineCount - 1))
                    truncatedText =
                        longText.substring(0, min(endIndex, longText.length))
                            .dropLast(showMoreString.length).trimEnd('.', ' ')
                }
            }
        }
    }

    val showMoreLessStyle = SpanStyle(
        color = linkColor,
        fontSize = fontSize,
        fontWeight = FontWeight.Bold,
        letterSpacing = 0.5.sp
    )

    val annotatedString: AnnotatedString = buildAnnotatedString {
        // Links are found in the same string that is appended first at offset 0, so their start
        // and end offsets index the built string directly.
        val linkInfos: List<LinkInfo> =
            SpannableStr.linkify(if (isExpanded) longText else truncatedText)
        withStyle(style.toSpanStyle()) {
            // The "main" tag covers only the body, not the suffix, so a tap that lands only on the
            // suffix does not reach onCardClick.
            pushStringAnnotation(tag = "main", annotation = "main")
            append(if (isExpanded) longText else truncatedText)
            pop()
            linkInfos.forEach {
                addStyle(
                    style = SpanStyle(
                        color = Color.Blue,
                        textDecoration = TextDecoration.Underline
                    ),
                    start = it.start,
                    end = it.end
                )
                addStringAnnotation(
                    start = it.start,
                    end = it.end,
                    tag = "link",
                    annotation = it.url
                )
            }

            if (isExpanded) {
                pushStringAnnotation(
                    tag = "showLess",
                    annotation = "showLess"
                )
                append(
                    showLessString
                )
                // The body is longText when expanded, so the suffix starts at longText.length.
                addStyle(
                    showMoreLessStyle,
                    longText.length,
                    longText.length + showLessString.length
                )
                pop()
            } else {
                if (showMore) {
                    pushStringAnnotation(
                        tag = "showMore",
                        annotation = "showMore"
                    )
                    append(showMoreString)
                    // Here the body is truncatedText, so that length marks where the suffix
                    // starts.
                    addStyle(
                        showMoreLessStyle,
                        truncatedText.length,
                        truncatedText.length + showMoreString.length
                    )
                    pop()
                }
            }
        }
    }

    Box(modifier = modifier) {
        val uriHandler = LocalUriHandler.current
        // The caller's style is applied as a span inside the string; body2 only supplies the base
        // style and alignment. Expanded text has no line limit.
        ClickableText(
            text = annotatedString,
            style = MaterialTheme.typography.body2.copy(textAlign = textAlign),
            maxLines = if (isExpanded) Int.MAX_VALUE else maxLines,
            onTextLayout = { textLayoutResult = it },
            onClick = { offset ->
                annotatedString.getStringAnnotations(
                    tag = "showLess",
                    start = offset,
                    end = offset + showLessString.length
                )
                    .firstOrNull()
                    ?.let {
                        isExpanded = !isExpanded
                    }
                annotatedString.getStringAnnotations(
                    tag = "showMore",
                    start = offset,
                    end = offset + showMoreString.length
                )
                    .firstOrNull()
                    ?.let {
                        isExpanded = !isExpanded
                    }
                annotatedString.getStringAnnotations(tag = "link", start = offset, end = offset)
                    .firstOrNull()
                    ?.let {
                        uriHandler.openUri(it.item)
                    }
                    ?: annotatedString.getStringAnnotations(tag = "main", start = offset, end = offset)
                        .firstOrNull()?.let {
                            onCardClick()
                        }
            }
        )
    }
}

@OptIn(ExperimentalLayoutApi::class)
fun Modifier.clearFocusOnKeyboardDismiss(): Modifier = composed {
    var isFocused by remember { mutableStateOf(false) }
    var keyboardAppearedSinceLastFocused by remember { mutableStateOf(false) }
    if (isFocused) {
        val imeIsVisible = WindowInsets.isImeVisible
        val focusManager = LocalFocusManager.current
        LaunchedEffect(imeIsVisible) {
            if (imeIsVisible) {
                keyboardAppearedSinceLastFocused = true
            } else if (keyboardAppearedSinceLastFocused) {
                focusManager.clearFocus()
            }
        }
    }
    // The flag is reset on each fresh focus gain, so a keyboard that appeared during an earlier
    // focus does not count.
    onFocusChanged {
        if (isFocused != it.isFocused) {
            isFocused = it.isFocused
            if (isFocused) {
                keyboardAppearedSinceLastFocused = false
            }
        }
    }
}

/**
 * The vertical gradient runs from startColor at the given alpha at the top to endColor at the
 * bottom.
 */
@Composable
fun BottomShadow(
    alpha: Float = 0.1f,
    height: Dp = 6.dp,
    startColor: Color = Color.Black,
    endColor: Color = Color.Transparent
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(height)
            .background(
                brush = Brush.verticalGradient(
                    listOf(
                        startColor.copy(alpha = alpha),
                        endColor
                    )
                )
            )
    )
}

/**
 * The observer is added once per lifecycle owner and removed on dispose or when the owner changes.
 * onEvent is captured when the effect starts, so a new lambda passed later is used only after the
 * owner changes. On adding, the lifecycle also sends the events that lead up to its current state.
 */
@Composable
fun ComposableLifecycle(
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    onEvent: (LifecycleOwner, Lifecycle.Event) -> Unit
) {
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { source, event ->
            onEvent(source, event)
        }

        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}

/**
 * All three dots share one 1200 ms cycle, and each starts its pulse 300 ms after the one before
 * it.
 */
@Composable
fun DotsPulsing() {
    val infiniteTransition = rememberInfiniteTransition()
    val scale1 by infiniteTransition.animateScaleWithDelay(duration = 300, delay = 0)
    val scale2 by infiniteTransition.animateScaleWithDelay(duration = 300, delay = 300)
    val scale3 by infiniteTransition.animateScaleWithDelay(duration = 300, delay = 600)

    Row(
        verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center
    ) {
        Dot(scale = scale1)
        Spacer(Modifier.width(2.dp))
        Dot(scale = scale2)
        Spacer(Modifier.width(2.dp))
        Dot(scale = scale3)
    }
}

/**
 * A 16dp cell with 2dp padding leaves a 12dp circle, which scales around its centre without
 * changing the layout size.
 */
@Composable
private fun Dot(
    scale: Float
) = Spacer(
    Modifier
        .size(16.dp)
        .padding(2.dp)
        .scale(scale)
        .background(
            color = colorResource(id = R.color.grey_80), shape = CircleShape
        )
)

/**
 * The cycle lasts four times the duration. For delay 600 and duration 300, the scale holds 0.1
 * until 600 ms, peaks at 1.0 at 900 ms, and returns to 0.1 at 1200 ms. For delay 0 it peaks at 300
 * ms and rests from 600 ms to the end.
 */
@Composable
private fun InfiniteTransition.animateScaleWithDelay(
    duration: Int, delay: Int
): State<Float> = animateFloat(
    initialValue = 0.1f, targetValue = 0.1f, animationSpec = infiniteRepeatable(
        animation = keyframes {
            durationMillis = duration * 4
            0.1f at delay with LinearEasing
            1.0f at delay + duration with LinearEasing
            0.1f at delay + duration * 2
        }
    )
)

/**
 * In previews a fixed platform drawable is shown. Otherwise the bitmap delivered by the loader
 * callback is stored in state, and nothing is drawn until it arrives. The effect restarts,
 * cancelling the previous run, when the model, modifier, listener or placeholder changes. The
 * stored bitmap resets only when the placeholder changes, so a new model keeps the old image until
 * a new one is delivered. The same modifier goes on both the box and the image.
 */
@Composable
fun GlideImage(
    modifier: Modifier = Modifier,
    model: Any?,
    listener: (Any?) -> Unit = {},
    placeholder: Drawable? = null,
    contentDescription: String? = null,
    contentScale: ContentScale = ContentScale.Crop
) {
    if (LocalInspectionMode.current) {
        Image(
            painter = painterResource(id = android.R.drawable.ic_media_play),
            contentDescription = contentDescription,
            modifier = modifier,
            contentScale = contentScale
        )
    } else {
        BoxWithConstraints(modifier = modifier) {
            // Keyed on the model; its value is never read
            remember(model) { mutableStateOf<ImageBitmap?>(null) }
            var image: ImageBitmap? by remember(placeholder) {
                mutableStateOf(
                    null
                )
            }
            val context = LocalContext.current
            LaunchedEffect(model, modifier, listener, placeholder) {
                loadGlideImage(
                    context = context,
                    model = model,
                    placeholderDrawable = placeholder,
                    listener = listener,
                    boxScope = this@BoxWithConstraints
                ) { imageBitmap ->
                    image = imageBitmap
                }
            }
            image?.let {
                Image(
                    painter = BitmapPainter(it),
                    contentDescription = contentDescription,
                    modifier = modifier,
                    contentScale = contentScale
                )
            }
        }
    }
}

/**
 * Measures viewToMeasure with unbounded constraints to get its natural width, converts the pixels
 * to a dp number, and passes it to content. The measured view is never placed, so it stays
 * invisible. Each slot must emit at least one layout node, because only element [0] is read. The
 * layout takes the size of content.
 */
@Composable
fun MeasureUnconstrainedViewWidth(
    viewToMeasure: @Composable () -> Unit, content: @Composable (measuredWidth: Float) -> Unit
) {
    SubcomposeLayout { constraints ->
        val measuredWidth =
            subcompose("viewToMeasure", viewToMeasure)[0].measure(Constraints()).width.toDp().value

        val contentPlaceable =
            subcompose("content") { content(measuredWidth) }[0].measure(constraints)

        layout(contentPlaceable.width, contentPlaceable.height) {
            contentPlaceable.place(0, 0)
        }
    }
}

/**
 * The title is optional and the done button appears only when onDoneClick is non-null. The bar is
 * transparent with no elevation, and the test tags identify its back and done buttons.
 */
@Composable
fun ToolbarWithActionButton(
    modifier: Modifier,
    title: Int?,
    onBackPressed: () -> Unit,
    onDoneClick: (() -> Unit)?,
    actionLabel: Int?
) {
    TopAppBar(
        title = {
            title?.let {
                Text(
                    text = stringResource(id = it),
                    style = MaterialTheme.typography.h6
                )
            }
        },
        modifier = modifier,
        navigationIcon = {
            IconButton(
                onClick = onBackPressed,
                modifier = Modifier
                    .padding(horizontal = getDimen(R.dimen.standard_padding))
                    .size(24.dp)
                    .testTag("back_button"),
            ) {
                backIcon()
            }
        },
        actions = {
            onDoneClick?.let {
                Button(
                    onClick = it, modifier = Modifier
                        .padding(horizontal = getDimen(R.dimen.standard_padding))
                        .testTag("done_button"), colors = ButtonDefaults.buttonColors(
                        backgroundColor = colorResource(id = R.color.assistant_blue_color),
                        contentColor = MaterialTheme.colors.onPrimary
                    )
                ) {
                    ToolbarLabel(actionLabel).renderLabel(this)
                }
            }
        },
        backgroundColor = Color.Transparent,
        elevation = 0.dp,
    )
}

@Composable
fun String.addEmptyLines(lines: Int): String {
    return this + "\n".repeat(lines)
}
