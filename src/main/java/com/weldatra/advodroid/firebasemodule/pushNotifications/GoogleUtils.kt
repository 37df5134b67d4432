/*
 * Checks whether Google Play services are usable and, when they are not, shows the Play services
 * error dialog. Progress is reported through an integer consumer: 3 when services are unavailable,
 * 1 when the user picks the negative button, and 2 when they pick the positive button.
 * checkPlayServices wires dismissAndCancel and resolvePlayServicesError into that dialog's
 * buttons, so those handlers only run after checkPlayServices has already returned false.
 * Separately, updateSecurityProvider installs the security provider asynchronously and posts a
 * notification when a resolvable install error occurs.
 */
package com.weldatra.advodroid.firebasemodule.pushNotifications

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.app.PendingIntent
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import androidx.core.util.Consumer
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.security.ProviderInstaller
import timber.log.Timber

class GoogleUtils {
    companion object {
        @JvmStatic
        fun dismissAndCancel(
            checkActionConsumer: Consumer<Int?>,
            dialog: DialogInterface,
            which: Int
        ) {
            // Reports 1 whichever button triggered it.
            dialog.dismiss()
            checkActionConsumer.accept(1)
        }

        @JvmStatic
        fun resolvePlayServicesError(
            context: Context,
            errorCode: Int,
            checkActionConsumer: Consumer<Int?>,
            dialog: DialogInterface,
            which: Int
        ) {
            val intent = Intent()
            // A null result means no resolution is offered for this error code.
            val pendingIntent: PendingIntent? = GoogleApiAvailability.getInstance().getErrorResolutionPendingIntent(context, errorCode, 0)
            // 2 is reported before the resolution is sent, even when no pending intent exists or
            // sending fails.
            checkActionConsumer.accept(2)
            if (pendingIntent != null) {
                try {
                    // The intent is sent with an empty fill-in intent, and any exception is only
                    // logged.
                    pendingIntent.send(context, 0, intent)
                } catch (e: Exception) {
                    Timber.e("Could not find Google Play Services on this device")
                }
            }
        }

        @JvmStatic
        fun checkPlayServices(
            context: Context,
            checkActionConsumer: Consumer<Int?>,
            positiveButtonText: String,
            negativeButtonText: String
        ):Boolean {
            val apiAvailability = GoogleApiAvailability.getInstance()
            val resultCode = apiAvailability.isGooglePlayServicesAvailable(context)
            if (resultCode != ConnectionResult.SUCCESS) {
                if (context is Activity) {
                    // 2222 is passed as the request code; the dialog may be null, hence the safe
                    // calls that follow.
                    val errorDialog: Dialog? =
                        apiAvailability.getErrorDialog(context, resultCode, 2222)
                    // Making the dialog non-cancelable stops the back button or an outside tap
                    // from dismissing it.
                    errorDialog?.setCancelable(false)
                    if (apiAvailability.isUserResolvableError(resultCode)) {
                        // The buttons are replaced only for resolvable errors and only when the
                        // dialog is an AlertDialog. Otherwise the dialog keeps its own buttons and
                        // never reports 1 or 2.
                        if (errorDialog is AlertDialog) {
                            errorDialog.setButton(
                                DialogInterface.BUTTON_NEGATIVE, negativeButtonText
                            )
                            { dialog, which -> dismissAndCancel(checkActionConsumer, dialog, which) }
                            errorDialog.setButton(
                                DialogInterface.BUTTON_POSITIVE, positiveButtonText
                            )
                            { dialog, which ->
                                resolvePlayServicesError(
                                    context, resultCode, checkActionConsumer, dialog, which
                                )
                            }
                        }
                    }
                    errorDialog?.show()
                }

                // This is reached whenever services are unavailable, including for non-Activity
                // contexts where no dialog is shown. Because it runs before the user answers the
                // dialog, 3 always arrives before any 1 or 2.
                checkActionConsumer.accept(3)
                Timber.d("Error. GooglePlayServices are not available")
                return false
            }
            return true
        }

        @JvmStatic
        fun updateSecurityProvider(context: Context) {
            try {
                // The listener reports the outcome later; the catch only covers exceptions thrown
                // while starting the install.
                ProviderInstaller.installIfNeededAsync(context, object : ProviderInstaller.ProviderInstallListener {
                    override fun onProviderInstallFailed(errorCode: Int, intent: Intent?) {
                        Timber.d("New security provider install failed.")
                        val googleApiAvailability: GoogleApiAvailability = GoogleApiAvailability.getInstance()
                        // Only resolvable errors get a user notification; other errors are only
                        // logged.
                        if (googleApiAvailability.isUserResolvableError(errorCode)) {
                            GoogleApiAvailability.getInstance().showErrorNotification(context, errorCode)
                        }
                    }
                    override fun onProviderInstalled() {
                        Timber.d("New security provider installed.")
                    }
                })
            } catch (e: Exception) {
                Timber.d("Exception when trying to install a new security provider.\n$e")
            }
        }
    }
}
