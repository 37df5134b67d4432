/*
 * Defines a Compose modifier that wraps clickable and routes every click through a
 * MultipleEventsCutter before onClick runs. Through composed, each modified element gets its own
 * remembered cutter and interaction source. The debug inspector lists it as clickable, with its
 * enabled, label, role and onClick arguments.
 */
package com.weldatra.advodroid.ui.common

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.semantics.Role

/**
 * Like [clickable], but repeated clicks within the tap interval are dropped.
 */
fun Modifier.clickableSingle(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    indication: Indication? = null,
    onClick: () -> Unit
) = composed(
    inspectorInfo = debugInspectorInfo {
        name = "clickable"
        properties["enabled"] = enabled
        properties["onClickLabel"] = onClickLabel
        properties["role"] = role
        properties["onClick"] = onClick
    }
) {
    // remember keeps the same cutter across recompositions, so its last-click time persists. A new
    // cutter on each recomposition would let a quick second tap through.
    val multipleEventsCutter = remember { MultipleEventsCutter.createCutter() }
    val interactionSource = remember { MutableInteractionSource() }
    Modifier.clickable(
        interactionSource = interactionSource,
        indication = indication,
        enabled = enabled,
        onClickLabel = onClickLabel,
        role = role,
        onClick = { multipleEventsCutter.processEvent { onClick() } },
    )
}
