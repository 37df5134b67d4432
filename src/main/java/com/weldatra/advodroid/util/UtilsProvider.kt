/*
 * Forwards push registration, push-manager warm-up, review requests, registration enqueueing and
 * security-provider setup to PushManagerUtil, keeping no state of its own.
 */
package com.weldatra.advodroid.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.util.Consumer
import com.weldatra.advodroid.R
import com.weldatra.advodroid.firebasemodule.pushNotifications.PushManagerUtil

class UtilsProvider {

    /**
     * Members sit in the companion object, so callers use them as
     * UtilsProvider.showPushDialog(...) without creating an instance.
     */
    companion object {

        /**
         * The consumer and both button labels pass through unchanged; only the last argument is
         * computed here, at call time.
         */
        fun showPushDialog(
            context: Context,
            checkActionConsumer: Consumer<Int?>,
            positiveButtonText: String,
            negativeButtonText: String
        ) {
            // The Baidu key is only passed when Baidu push is in use; otherwise an empty key
            PushManagerUtil.registerForPush(
                context,
                checkActionConsumer,
                positiveButtonText,
                negativeButtonText,
                if (Util.isBaiduPushEnabled()) context.getString(R.string.baidu_key) else ""
            )
        }

        fun initPushManager(context: Context) {
            PushManagerUtil.warmUp(context)
        }

        /**
         * The listener is handed through as is; when, or whether, it runs is up to
         * PushManagerUtil.
         */
        fun requestReview(activity: Activity, onCompleteListener: () -> Unit) {
            PushManagerUtil.requestReview(activity, onCompleteListener)
        }

        fun enqueueRegistration(intent: Intent, context: Context) {
            PushManagerUtil.enqueueRegistration(intent, context)
        }

        fun ensureSecurityProvider(context: Context) {
            PushManagerUtil.ensureSecurityProvider(context)
        }
    }
}
