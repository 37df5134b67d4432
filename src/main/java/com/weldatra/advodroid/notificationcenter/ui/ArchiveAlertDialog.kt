/*
 * Shows a confirmation dialog for archiving the selected notification items, driven entirely by
 * NotificationCenterViewModel. Its visibility follows the view model's loadingState flow.
 * Cancelling or dismissing calls clearLoading, and confirming calls archiveSelected. The body is
 * filled with the view model's count of important items and the number of active filters.
 */
package com.weldatra.advodroid.notificationcenter.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.weldatra.advodroid.AssetManager
import com.weldatra.advodroid.R
import com.weldatra.advodroid.notificationcenter.NotificationCenterViewModel
import com.weldatra.advodroid.ui.common.MultipleEventsCutter
import com.weldatra.advodroid.ui.common.createCutter

@Composable
fun ArchiveAlertDialog(viewModel: NotificationCenterViewModel) {
    // Remembered so one cutter instance survives recompositions, and the cancel and confirm
    // buttons share it, sending both clicks through the same processEvent gate.
    val archiveEventsCutter = remember { MultipleEventsCutter.createCutter() }
    // Collecting here makes the dialog recompose whenever loadingState emits, and while it is
    // false nothing below is composed, so the dialog leaves the screen.
    val showDialog = viewModel.loadingState.collectAsState().toBoolean()
    if (showDialog) {
        // Collected inside the if, so the filters flow is observed only while the dialog shows,
        // and only the list size is kept. For example, three active filters give 3 as the second
        // format argument of the count text.
        val checkList = viewModel.activeFiltersState.collectAsState().value.size
        // Tapping outside or pressing back calls clearLoading directly, without going through the
        // cutter that the cancel button uses for the same call.
        AlertDialog(
            onDismissRequest = {
                viewModel.clearLoading()
            },
            dismissButton = {
                Button(onClick = {
                    archiveEventsCutter.processEvent { viewModel.clearLoading() }
                }, shape = RoundedCornerShape(8.dp),
                    border = BorderStroke(2.dp, colorResource(id = R.color.grey_30))
                ) {
                    Text(
                        text = stringResource(id = R.string.cancel_button),
                        color = colorResource(id = R.color.grey_30)
                    )
                }
            },
            confirmButton = {
                Button(onClick = {
                    archiveEventsCutter.processEvent { viewModel.archiveSelected() }
                }, shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors()
                        .copy(containerColor = Color(AssetManager.getButtonColor(LocalContext.current)))
                ) {
                    // The white label sits on a container color built from
                    // AssetManager.getButtonColor's int, while the cancel button is outlined in
                    // grey_30 with matching text.
                    Text(
                        text = stringResource(id = R.string.continue_button),
                        color = Color.White
                    )
                }
            },
            title = {
                Text(
                    text = stringResource(id = R.string.confirm_archive),
                    style = MaterialTheme.typography.body1.copy(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    ),
                    color = colorResource(id = R.color.grey_90),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center
                )
            },
            text = {
                Column(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // Arguments go in a fixed order: countImportantItems() first, then the active
                    // filter count, so the placeholders in archive_dialog_count_text must expect
                    // that order.
                    Text(
                        text = stringResource(id = R.string.archive_dialog_count_text, viewModel.countImportantItems(), checkList),
                        style = MaterialTheme.typography.body1.copy(fontSize = 13.sp),
                        color = colorResource(id = R.color.grey_90),
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                    )
                    Spacer(modifier = Modifier.height(32.dp))
                    Text(
                        text = stringResource(id = R.string.archive_dialog_text),
                        style = MaterialTheme.typography.body1.copy(fontSize = 13.sp),
                        color = colorResource(id = R.color.grey_90),
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center
                    )
                }
            },
            containerColor = Color.White
        )
    }
}

/**
 * Reading value during composition registers a snapshot read, so the calling composable recomposes
 * when the state changes.
 */
fun State<Boolean>.toBoolean(): Boolean {
    return this.value
}
