package com.weldatra.advodroid.activity

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
fun LauncherItem(callback: () -> Unit) {
    // Shows empty text, so the launcher displays nothing of its own.
    Text(text = "")
    // The callback runs on every recomposition, not only once.
    callback()
}
