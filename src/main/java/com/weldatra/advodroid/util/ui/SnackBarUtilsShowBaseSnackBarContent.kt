package com.weldatra.advodroid.util.ui

import android.content.Context
import androidx.compose.runtime.Composable
import com.google.android.material.snackbar.Snackbar
import com.weldatra.advodroid.R
import com.weldatra.advodroid.activity.MainActivity
import com.weldatra.advodroid.ui.base.BaseSnackbar

/**
 * Holds everything the composable needs to render one BaseSnackbar bound to an existing Snackbar.
 */
internal class SnackBarUtilsShowBaseSnackBarContent(
    private val value: Any,
    private val stringRes: Int?,
    private val context: Context,
    private val message: String,
    private val withIcon: Boolean,
    private val withClose: Boolean,
    private val onAction: (() -> Unit)?,
    private val finishOnDismiss: Boolean,
    private val snackbar: Snackbar
) {

    @Composable
    operator fun invoke() {
        // value is expected to be a String or a string resource Int. Any other type leaves both
        // message and messageResId null. stringRes sets the action label and falls back to
        // R.string.ok.
        BaseSnackbar(
            message = value as? String,
            messageResId = value as? Int,
            actionLabelResId = stringRes ?: R.string.ok,
            showAction = withIcon,
            showClose = withClose,
            hasBottomPadding = context is MainActivity,
            onAction = SnackBarUtilsShowBaseSnackBarAction(
                onAction,
                finishOnDismiss,
                context,
                snackbar
            ),
            onClose = SnackBarUtilsDismissAction(snackbar),
        )
    }
}
