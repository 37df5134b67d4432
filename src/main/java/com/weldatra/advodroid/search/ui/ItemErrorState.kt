/*
 * The caller decides what shows through showLoading and primaryText, and every tap on the row
 * reaches onRetry. The composable keeps no state of its own.
 */
package com.weldatra.advodroid.search.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Footer row of a paged list: a spinner while a page loads and, when there is text, a message that
 * retries the page when tapped.
 */
@Composable
fun ItemErrorState(
    showLoading: Boolean,
    isListItem: Boolean,
    primaryText: String,
    onRetry: () -> Unit
) {
    // The whole row is clickable, so any tap calls onRetry whatever it shows. isListItem picks 8
    // dp padding; otherwise the row uses 16 dp.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onRetry() }
            .padding(if (isListItem) 8.dp else 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The spinner is 24 dp with a 3 dp stroke. When the text also shows, the spinner sits 8 dp
        // to its left, and the pair stays centred.
        if (showLoading) {
            CircularProgressIndicator(modifier = Modifier.size(24.dp), color = Color.DarkGray, strokeWidth = 3.dp)
        }
        // Blank text, meaning empty or only spaces, hides the message and leaves the spinner alone
        // or an empty padded row.
        if (primaryText.isNotBlank()) {
            Text(text = primaryText, color = Color.Black, style = MaterialTheme.typography.body2)
        }
    }
}
