package com.weldatra.advodroid.firebasemodule.pushNotifications

import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import androidx.core.app.NotificationCompat
import com.weldatra.advodroid.deeplinking.DeeplinkHandler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SCFireBaseMessagingServiceTest {

    @Test
    fun aDataMessageFromTheSystemShowsANotificationThatOpensItsLink() {
        // the intent the system hands to a FirebaseMessagingService for an incoming data message
        val message = Intent("com.google.android.c2dm.intent.RECEIVE")
            .putExtra("google.message_id", "0:1")
            .putExtra("alert", "A new post is waiting")
            .putExtra("sc_url", "sc://post/42")
        Robolectric.setupService(SCFireBaseMessagingService::class.java).handleIntent(message)
        shadowOf(Looper.getMainLooper()).idle()

        val app = RuntimeEnvironment.getApplication()
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(1, shown.size)
        assertEquals("A new post is waiting", shown[0].extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())
        val opens = shadowOf(shown[0].contentIntent).savedIntent
        assertEquals(DeeplinkHandler::class.java.name, opens.component!!.className)
        assertEquals("sc://post/42", opens.dataString)
    }
}
