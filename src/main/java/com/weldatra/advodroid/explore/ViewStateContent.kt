/*
 * Renders one state's content inside an animated content scope, then reports the current state to
 * the view's optional listener.
 */
package com.weldatra.advodroid.explore

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
internal fun ViewStateContent(
    scope: AnimatedContentScope,
    viewState: ComposableMultiStateView.ViewState,
    content: @Composable () -> Unit,
    view: ComposableMultiStateView,
    state: MutableState<ComposableMultiStateView.ViewState>
) = with(scope) {
    content()
    // This side effect runs on every recomposition and reports state.value, so the listener can
    // receive the same state repeatedly.
    view.stateChangedListener?.onStateChanged(state.value)
}
