/*
 * Runs as queued background work that asks Firebase Messaging for the current token. It broadcasts
 * the token under the package-scoped push action, limited to receivers holding the package's
 * broadcast permission.
 */
package com.weldatra.advodroid.firebasemodule.pushNotifications

import android.content.Intent
import androidx.core.app.JobIntentService
import com.google.firebase.messaging.FirebaseMessaging
import timber.log.Timber

class RegistrationIntentService : JobIntentService() {
    var registering = false
    override fun onHandleWork(intent: Intent) {
        // registering is reset only on the success path, so it stays true after a failed token
        // request.
        registering = true
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Timber.w(task.exception)
                return@addOnCompleteListener
            }
            val intent = Intent(baseContext.packageName + ".pushnotification.action")
            intent.putExtra("token", task.result)
            val broadCastPermission = baseContext.packageName + ".pushnotification.broadcast"
            baseContext.sendBroadcast(intent, broadCastPermission)
            registering = false
        }
    }

    companion object
}
