/*
 * Picks one of several composable slots (loading, error, content, empty, guest or nothing) from
 * the view state held in a Compose State and animates between them whenever that state changes.
 * Render keeps its own remembered copy of the view state, passes it and the source to
 * updateViewState, and keys AnimatedContent on that copy. viewFor maps each state to its slot. The
 * top-level functions build a shared error screen from a centred image, title, subtitle and
 * optional button.
 */
package com.weldatra.advodroid.explore

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.weldatra.advodroid.R

/**
 * Shows one of its views by the view state of [multiStateData]: loading, error, content, empty or
 * guest, fading and sliding between them when the state changes.
 */
class ComposableMultiStateView(
    private val multiStateData: State<MultiStateViewUiState>,
    private val loadingView: @Composable () -> Unit,
    private val errorView: @Composable () -> Unit,
    private val contentView: @Composable () -> Unit,
    private val emptyView: @Composable () -> Unit = {},
    private val guestView: @Composable () -> Unit = {},
) {
    // Public and settable from outside; Render hands this whole instance to ViewStateContent, so
    // the listener can be reached from there.
    var stateChangedListener: StateChangedListener? = null
    // Slot that viewFor returns for VIEW_STATE_UNKNOWN, so an unknown state draws nothing instead
    // of one of the real views.
    private val noView: @Composable () -> Unit = {}

    enum class ViewState {
        VIEW_STATE_UNKNOWN,
        VIEW_STATE_LOADING,
        VIEW_STATE_CONTENT,
        VIEW_STATE_EMPTY,
        VIEW_STATE_ERROR,
        VIEW_STATE_GUEST,
    }

    // A fun interface, so a listener can be given as a lambda such as { state -> ... }.
    fun interface StateChangedListener {
        fun onStateChanged(viewState: ViewState)
    }

    /** A screen state that carries the view state this view shows. */
    interface MultiStateViewUiState {
        val multistateViewState: ComposableMultiStateView.ViewState
        /**
         * Defaults to multistateViewState, but an implementer may override it, and Render reads
         * this property rather than multistateViewState.
         */
        val viewState: ComposableMultiStateView.ViewState get() = multistateViewState

        /** A ui state made of the view state alone. */
        data class ViewState(override val multistateViewState: ComposableMultiStateView.ViewState) : MultiStateViewUiState {
            /**
             * Returns a copy with only the view state replaced and leaves the receiver unchanged,
             * as data class copy does.
             */
            fun withViewState(viewState: ComposableMultiStateView.ViewState) = copy(multistateViewState = viewState)
        }
    }

    @Composable
    fun Render() {
        // remember keeps this holder across recompositions, and its first value is read once from
        // multiStateData; later changes reach it only through updateViewState on the next line.
        val state = remember { mutableStateOf(multiStateData.value.viewState) }
        updateViewState(multiStateData, state)
        // Each distinct state.value gets its own content, so a move from VIEW_STATE_LOADING to
        // VIEW_STATE_CONTENT animates from loadingView to contentView; the label names this
        // animation for tooling.
        AnimatedContent(targetState = state.value, transitionSpec = { ViewStateTransition(this) }, label = "multiStateView") { viewState ->
            ViewStateContent(this, viewState, viewFor(viewState), this@ComposableMultiStateView, state)
        }
    }

    // The when covers every enum constant and has no else, so adding a ViewState constant forces a
    // new branch here at compile time.
    private fun viewFor(viewState: ViewState): @Composable () -> Unit = when (viewState) {
        ViewState.VIEW_STATE_LOADING -> loadingView
        ViewState.VIEW_STATE_ERROR -> errorView
        ViewState.VIEW_STATE_CONTENT -> contentView
        ViewState.VIEW_STATE_EMPTY -> emptyView
        ViewState.VIEW_STATE_GUEST -> guestView
        ViewState.VIEW_STATE_UNKNOWN -> noView
    }
}

/**
 * Passes no buttonText, so no button is drawn; the "error_view" tag lets UI tests find this
 * screen.
 */
@Composable
fun CommonMultiStateErrorViewCompose() {
    ComposableInfoWithActionModeView(
        image = R.drawable.page_error,
        title = stringResource(id = R.string.login_error_screen),
        subtitle = stringResource(id = R.string.try_later),
        modifier = Modifier.testTag("error_view")
    )
}

/**
 * Every argument is optional; onButtonClick defaults to an empty lambda but may also be null,
 * which the click handler tolerates.
 */
@Composable
fun ComposableInfoWithActionModeView(
    @DrawableRes image: Int? = null,
    title: String? = null,
    subtitle: String? = null,
    buttonText: String? = null,
    onButtonClick: (() -> Unit)? = {},
    modifier: Modifier =  Modifier
) {
    // fillMaxWidth is added to the caller's modifier, so the start and end links below centre each
    // child across the full width.
    ConstraintLayout(
        modifier = modifier.fillMaxWidth()
    ) {
        // All four references are created up front, even when some of the children are never
        // placed.
        val (imageRef, titleRef, subtitleRef, buttonRef) = createRefs()

        // Image
        image?.let { drawable ->
            Image(
                painter = painterResource(id = drawable),
                contentDescription = null,
                modifier = Modifier.constrainAs(imageRef) {
                    top.linkTo(parent.top, margin = 32.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
            )

            // Title Text
            title?.let {
                // The title, subtitle and button all sit inside the image block, so they appear
                // only when image is non-null; with image = null the layout stays empty.
                Text(
                    text = it,
                    modifier = Modifier.constrainAs(titleRef) {
                        // The title hangs 16dp below the image and is centred by its start and end
                        // links.
                        top.linkTo(imageRef.bottom, margin = 16.dp)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                    color = Color.Black,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h6
                )
            }

            // Subtitle Text
            subtitle?.let {
                Text(
                    text = it,
                    modifier = Modifier.constrainAs(subtitleRef) {
                        // The subtitle is placed 8dp below the title reference.
                        top.linkTo(titleRef.bottom, margin = 8.dp)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                    color = colorResource(id = R.color.black_70_fade),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body2
                )
            }

            // Button
            buttonText?.let {
                // The click goes through a safe call, so passing onButtonClick = null makes the
                // button do nothing.
                Button(
                    onClick = {
                        onButtonClick?.invoke()
                    },
                    modifier = Modifier
                        .constrainAs(buttonRef) {
                            // Falls back to the title when there is no subtitle anchor
                            top.linkTo(subtitleRef?.bottom ?: titleRef.bottom, margin = 16.dp)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        }
                        .padding(horizontal = 32.dp, vertical = 16.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(id = R.color.user_profile_see_all)),
                ) {
                    // The label is drawn upper-cased, so "retry" shows as "RETRY"; Kotlin's
                    // uppercase() uses the invariant locale, so the result does not vary with the
                    // device language.
                    Text(
                        text = it.uppercase(),
                        color = Color.White,
                        fontWeight = FontWeight.Bold,
                        fontSize = MaterialTheme.typography.button.fontSize
                    )
                }
            }

        }
    }
}
