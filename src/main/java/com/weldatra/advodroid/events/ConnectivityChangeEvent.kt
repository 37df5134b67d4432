/*
 * Event carrying the connectivity state before and after a change.
 */
package com.weldatra.advodroid.events

import com.weldatra.advodroid.api.network.ConnectivityState

class ConnectivityChangeEvent(
    val previousState: ConnectivityState,
    val newState: ConnectivityState
) {
    /**
     * True only for the pair DISCONNECTED to CONNECTED; any other pair, including an unchanged
     * state, gives false.
     */
    val isReconnected: Boolean
        get() = previousState == ConnectivityState.DISCONNECTED &&
                newState == ConnectivityState.CONNECTED
}
