package com.weldatra.advodroid.firebasemodule.pushNotifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SCFireBaseMessagingServiceTest {

    private val received = ArrayList<Intent>()

    private fun listenAsThePushReceiver() {
        val app = RuntimeEnvironment.getApplication()
        app.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                received.add(intent)
            }
        }, IntentFilter(app.packageName + ".pushnotification.action"), app.packageName + ".pushnotification.broadcast", null)
    }

    @Test
    fun aDataMessageFromTheSystemReachesTheAppsPushReceiver() {
        listenAsThePushReceiver()

        // the intent the system hands to a FirebaseMessagingService for an incoming data message
        val message = Intent("com.google.android.c2dm.intent.RECEIVE")
            .putExtra("google.message_id", "0:1")
            .putExtra("alert", "A new post is waiting")
            .putExtra("sc_url", "sc://post/42")
        Robolectric.setupService(SCFireBaseMessagingService::class.java).handleIntent(message)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, received.size)
        val bundle = received[0].getBundleExtra("bundle")
        assertNotNull(bundle)
        assertEquals("A new post is waiting", bundle!!.getString("alert"))
        assertEquals("sc://post/42", bundle.getString("sc_url"))
    }

    @Test
    fun aNewTokenIsPassedOnToBeRegisteredAgain() {
        listenAsThePushReceiver()
        val newToken = Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "device-token-2")
        Robolectric.setupService(SCFireBaseMessagingService::class.java).handleIntent(newToken)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, received.size)
        assertEquals("device-token-2", received[0].getStringExtra("token"))
        assertTrue(received[0].getBooleanExtra("forceRegistering", false))
    }
}
