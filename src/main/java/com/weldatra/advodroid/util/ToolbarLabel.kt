/*
 * Draws an optional toolbar caption inside a row. A null resource id draws nothing. Otherwise the
 * string is shown centred vertically, in white, with the theme's button text style.
 */
package com.weldatra.advodroid.util

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

class ToolbarLabel(
    private val labelRes: Int?
) {
    /**
     * Renders the label RowScope composable.
     */
    @Composable
    fun invoke(rowScope: RowScope) {
        renderLabel(scope = rowScope)
    }

    @Composable
    fun renderLabel(scope: RowScope) {
        labelRes?.let {
            // scope.apply brings the RowScope-only align modifier into reach, which a plain
            // Modifier lacks outside the row.
            scope.apply {
                Text(
                    text = stringResource(id = it),
                    modifier = Modifier.align(Alignment.CenterVertically),
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.button,
                )
            }
        }
    }
}
