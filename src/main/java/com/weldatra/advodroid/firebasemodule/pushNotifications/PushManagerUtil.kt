/*
 * Groups static helpers for the in-app review flow and for push registration. requestReview asks
 * Play for review info and launches the review flow on success. registerForPush runs the Play
 * services check from GoogleUtils and only then enqueues RegistrationIntentService, which fetches
 * the messaging token.
 */
package com.weldatra.advodroid.firebasemodule.pushNotifications

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import androidx.core.util.Consumer
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import timber.log.Timber

class PushManagerUtil {
    companion object {
        @JvmStatic
        private fun invokeCompletion(onCompleteListener: () -> Unit,
               task: Task<Void?>) = onCompleteListener.invoke()

        @JvmStatic
        private fun onReviewRequestComplete(
                manager: ReviewManager,
                activity: Activity,
                onCompleteListener: () -> Unit,
                task: Task<ReviewInfo>
        ) {
            if (task.isSuccessful) {
                val reviewInfo = task.result
                val flow = manager.launchReviewFlow(activity, reviewInfo)
                // The completion listener runs once the flow finishes, whatever the flow's
                // outcome, since its task result is ignored.
                flow.addOnCompleteListener { _ ->
                    invokeCompletion(onCompleteListener, flow)
                }
            } else {
                // A failed request is only logged, so onCompleteListener never runs on this path.
                Timber.d(task.exception)
            }
        }

        @JvmStatic
        fun requestReview(activity: Activity, onCompleteListener: () -> Unit ) {
            val manager = ReviewManagerFactory.create(activity)
            val request = manager.requestReviewFlow()
            request.addOnCompleteListener { task ->
                onReviewRequestComplete(manager, activity, onCompleteListener, task)
            }
        }

        @JvmStatic
        fun registerForPush(
            context: Context,
            checkActionConsumer: Consumer<Int?>,
            positiveButtonText: String,
            negativeButtonText: String,
            key: String
        ) {
            // When this returns false the error dialog may still be open. The user's later choice
            // arrives only through checkActionConsumer, and registration is not enqueued from here
            // afterwards.
            val servicesAvailable = GoogleUtils.checkPlayServices(
                context,
                checkActionConsumer,
                positiveButtonText,
                negativeButtonText
            )
            if (servicesAvailable) {
                val intent = Intent().putExtra("service_action", true)
                enqueueRegistration(intent, context)
            } else {
                Timber.i("Play service not installed")
            }
        }

        @JvmStatic
        fun warmUp(context: Context) {
        }

        fun enqueueRegistration(intent: Intent, context: Context) {
            try {
                // Job id 1 must stay the same for every enqueue of this service, because
                // JobIntentService expects one id per service class.
                JobIntentService.enqueueWork(
                        context,
                        RegistrationIntentService::class.java,
                        1,
                        intent
                )
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun ensureSecurityProvider(context: Context) {
            GoogleUtils.updateSecurityProvider(context)
        }
    }
}
