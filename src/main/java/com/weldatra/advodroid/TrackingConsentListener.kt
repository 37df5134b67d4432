package com.weldatra.advodroid

/**
 * Allows Activity/fragment to listen for user selections.
 */
interface TrackingConsentListener{
    /**
     * Called whenever the user clicks an option for datadog tracking consent
     *
     * @param trackingConsentAccepted true if user allowed tracking, otherwise false.
     */
    fun onConsentChanged(trackingConsentAccepted: Boolean)
}
