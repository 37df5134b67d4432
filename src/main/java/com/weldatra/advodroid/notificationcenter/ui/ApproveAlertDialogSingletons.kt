/*
 * Supplies the approve dialog's cancel-button label as one composable lambda held in an object, so
 * each use passes the same instance.
 */
package com.weldatra.advodroid.notificationcenter.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.weldatra.advodroid.R

internal object ApproveAlertDialogSingletons {
    @Composable
    private fun RowScope.CancelButtonContent() {
        Text(
            text = stringResource(id = R.string.cancel),
            color = colorResource(id = R.color.black),
            style = MaterialTheme.typography.button.copy(
                fontWeight = FontWeight.Bold
            )
        )
    }

    /**
     * Initialized once with the object, so recompositions receive an identical reference; the
     * RowScope receiver lets it be passed where row content is expected.
     */
    val cancelButtonLambda: @Composable RowScope.() -> Unit = { CancelButtonContent() }
}
