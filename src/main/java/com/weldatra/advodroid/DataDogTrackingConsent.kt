/*
 * Asks the user for Datadog tracking consent and records the answer. maybeShowConsentDialog shows
 * the dialog only while the stored consent still maps to PENDING. Each button notifies the
 * optional listener first. saveConsent then stores the string, dismisses the dialog and applies
 * the same consent to the Datadog SDK.
 */
package com.weldatra.advodroid

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.datadog.android.Datadog
import com.datadog.android.privacy.TrackingConsent
import com.weldatra.advodroid.statemanagers.AppStateManager

/**
 * Utility to manage showing the Datadog end-user tracking permissions consent dialog.
 */

fun maybeShowConsentDialog(activity: Activity) {
    val trackingConsentString = AppStateManager.getDatadogTrackingConsent()
    if (DataDogTrackingConsentEnum.toTrackingConsent(trackingConsentString) == TrackingConsent.PENDING) {
        showConsentDialog(activity)
    }
}

fun showConsentDialog(activity: Activity, consentListener: TrackingConsentListener? = null) {
    val alertDialogBuilder =
        AlertDialog.Builder(activity, R.style.AlertDialogTheme)
    // Back press and outside taps cannot close it, so the user leaves only through one of the two
    // buttons.
    alertDialogBuilder.setCancelable(false)
    alertDialogBuilder.setTitle(activity.getString(R.string.dd_consent_alert_title))
    alertDialogBuilder.setMessage(activity.getString(R.string.dd_consent_alert_message))
    alertDialogBuilder.setNegativeButton(
        R.string.common_dont_allow
    ) { dialog, which ->
        consentListener?.onConsentChanged(false)
        val consentString = DataDogTrackingConsentEnum.NOT_GRANTED.value
        saveConsent(consentString, dialog)
    }
    alertDialogBuilder.setPositiveButton(
        R.string.common_allow
    ) { dialog, which ->
        consentListener?.onConsentChanged(true)
        val consentString = DataDogTrackingConsentEnum.GRANTED.value
        saveConsent(consentString, dialog)
    }
    val alertDialog = alertDialogBuilder.create()
    alertDialog.show()
}


fun saveConsent(consentString: String, dialog: DialogInterface) {
    AppStateManager.setDatadogTrackingConsent(consentString)
    dialog.dismiss()
    // Converted from the same string that was just stored, so the SDK and the saved state agree.
    Datadog.setTrackingConsent(DataDogTrackingConsentEnum.toTrackingConsent(consentString))
}
