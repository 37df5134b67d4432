/*
 * Turns one incoming push payload into an Android notification or a background action. A payload
 * arrives either as a Bundle, which parsePayload maps to a PushPayload, or already parsed. Both
 * constructors then call initialize, which injects apiJobManagerHandler and registers the
 * high-importance channel. dispatchNotification switches on payload.type: types 1 and 2 and any
 * other type call buildNotification, then attach a content intent, then post. Type 3 queues a
 * CounterUpdateJob and type 4 does nothing further. The builder field exists only after
 * buildNotification, so the intent setters and showNotification must run after it.
 */
package com.weldatra.advodroid.pushnotification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.weldatra.advodroid.AssetManager
import com.weldatra.advodroid.R
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.assistantWidget.inbox.AssistantWidgetService
import com.weldatra.advodroid.deeplinking.DeeplinkHandler
import com.weldatra.advodroid.deeplinking.router.RouteHelper
import com.weldatra.advodroid.events.BottomNavCounterUpdateEvent
import com.weldatra.advodroid.job.ApiJobManagerHandler
import com.weldatra.advodroid.job.misc.CounterUpdateJob
import com.weldatra.advodroid.pushnotification.pushnotificationstyle.NotificationStyleBigPicture
import com.weldatra.advodroid.pushnotification.pushnotificationstyle.NotificationStyleBigText
import com.weldatra.advodroid.pushnotification.pushnotificationstyle.NotificationStyleInbox
import com.weldatra.advodroid.statemanagers.AppStateManager
import com.weldatra.advodroid.util.Util
import com.weldatra.advodroid.util.network.JsonUtil
import com.weldatra.advodroid.util.ui.PendingIntentUtil
import org.greenrobot.eventbus.EventBus
import timber.log.Timber
import java.util.HashSet
import java.util.Random
import javax.inject.Inject

class PushNotificationManager {

    /**
     * Every notification built here is put in this one group.
     */
    internal val groupKey = "social_chorus"

    /**
     * Filled by initialize through the injection component, so it is unset until a constructor
     * finishes. Only the type 3 branch of dispatchNotification reads it.
     */
    @Inject
    lateinit var apiJobManagerHandler: ApiJobManagerHandler

    internal var context: Context
    internal var payload: PushPayload
    /**
     * Null until buildNotification runs. setDeeplinkIntent, setRouteIntent and
     * getNotificationStyle dereference it with !!, while showNotification skips posting when it is
     * still null.
     */
    internal var builder: NotificationCompat.Builder? = null

    /**
     * Bundle payloads are parsed before initialize. context is assigned first because parsePayload
     * sends a widget broadcast through it.
     */
    constructor(context: Context, payloadBundle: Bundle) {
        this.context = context
        this.payload = parsePayload(payloadBundle)
        initialize()
    }

    constructor(context: Context, payloadBundle: PushPayload) {
        this.context = context
        this.payload = payloadBundle
        initialize()
    }

    internal fun buildNotification() {
        // The builder is assigned before the chain below runs because getNotificationStyle,
        // evaluated as the setStyle argument, passes builder!! to the big-picture style.
        builder = NotificationCompat.Builder(context, "1982")
        builder!!.setContentTitle(context.getString(R.string.app_name))
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setSmallIcon(R.drawable.ic_notification)
            .setLargeIcon(decodeLauncherIcon(context))
            .setContentText(payload.alert)
            .setAutoCancel(true)
            .setPriority(getPriority())
            .setChannelId(getChannelId())
            .setCategory(NotificationCompat.CATEGORY_SOCIAL)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setColor(AssetManager.getLargeIcon(context))
            .setStyle(getNotificationStyle())
            .setGroup(groupKey)
    }

    /**
     * Registers channel "1983" with high importance on Oreo and later and does nothing on older
     * versions. getChannelId picks this channel only when the app is resumed.
     */
    private fun createChannel() {
        if (Util.isAtLeastOreo()) {
            val notificationChannel = NotificationChannel(
                "1983",
                context.getString(R.string.in_app_notifications),
                NotificationManager.IMPORTANCE_HIGH
            )
            val notificationManager =
                context.getSystemService(NotificationManager::class.java)
            notificationManager?.createNotificationChannel(notificationChannel)
        }
    }

