/*
 * Tracks whether the active network uses Wi-Fi or cellular. Each broadcast recomputes this, and
 * only a change is stored and posted, with old and new states, to the default EventBus.
 */
package com.weldatra.advodroid.api.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities.TRANSPORT_CELLULAR
import android.net.NetworkCapabilities.TRANSPORT_WIFI
import com.weldatra.advodroid.events.ConnectivityChangeEvent
import org.greenrobot.eventbus.EventBus

class ConnectivityChangeBroadcastReceiver(context: Context) : BroadcastReceiver() {
    /**
     * Set at construction from the given context, so the first broadcast compares against a real
     * reading.
     */
    @JvmField
    var state = connectivityState(context)

    fun connectivityState(context: Context): ConnectivityState =
        if (isDeviceConnected(context)) ConnectivityState.CONNECTED else ConnectivityState.DISCONNECTED

    fun isDeviceConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network or no capabilities counts as disconnected; so does any other
        // transport.
        val activeNetwork = cm.activeNetwork ?: return false
        val nc = cm.getNetworkCapabilities(activeNetwork) ?: return false

        return nc.hasTransport(TRANSPORT_WIFI) || nc.hasTransport(TRANSPORT_CELLULAR)
    }

    override fun onReceive(context: Context, intent: Intent) {
        val newState = connectivityState(context)
        val oldState = state

        // Repeated broadcasts with an unchanged state post nothing.
        if (oldState != newState) {
            state = newState
            EventBus.getDefault().post(ConnectivityChangeEvent(oldState, newState))
        }
    }
}
