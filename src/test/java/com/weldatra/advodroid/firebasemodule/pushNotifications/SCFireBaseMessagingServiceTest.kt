/*
 * Hands SCFireBaseMessagingService the raw intents the system delivers, through handleIntent, and
 * checks the outcome in Robolectric's shadows and the backend store. A data message must post
 * exactly one notification; its text comes from the alert extra, and its content intent opens
 * DeeplinkHandler with the message's link as data. A new token must be stored as a device row tied
 * to the signed-in user and program, and must then set StateManager's registered flag.
 */
package com.weldatra.advodroid.firebasemodule.pushNotifications

import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import androidx.core.app.NotificationCompat
import com.weldatra.advodroid.Backend
import com.weldatra.advodroid.SignedIn
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.deeplinking.DeeplinkHandler
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SCFireBaseMessagingServiceTest {

    @get:Rule val backend = Backend()

    @Test
    fun aDataMessageFromTheSystemShowsANotificationThatOpensItsLink() {
        // the intent the system hands to a FirebaseMessagingService for an incoming data message
        val message = Intent("com.google.android.c2dm.intent.RECEIVE")
            .putExtra("google.message_id", "0:1")
            .putExtra("alert", "A new post is waiting")
            .putExtra("sc_url", "sc://post/42")
        // handleIntent is the service's own entry point, so the action on the intent chooses
        // between the message path and the token path.
        Robolectric.setupService(SCFireBaseMessagingService::class.java).handleIntent(message)
        // Idling the main looper runs anything the service posted, so the notification exists
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle()

        val app = RuntimeEnvironment.getApplication()
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(1, shown.size)
        assertEquals("A new post is waiting", shown[0].extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())
        // savedIntent is the intent wrapped by the notification's PendingIntent, which is what a
        // tap on it would start.
        val opens = shadowOf(shown[0].contentIntent).savedIntent
        assertEquals(DeeplinkHandler::class.java.name, opens.component!!.className)
        assertEquals("sc://post/42", opens.dataString)
    }

    @Test
    fun aNewTokenFromFirebaseIsRegisteredWithTheBackend() {
        // Registration needs a signed-in user, since the device row must carry that user's id.
        SignedIn.asUser()

        val newToken = Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "device-token-2")
        Robolectric.setupService(SCFireBaseMessagingService::class.java).handleIntent(newToken)

        val store = backend.store()
        // The device row is polled for because registration reaches the backend only after
        // handleIntent has returned.
        val device = SignedIn.waitFor("device registration") {
            synchronized(store) { store.table("devices").firstOrNull { it.get("token")?.asString == "device-token-2" } }
        }
        assertEquals(store.userByEmail("alex@northwind.test")!!.get("id").asString, device.get("user_id").asString)
        // The device is bound to program 1, the program the user is signed into.
        assertEquals("1", device.get("program_id").asString)
        // The flag is set after the server accepts the device, so it is awaited as well.
        SignedIn.waitFor("registered flag") { StateManager.isRegisteredPushNotificationWithServer }
    }
}
