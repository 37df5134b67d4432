/*
 * Hosts a motion layout composable in a full-screen Surface painted with the theme background
 * colour, inside a full-size Box.
 */
package com.weldatra.advodroid.explore

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun MotionLayoutWrapper(motionLayout: @Composable () -> Unit) {
    // testTagsAsResourceId exposes test tags below this node as resource ids, so view-based UI
    // test tools can find them.
    Surface(
        modifier = Modifier
            .fillMaxSize()
            .semantics { testTagsAsResourceId = true },
        color = MaterialTheme.colors.background,
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            motionLayout()
        }
    }
}
