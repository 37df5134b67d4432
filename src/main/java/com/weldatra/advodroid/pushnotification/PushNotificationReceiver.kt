/*
 * Receives push broadcasts and routes them by which extra is present. A non-empty "bundle" extra
 * goes straight to PushNotificationManager. Otherwise a non-blank "message" is parsed as JSON by
 * handleMessage and parsePayload before the manager dispatches it. Otherwise a non-blank "token"
 * extra drives device token registration or unregistration. Each case is checked only when the
 * earlier ones are absent, so an intent carrying both a bundle and a token never reaches the token
 * handling.
 */
package com.weldatra.advodroid.pushnotification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.events.BottomNavCounterUpdateEvent
import com.weldatra.advodroid.util.DeviceToken
import com.weldatra.advodroid.util.Util
import com.weldatra.advodroid.util.network.JsonUtil
import androidx.core.app.NotificationManagerCompat
import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

/**
 * Handles all push notifications.
 */
class PushNotificationReceiver : BroadcastReceiver() {

    /**
     * Follows the same inference and override order as the Bundle parser in
     * PushNotificationManager, but reads the nested "data" object. Values are tested with
     * isNotBlank, so a key holding an empty or whitespace string does not select its type.
     * previewImage is never set here, so types 1 and 2 from this path always use the big-text
     * style.
     */
    fun parsePayload(jsonObject: JsonObject): PushPayload {
        val payload = PushPayload()
        payload.type = -1

        // Type inferred from which key is present
        val dataJsonObject = jsonObject.getAsJsonObject("data")
        if (StringUtils.isNotBlank(dataJsonObject.get("sc_url")?.asString)) {
            payload.type = 2
            payload.url = dataJsonObject.get("sc_url").asString
        } else if (StringUtils.isNotBlank(dataJsonObject.get("unviewed_highlights_counter")?.asString)) {
            payload.type = 3
        } else if (StringUtils.isNotBlank(dataJsonObject.get("unviewed_notifications_counter")?.asString)) {
            payload.type = 4
        } else {
            payload.type = 1
        }

        // An explicit notification type overrides the inferred one
        if (StringUtils.isNotBlank(dataJsonObject.get("notification_type")?.asString)) {
            when (dataJsonObject.get("notification_type").asString) {
                "alert" -> {
                    payload.type = 1
                }
                "sc_url" -> {
                    payload.type = 2
                    payload.url = dataJsonObject.get("sc_url").asString
                }
                "unviewed_highlights_counter" -> {
                    payload.type = 3
                }
                "unviewed_notifications_counter" -> {
                    // The counter event is posted during parsing. Unlike the Bundle parser, no
                    // widget update broadcast is sent.
                    payload.type = 4
                    val counter = dataJsonObject.get("counter_value").asInt
                    EventBus.getDefault().post(
                        BottomNavCounterUpdateEvent(
                            "notification_center",
                            counter
                        )
                    )
                }
            }
        }
        // An absent program_id or alert leaves the field null.
        payload.programId = dataJsonObject.get("program_id")?.asString
        payload.alert = dataJsonObject.get("alert")?.asString
        Timber.tag("send_to_datadog").d("PushReceiver: payload: ${JsonUtil.toJson(payload)}")
        return payload
    }

    fun handleMessage(context: Context, extra: String) {
        // The message must parse to a JSON object. The manager built from the payload runs
        // initialize just as on the Bundle path.
        val jsonString = JsonParser().parse(extra)
        val jsonObject = jsonString.asJsonObject
        val payload = parsePayload(jsonObject)
        val pushNotificationManager = PushNotificationManager(context, payload)
        pushNotificationManager.dispatchNotification()
    }

    override fun onReceive(context: Context, intent: Intent) {
        Timber.tag("send_to_datadog").d(
            "PushReceiver: onReceive: extras: ${Util.extrasToString(
                intent.extras,
                setOf("token")
            )}"
        )

        val receivedBundle: Bundle? = intent.getBundleExtra("bundle")
        if (receivedBundle != null && !receivedBundle.isEmpty) {
            // Receiving push notification data as a bundle
            val pushNotificationManager = PushNotificationManager(context, receivedBundle)
            pushNotificationManager.dispatchNotification()
        } else {
            val message: String? = intent.getStringExtra("message")

            if (message != null && !message.isBlank()) {
                // Receiving push notification message body
                handleMessage(context, message)
            } else {
                val token: String? = intent.getStringExtra("token")

                if (token != null && !token.isBlank()) {
                    // Receiving push notification registration token

                    // Get user and channel id if present
                    val channelId: String? = intent.getStringExtra("channelId")
                    val userId: String? = intent.getStringExtra("userId")

                    // With both userId and channelId present, the token is registered for that
                    // user and channel without checking whether notifications are enabled or
                    // whether a registration is already recorded.
                    if (userId != null && !userId.isBlank() && channelId != null && !channelId.isBlank()) {
                        DeviceToken(context, token, userId, channelId).registerToken()
                    } else {
                        val forceRegistering: Boolean =
                            intent.getBooleanExtra("forceRegistering", false)
                        val notificationManagerCompat = NotificationManagerCompat.from(context)
                        val isNotificationEnabled = notificationManagerCompat.areNotificationsEnabled()

                        Timber.tag("send_to_datadog").d("PushReceiver: onReceive: ${"\nisForceRegistering = $forceRegistering"}" + "${"\nisNotificationEnabled = $isNotificationEnabled"}" + "${"\nisRegisteredPushNotification = ${StateManager.isRegisteredPushNotificationWithServer}"}")

                        // Registers when notifications are enabled and either no server
                        // registration is recorded or forceRegistering is set. Unregisters,
                        // passing an empty token, when notifications are disabled but a
                        // registration is recorded. Example: enabled, already registered and not
                        // forced does nothing.
                        if (isNotificationEnabled && (!StateManager.isRegisteredPushNotificationWithServer || forceRegistering)) {
                            DeviceToken(context, token).registerToken()
                        } else if (!isNotificationEnabled && StateManager.isRegisteredPushNotificationWithServer) {
                            DeviceToken(context, "").unregisterToken()
                        }
                    }
                }
            }
        }
    }
}
