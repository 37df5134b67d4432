/*
 * Requests one runtime permission through the standard permission-request intent and hands a
 * caller-supplied callback back with the outcome. createIntent saves the callback in resultAction
 * and builds the intent. parseResult later returns the grant flag paired with that same saved
 * callback. createIntent must therefore run before parseResult. A second launch before the first
 * result arrives replaces the saved callback.
 */
package com.weldatra.advodroid.security

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions.Companion.ACTION_REQUEST_PERMISSIONS
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions.Companion.EXTRA_PERMISSIONS
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions.Companion.EXTRA_PERMISSION_GRANT_RESULTS

class PermissionsActivityContract :
    ActivityResultContract<Pair<String, () -> Unit>, Pair<Boolean, () -> Unit>>() {

    /**
     * Starts as a no-op and is replaced on every createIntent call.
     */
    private var resultAction: () -> Unit = {}

    override fun createIntent(context: Context, request: Pair<String, () -> Unit>): Intent {
        resultAction = request.second
        return Intent(ACTION_REQUEST_PERMISSIONS)
            .putExtra(EXTRA_PERMISSIONS, arrayOf(request.first))
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Pair<Boolean, () -> Unit> {
        // A cancelled or non-OK result reports not granted, but still returns the stored callback.
        if (resultCode != Activity.RESULT_OK) {
            return Pair(false, resultAction)
        }
        val granted = intent?.getIntArrayExtra(EXTRA_PERMISSION_GRANT_RESULTS)
        // Stays false when the intent or the grant array is null, so [DENIED] and a missing array
        // both give false.
        var anyGranted = false
        granted?.apply {
            for (grantResult in this) {
                // Stops at the first granted entry; with one requested permission this mirrors its
                // single result.
                if (grantResult == PackageManager.PERMISSION_GRANTED) {
                    anyGranted = true
                    break
                }
            }
        }
        return Pair(anyGranted, resultAction)
    }
}
