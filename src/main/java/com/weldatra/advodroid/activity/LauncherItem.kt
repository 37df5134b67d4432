package com.weldatra.advodroid.activity

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
fun LauncherItem(callback: () -> Unit) {
    // Shows empty text, so the launcher displays nothing of its own.
    Text(text = "")
    // The callback runs once, when the item first enters composition.
    LaunchedEffect(Unit) {
        callback()
    }
}
