/*
 * Routes the two dialog buttons. Each method hands its listener the held dialog and the matching
 * DialogInterface button constant, and that listener then decides whether the dialog closes. When
 * the listener is null, the method dismisses the dialog itself. The fields are public, so the
 * dialog and listeners can be replaced after construction.
 */
package com.weldatra.advodroid.ui.common.permission;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import javax.inject.Inject;

/**
 * Click handler bound into the permission dialog's layout: the primary button goes to the positive
 * listener, the close button to the negative one; a missing listener just closes the dialog.
 */
public class PermissionDialogClickHandler {

    public AlertDialog dialog;
    public DialogInterface.OnClickListener positiveListener, negativeListener;

    /**
     * Either listener may be null, but the dialog may not be, since both methods can dismiss it.
     */
    @Inject
    public PermissionDialogClickHandler(AlertDialog dialog, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        this.dialog = dialog;
        this.positiveListener = positiveListener;
        this.negativeListener = negativeListener;
    }

    public void onPrimaryClick() {
        if (null != positiveListener) {
            positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        } else {
            dialog.dismiss();
        }
    }

    public void onCloseClick() {
        if (null != negativeListener) {
            negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        } else {
            dialog.dismiss();
        }
    }
}
