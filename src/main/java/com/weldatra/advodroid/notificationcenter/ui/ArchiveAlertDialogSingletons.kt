/*
 * Provides the archive dialog's continue label, cancel label and centered title as composable
 * lambdas held in object vals. Each private composable reads its text and color from resources and
 * bolds a Material typography style. Each public lambda only forwards to its composable, so
 * callers get one fixed instance per slot instead of a fresh lambda on each recomposition.
 */
package com.weldatra.advodroid.notificationcenter.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.weldatra.advodroid.R

internal object ArchiveAlertDialogSingletons {
    @Composable
    private fun RowScope.ContinueButtonContent() {
        // Apart from the string, the white color is the only difference from the cancel label
        // below.
        Text(
            text = stringResource(id = R.string.text_continue),
            color = colorResource(id = R.color.white),
            style = MaterialTheme.typography.button.copy(
                fontWeight = FontWeight.Bold
            )
        )
    }

    val continueButtonLambda: @Composable RowScope.() -> Unit = { ContinueButtonContent() }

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

    val cancelButtonLambda: @Composable RowScope.() -> Unit = { CancelButtonContent() }

    @Composable
    private fun TitleContent() {
        // fillMaxWidth is needed for TextAlign.Center to have a visible effect, since text is
        // centered only within its own measured width; 17.sp overrides the size that body1 would
        // give.
        Text(
            text = stringResource(id = R.string.archive_dialog_title),
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(id = R.color.grey_90),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1.copy(
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold
            )
        )
    }

    val titleLambda: @Composable () -> Unit = { TitleContent() }
}