    /**
     * A resumed app on Oreo or later gets "1983", the channel createChannel registers. Every other
     * case, including any pre-Oreo device, gets "1982".
     */
    internal fun getChannelId(): String {
        val isForeground = WeldaTraApplication.getInstance().resumed
        return if (isForeground && Util.isAtLeastOreo()) {
            "1983"
        } else {
            "1982"
        }
    }

    /**
     * Uses the same resumed flag as getChannelId, so a push that arrives while the app is in the
     * foreground gets the higher value.
     */
    fun getPriority(): Int {
        return if (WeldaTraApplication.getInstance().resumed) {
            NotificationManager.IMPORTANCE_HIGH
        } else {
            NotificationManager.IMPORTANCE_DEFAULT
        }
    }

    internal fun getNotificationStyle(): NotificationCompat.Style? {
        // Types 1 and 2 show one message: a big picture when previewImage holds non-blank text,
        // and big text otherwise. Every other type becomes an inbox list of all stored entries,
        // including the current payload.
        return when (payload.type) {
            // alert and sc_url notifications
            1, 2 -> {
                val previewImage = payload.previewImage
                if (previewImage != null && !previewImage.isBlank()) {
                    val notificationStyleBigPicture = NotificationStyleBigPicture()
                    notificationStyleBigPicture.getNotificationStyle(payload, builder!!)
                } else {
                    val notificationStyleBigText = NotificationStyleBigText()
                    notificationStyleBigText.getNotificationStyle(payload)
                }
            }
            else -> {
                // The payload is stored as JSON before the style is built, so the inbox lists it
                // together with every earlier stored entry.
                val scNotifications = addInboxEntry(JsonUtil.toJson(payload))
                val notificationStyleInbox = NotificationStyleInbox()
                notificationStyleInbox.getNotificationStyle(scNotifications)
            }
        }
    }

    /**
     * Reads the stored set, adds the entry and writes the whole set back. Because it is a set, an
     * identical JSON string added twice appears once. This method never removes entries.
     */
    internal fun addInboxEntry(newEntry: String): Set<String> {
        var scNotifications = AppStateManager.getScNotifications() as MutableSet<String>?
        if (scNotifications == null) {
            scNotifications = HashSet()
        }

        scNotifications.add(newEntry)
        AppStateManager.setScNotifications(scNotifications)
        return scNotifications
    }

    internal fun initialize() {
        // Injection must finish before dispatchNotification because the type 3 branch reads
        // apiJobManagerHandler.
        WeldaTraApplication.getInjectionComponent().injectPushNotificationManager(this)
        createChannel()
    }

    /**
     * Posts only when both the builder and the manager exist. An exception from build or notify is
     * logged under the send_to_datadog tag instead of propagating.
     */
    fun showNotification(notificationManager: NotificationManager?, notificationId: Int) {
        val tempBuilder: NotificationCompat.Builder? = builder
        if (tempBuilder != null && notificationManager != null) {
            try {
                notificationManager.notify(notificationId, tempBuilder.build())
            } catch (ex: Exception) {
                Timber.tag("send_to_datadog").d(ex)
            }
        }
    }

