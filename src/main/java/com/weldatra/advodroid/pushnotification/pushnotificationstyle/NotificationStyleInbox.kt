/*
 * Turns a set of stored JSON push payloads into an inbox-style notification. It shows at most
 * three alert lines and adds a "more" summary when the set holds over three entries.
 */
package com.weldatra.advodroid.pushnotification.pushnotificationstyle

import androidx.core.app.NotificationCompat
import com.weldatra.advodroid.R
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.pushnotification.PushPayload
import com.weldatra.advodroid.util.network.JsonUtil

class NotificationStyleInbox : PushNotificationStyle {

    fun getNotificationStyle(messages: Set<String>): NotificationCompat.Style? {
        val style = NotificationCompat.InboxStyle()
        // Lines are taken in the set's own iteration order.
        val array = messages.toTypedArray()
        val totalSize = messages.size
        // Number of lines added so far; only parsable messages count
        var index = 0
        var data: PushPayload?
        for (i in array.indices) {
            data = JsonUtil.fromJson(array[i], PushPayload::class.java)
            if (data == null) continue
            index++
            style.addLine(data.alert)
            // Stops after three lines that parsed. Entries that fail to parse are skipped and do
            // not count toward the three.
            if (index == 3) break
        }
        // The summary counts raw set entries, including unparsable ones. For example, five entries
        // give "more" with 2, even if only two lines were added.
        if (totalSize > 3) {
            style.setSummaryText(WeldaTraApplication.getInstance().baseContext.getString(R.string.more_string, totalSize - 3))
        }
        return style
    }

    companion object
}
