/*
 * A two-valued connectivity flag with no unknown state.
 */
package com.weldatra.advodroid.api.network

/** Whether the device has a usable network. */
enum class ConnectivityState {
    CONNECTED,
    DISCONNECTED
}
