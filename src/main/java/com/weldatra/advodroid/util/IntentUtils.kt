/*
 * Builds email intents from cached user and state values and opens them through a system chooser.
 * The methods share no state: each reads CacheManager and StateManager at call time, fills
 * recipients, subject and body from string resources, and starts the chooser on the given
 * activity. Any exception thrown along the way is caught, so callers never see a failure. The
 * feedback method also reports success or error to BehaviorAnalytics; the data-request method
 * reports nothing.
 */
package com.weldatra.advodroid.util

import android.app.Activity
import android.content.Intent
import android.os.Build
import com.weldatra.advodroid.R
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.analytics.BehaviorAnalytics
import com.weldatra.advodroid.cache.CacheManager
import java.util.Locale

object IntentUtils {
    /**
     * Sends a feedback email addressed to the single address in the feedback_email resource.
     */
    fun sendFeedbackEmail(activity: Activity) {
        try {
            val personaKey = CacheManager.instance.userRole
            val userId = CacheManager.instance.userId

            val emailIntent = Intent(Intent.ACTION_SEND).apply {
                putExtra(
                    Intent.EXTRA_EMAIL, arrayOf(activity.getString(R.string.feedback_email))
                )
                putExtra(
                    Intent.EXTRA_SUBJECT,
                    activity.getString(R.string.feedback_subject, Util.getAppVersion(activity))
                )
                // The format arguments fill the body's placeholders in this exact order, so
                // reordering them changes which value lands where.
                putExtra(
                    Intent.EXTRA_TEXT,
                    activity.getString(
                        R.string.feedback_body,
                        userId,
                        personaKey,
                        Util.getAppVersion(activity),
                        Build.MODEL,
                        StateManager.profileId,
                        Locale.getDefault().toString()
                    )
                )

                // With this MIME type, the chooser lists apps that handle email messages.
                type = "message/rfc822"
            }
            val feedbackEmail = activity.getString(R.string.send_feedback)

            activity.startActivity(Intent.createChooser(emailIntent, feedbackEmail))
            // This runs only if startActivity returned without throwing.
            BehaviorAnalytics.trackSimpleEvent("ADV:Feedback:success")
        } catch (e: Exception) {
            // Any exception from reading state, building the intent or starting the chooser ends
            // up here.
            BehaviorAnalytics.trackSimpleEvent("ADV:Feedback:error")
        }
    }

    /**
     * isExport picks the export subject, body and chooser title; false picks the forget-me ones.
     */
    fun sendDataRequestEmail(activity: Activity, isExport: Boolean) {
        try {
            val personaKey = CacheManager.instance.userRole
            val profileId = StateManager.profileId
            val membershipId = StateManager.programMembershipId
            // Null profile data or a blank full name both become "n/a".
            val fullName =
                CacheManager.instance.getProfileData()?.let { UserUtils.getFullName(it) }
                    ?.takeIf { it.isNotBlank() } ?: "n/a"
            val emailIntent = Intent(Intent.ACTION_SEND).apply {
                // The recipients are whatever gdprContacts holds when the call runs.
                putExtra(Intent.EXTRA_EMAIL, CacheManager.instance.programDataCacheManager.gdprContacts)
                putExtra(
                    Intent.EXTRA_SUBJECT,
                    if (isExport) activity.getString(R.string.export_data_subject, personaKey)
                    else activity.getString(R.string.forget_me_subject, personaKey)
                )
                // Both bodies take the same arguments in the same order, including three literal
                // "n/a" values in positions three to five; only the resource differs.
                putExtra(
                    Intent.EXTRA_TEXT,
                    if (isExport) activity.getString(
                        R.string.export_me_body,
                        personaKey,
                        fullName,
                        "n/a",
                        "n/a",
                        "n/a",
                        personaKey,
                        membershipId,
                        profileId
                    )
                    else activity.getString(
                        R.string.forgot_me_body,
                        personaKey,
                        fullName,
                        "n/a",
                        "n/a",
                        "n/a",
                        personaKey,
                        membershipId,
                        profileId
                    )
                )
                type = "message/rfc822"
            }

            activity.startActivity(
                Intent.createChooser(
                    emailIntent,
                    if (isExport) activity.getString(R.string.export_my_data)
                    else activity.getString(R.string.forget_me)
                )
            )
        } catch (e: Exception) {

        }
    }
}
