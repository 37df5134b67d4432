package com.weldatra.advodroid.ui.common.permission;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import javax.inject.Inject;

/**
 * Clicks of the permission dialog: the primary button passes BUTTON_POSITIVE to the positive
 * listener, the close button BUTTON_NEGATIVE to the negative one; both then dismiss the dialog.
 * A missing listener is skipped.
 */
public class PermissionDialogClickHandler {

    public final AlertDialog dialog;
    public final DialogInterface.OnClickListener positiveListener;
    public final DialogInterface.OnClickListener negativeListener;

    @Inject
    public PermissionDialogClickHandler(AlertDialog dialog, DialogInterface.OnClickListener positiveListener,
                                        DialogInterface.OnClickListener negativeListener) {
        this.dialog = dialog;
        this.positiveListener = positiveListener;
        this.negativeListener = negativeListener;
    }

    public void onPrimaryClick() {
        if (positiveListener != null) {
            positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        }
        dialog.dismiss();
    }

    public void onCloseClick() {
        if (negativeListener != null) {
            negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        }
        dialog.dismiss();
    }
}
