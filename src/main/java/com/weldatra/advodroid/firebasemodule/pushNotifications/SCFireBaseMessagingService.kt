/*
 * Relays Firebase Messaging events to the rest of the app as broadcasts on the package-scoped push
 * action, guarded by the package's broadcast permission. For data messages, the extras of the
 * converted intent are forwarded as a bundle. Token refreshes are forwarded with forceRegistering
 * set to true, which the token broadcast from RegistrationIntentService does not set.
 */
package com.weldatra.advodroid.firebasemodule.pushNotifications

import android.content.Intent
import android.os.Bundle
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class SCFireBaseMessagingService : FirebaseMessagingService() {
    fun broadcastBundle(bundle: Bundle?) {
        // Missing or empty extras send nothing.
        if(bundle != null && !bundle.isEmpty()) {
            val intent = Intent(baseContext.packageName + ".pushnotification.action")
            intent.putExtra("bundle", bundle)
            val broadCastPermission = baseContext.packageName + ".pushnotification.broadcast"
            baseContext.sendBroadcast(intent, broadCastPermission)
        }
    }
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.getData()
        // Messages without a data payload are not forwarded.
        if (data.isNotEmpty()) {
            val intent = remoteMessage.toIntent()
            val bundle = intent.extras
            broadcastBundle(bundle)
        }
    }


    override fun onNewToken(token: String) {
        super.onNewToken(token)
        val intent = Intent(baseContext.packageName + ".pushnotification.action")
        intent.putExtra("token", token)
        intent.putExtra("forceRegistering", true)
        val broadCastPermission = baseContext.packageName + ".pushnotification.broadcast"
        baseContext.sendBroadcast(intent, broadCastPermission)

    }
}
