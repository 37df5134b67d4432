/*
 * Maps the consent strings kept in app state to Datadog's TrackingConsent values.
 */
package com.weldatra.advodroid

import com.datadog.android.privacy.TrackingConsent

/**
 * The Datadog tracking consent as it is stored in the app state.
 */
enum class DataDogTrackingConsentEnum(val value: String) {
    GRANTED("granted"),
    NOT_GRANTED("not_granted"),
    PENDING("pending");

    companion object {
        /** The consent a stored value stands for; nothing stored, or an unknown value, is still pending. */
        @JvmStatic
        fun toTrackingConsent(value: String?): TrackingConsent = when (value) {
            // Matching is exact and case-sensitive: "granted" gives GRANTED, but "Granted" or null
            // gives PENDING.
            GRANTED.value -> TrackingConsent.GRANTED
            NOT_GRANTED.value -> TrackingConsent.NOT_GRANTED
            else -> TrackingConsent.PENDING
        }
    }
}