    /**
     * Opens DeeplinkHandler with payload.url as the intent data and a notification_open extra. The
     * immutable flag is added when PendingIntentUtil supplies one. With FLAG_UPDATE_CURRENT, a
     * later intent with the same data reuses the existing PendingIntent with refreshed extras.
     */
    internal fun setDeeplinkIntent() {
        val notificationIntent = Intent(context, DeeplinkHandler::class.java)
        notificationIntent.putExtra("notification_open", true)
        notificationIntent.data = Uri.parse(payload.url)
        val piFlags = PendingIntentUtil.getImmutableFlag()?.let { PendingIntent.FLAG_UPDATE_CURRENT or it }
            ?: PendingIntent.FLAG_UPDATE_CURRENT
        val pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, piFlags)
        builder!!.setContentIntent(pendingIntent)
    }

    /**
     * Routes to the feed link built from programId. FLAG_CANCEL_CURRENT cancels any earlier
     * matching PendingIntent and creates a new one. CLEAR_TOP with SINGLE_TOP reuses an existing
     * DeeplinkHandler on top of the task instead of stacking a new one.
     */
    internal fun setRouteIntent() {
        val notificationIntent = Intent(context, DeeplinkHandler::class.java)
        notificationIntent.data = Uri.parse(RouteHelper.buildFeedLink(payload.programId))
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        notificationIntent.putExtra("notification_open", true)
        val piFlags = PendingIntentUtil.getImmutableFlag()?.let { PendingIntent.FLAG_CANCEL_CURRENT or it }
            ?: PendingIntent.FLAG_CANCEL_CURRENT
        val pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, piFlags)
        builder!!.setContentIntent(pendingIntent)
    }

    fun dispatchNotification() {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        when (payload.type) {
            // alert
            1 -> {
                buildNotification()
                setRouteIntent()
                // The fixed id means each new alert replaces the previous alert notification.
                showNotification(notificationManager, 1985)
            }
            // sc_url communication
            2 -> {
                // A random id lets each sc_url notification stay alongside earlier ones rather
                // than replacing them.
                val notificationId = Random().nextInt()
                buildNotification()
                setDeeplinkIntent()
                showNotification(notificationManager, notificationId)
            }
            // highlights counter
            3 -> {
                val jobManager = apiJobManagerHandler.jobManager
                // Type 3 posts nothing. It only queues a counter refresh, and the refresh is
                // skipped when no job manager is available.
                if (jobManager != null) jobManager.addJob(CounterUpdateJob())
            }
            // notifications counter
            4 -> {
            }
            else -> {
                // Reached for any type outside 1 to 4, such as the default 0 of a PushPayload
                // built elsewhere. The fixed id 1984 keeps one inbox notification, which is
                // replaced as entries accumulate.
                buildNotification()
                setDeeplinkIntent()
                showNotification(notificationManager, 1984)
            }
        }
    }

    /**
     * Infers the type from which key the Bundle contains, checking sc_url, then the highlights
     * counter, then the notifications counter, with alert as the fallback, so the type never stays
     * -1. An explicit notification_type then overrides it, and an unrecognised value keeps the
     * inferred type. For example, a Bundle with sc_url and notification_type "alert" infers 2,
     * ends as 1 and keeps its url.
     */
    fun parsePayload(bundle: Bundle): PushPayload {
        val payload = PushPayload()
        payload.type = -1

        // Type inferred from which key is present
        if (bundle.containsKey("sc_url")) {
            payload.type = 2
            payload.url = bundle.getString("sc_url")
            // previewImage is read only in this inferred branch.
            payload.previewImage = bundle.getString("preview_image")
        } else if (bundle.containsKey("unviewed_highlights_counter")) {
            payload.type = 3
        } else if (bundle.containsKey("unviewed_notifications_counter")) {
            payload.type = 4
        } else {
            payload.type = 1
        }

        // An explicit notification type overrides the inferred one
        if (bundle.containsKey("notification_type")) {
            when (bundle.getString("notification_type")) {
                "alert" -> {
                    payload.type = 1
                }
                "sc_url" -> {
                    payload.type = 2
                    payload.url = bundle.getString("sc_url")
                }
                "unviewed_highlights_counter" -> {
                    payload.type = 3
                }
                "unviewed_notifications_counter" -> {
                    payload.type = 4
                    // The counter event and the widget refresh happen during parsing, before
                    // dispatchNotification runs. When counter_value is absent, the counter is null
                    // and no event is posted, but the widget broadcast is still sent.
                    val counter = bundle.getString("counter_value")?.toInt()
                    if (null != counter) EventBus.getDefault().post(
                        BottomNavCounterUpdateEvent(
                            "notification_center",
                            counter
                        )
                    )
                    //Refresh the widget
                    AssistantWidgetService.sendUpdateBroadcast(context)
                }
            }
        }
        // programId and alert are read for every type, and program_id falls back to null when
        // missing.
        payload.programId = bundle.getString("program_id", null)
        payload.alert = bundle.getString("alert")
        Timber.tag("send_to_datadog").d("PushReceiver: payload: ${JsonUtil.toJson(payload)}")
        return payload
    }

    companion object {

        /**
         * Decodes the resource again on each call. buildNotification uses the result as the large
         * icon.
         */
        fun decodeLauncherIcon(context: Context): Bitmap {
            return BitmapFactory.decodeResource(context.resources, R.drawable.ic_launcher)
        }
    }
}
