/*
 * Shows a confirmation dialog for approving or rejecting a post, composed only while the view
 * model's actionPending state is true. The isApprove flag picks the confirm label, title and body
 * text together. Every way out of the dialog calls clearActionPending on the view model as well as
 * the caller's matching callback, so the state that opened the dialog and the caller are both
 * told.
 */
package com.weldatra.advodroid.notificationcenter.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.weldatra.advodroid.AssetManager
import com.weldatra.advodroid.R
import com.weldatra.advodroid.note.ContentActionViewModel
import com.weldatra.advodroid.ui.common.MultipleEventsCutter
import com.weldatra.advodroid.ui.common.createCutter

@Composable
fun ApproveAlertDialog(
    viewModel: ContentActionViewModel,
    isApprove: Boolean,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    // The dialog's visibility comes from the view model's state, not from a local flag. Any change
    // to actionPending recomposes this function and shows or hides the dialog.
    val isConfirmDialog by viewModel.actionPending.collectAsState()
    // Shared between both buttons so that rapid repeated clicks are ignored
    val cutter = remember { MultipleEventsCutter.createCutter() }
    // When actionPending is false nothing is composed at all. The cutter created above is still
    // remembered across recompositions, since remember is called before this check.
    if (isConfirmDialog) {
        // onDismissRequest (back press or a tap outside) clears the pending state and calls
        // onDismiss in the same order as Cancel. It is not routed through the cutter. With
        // isApprove false, the dialog shows the reject, reject_post and
        // are_you_sure_you_want_to_reject strings instead of the approve ones.
        AlertDialog(
            containerColor = Color.White,
            onDismissRequest = {
                viewModel.clearActionPending()
                onDismiss()
            },
            confirmButton = {
                Button(
                    colors = ButtonDefaults.buttonColors()
                        .copy(containerColor = Color(AssetManager.getPrimaryColor(LocalContext.current))),
                    shape = RoundedCornerShape(8.dp),
                    onClick = {
                        cutter.processEvent {
                            // onConfirm runs before the pending state is cleared, so it executes
                            // while the view model still reports the action as pending.
                            onConfirm()
                            // Clearing here rather than in the caller keeps the dialog's
                            // visibility owned by the view model after a confirm.
                            viewModel.clearActionPending()
                        }
                    },
                    content = {
                        Text(
                            text = if (isApprove) stringResource(R.string.approve) else stringResource(
                                R.string.reject
                            ),
                            color = colorResource(R.color.white),
                            style = MaterialTheme.typography.button.copy(fontWeight = FontWeight.Medium)
                        )
                    }
                )
            },
            dismissButton = {
                Button(
                    border = BorderStroke(2.dp, colorResource(id = R.color.grey_30)),
                    shape = RoundedCornerShape(8.dp),
                    onClick = {
                        cutter.processEvent {
                            // On cancel, the order is reversed: the pending state is cleared
                            // first, so the dialog is already marked closed when onDismiss runs.
                            viewModel.clearActionPending()
                            // onDismiss is the same callback used by onDismissRequest, so the
                            // caller cannot tell a Cancel tap from an outside dismissal.
                            onDismiss()
                        }
                    },
                    content = {
                        Text(
                            text = stringResource(R.string.cancel),
                            color = colorResource(R.color.grey_30),
                            style = MaterialTheme.typography.button.copy(fontWeight = FontWeight.Medium)
                        )
                    }
                )
            },
            title = {
                Text(
                    text = if (isApprove) stringResource(R.string.approve_post) else stringResource(
                        R.string.reject_post
                    ),
                    modifier = Modifier.fillMaxWidth(),
                    color = colorResource(id = R.color.grey_90),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h6.copy(fontWeight = FontWeight.Bold, fontSize = 17.sp)
                )
            },
            text = {
                Text(
                    text = if (isApprove) stringResource(R.string.are_you_sure_you_want_to_approve) else stringResource(
                        R.string.are_you_sure_you_want_to_reject
                    ),
                    modifier = Modifier.fillMaxWidth(),
                    color = colorResource(id = R.color.grey_90),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body1.copy(fontSize = 13.sp)
                )
            }
        )
    }
}
