/*
 * Wraps the payload's alert text in an expandable big-text notification style.
 */
package com.weldatra.advodroid.pushnotification.pushnotificationstyle

import androidx.core.app.NotificationCompat
import com.weldatra.advodroid.pushnotification.PushPayload

class NotificationStyleBigText : PushNotificationStyle {

    fun getNotificationStyle(payload: PushPayload): NotificationCompat.Style? {
        val style = NotificationCompat.BigTextStyle()
        // Long alerts show in full when expanded, not cut to one line.
        style.bigText(payload.alert)
        return style
    }
}
