/*
 * Looks for signs of a rooted device and reacts when it finds them. It checks for files named su
 * or magisk under a fixed list of directories, and for test-keys in the build tags.
 * handleRootCheck runs these checks. On a hit, it logs out a signed-in user. It then shows a
 * non-dismissable dialog that leads to developer settings, or a snackbar when no app handles that
 * settings screen. It returns false when root is found and true otherwise.
 */
package com.weldatra.advodroid.security

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import com.weldatra.advodroid.R
import com.weldatra.advodroid.userprofile.SessionManager
import com.weldatra.advodroid.util.AccountUtils
import com.weldatra.advodroid.util.ui.SnackBarUtils
import java.io.File
import java.lang.ref.WeakReference
import timber.log.Timber

object RootDetectionUtil {

    /**
     * Root directories/paths to check for traces of rooted platform.
     */
    private val ROOT_PATHS = arrayOf(
        "/data/local/",
        "/data/local/bin/",
        "/data/local/xbin/",
        "/sbin/",
        "/su/bin/",
        "/system/bin/",
        "/system/bin/.ext/",
        "/system/bin/failsafe/",
        "/system/sd/xbin/",
        "/system/usr/we-need-root/",
        "/system/xbin/",
        "/cache",
        "/data",
        "/dev"
    )

    // checks whether "su" binary is present on the system.
    private fun hasSuBinary(): Boolean {
        // Returns on the first directory where the file exists.
        for (path in ROOT_PATHS) {
            if (File(path + "su").exists()) {
                return true
            }
        }
        return false
    }

    // checks whether "magisk" directories are present on the system.
    private fun hasMagiskFiles(): Boolean {
        for (path in ROOT_PATHS) {
            if (File(path + "magisk").exists()) {
                return true
            }
        }
        return false
    }

    // Firmware compiled with test-keys is a sign of compromised system.
    private fun hasTestKeys(): Boolean {
        return Build.TAGS.contains("test-keys")
    }

    /**
     * Checks run left to right and stop at the first positive one.
     */
    fun isRooted(context: Context): Boolean {
        return hasSuBinary() || hasMagiskFiles() || hasTestKeys()
    }

    /**
     * The return value means the device passed: true when no root sign is found, false when one
     * is.
     */
    @JvmStatic
    fun handleRootCheck(context: Context): Boolean {
        //if Root Detected then display root dialog and also logout user
        return if (isRooted(context)) {
            // Logout happens only for a signed-in session; the warning is shown either way.
            if(SessionManager.isLoggedIn(context)) {
                AccountUtils.logout(context, false)
                Timber.d( "onActivityResumed: clearLocalDataLogout")

            }
            // The dialog's only button opens developer settings, so the dialog is used only when
            // that screen can be resolved.
            if(getSettings(context)) {
                showRootWarning(context)
            }
            else{
                // A non-Activity context becomes a null reference for the snackbar.
                SnackBarUtils.showSnackBar(WeakReference(if (context is Activity) context else null),
                    null,
                    R.string.message_description
                )
            }
            false
        } else {
            true
        }
    }

    private fun showRootWarning(context: Context) {
        // With setCancelable(false), the back key does not cancel the dialog, so the
        // finish-on-cancel listener runs only on an explicit cancel.
        val builder = AlertDialog.Builder(context, R.style.AlertDialogTheme)
            .setCancelable(false)
            .setOnCancelListener { finishAffinityOnCancel(context,it) }
            .setMessage(context.getString(R.string.message_description))
            .setPositiveButton(R.string.settings) { di, which -> openDeveloperSettings(context, di, which) }

        val dialog = builder.create()
        // Tapping outside also cannot dismiss it, leaving the settings button as the way out.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * True when some activity can handle the developer settings intent.
     */
    private fun getSettings(context: Context): Boolean {
        val pm: PackageManager = context.packageManager
        val intent = Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS)
        val resultInfo = intent.resolveActivity(pm)
        return resultInfo != null
    }

    /**
     * Closes this activity and those below it in the task; other contexts are ignored.
     */
    private fun finishAffinityOnCancel(context: Context, dialog: DialogInterface) {
        if (context is Activity) {
            context.finishAffinity()
        }
    }

    private fun openDeveloperSettings(context: Context, dialog: DialogInterface, which: Int) {
        // If launching developer settings throws, the general settings screen is opened instead,
        // and that second launch has no catch.
        try {
            context.startActivity(Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS))
        } catch (e: Exception) {
            e.printStackTrace()
            context.startActivity(Intent(Settings.ACTION_SETTINGS))
        }
    }
}
