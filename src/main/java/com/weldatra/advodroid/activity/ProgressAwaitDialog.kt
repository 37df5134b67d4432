/*
 * Shows a modal spinner that the user cannot dismiss. Back press and outside clicks are disabled
 * and the dismiss callback does nothing, so the dialog stays until callers stop composing it.
 */
package com.weldatra.advodroid.activity

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@Composable
fun ProgressAwaitDialog() {
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
        ),
    ) {
        CircularProgressIndicator()
    }
}
