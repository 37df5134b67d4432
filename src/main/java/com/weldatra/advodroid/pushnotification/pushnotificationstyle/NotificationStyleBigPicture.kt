/*
 * Builds a big-picture notification style from the payload's preview image, which Glide fetches as
 * a bitmap. The calling thread blocks until the image arrives. The same bitmap is also set as the
 * builder's large icon, so the builder passed in is changed as a side effect.
 */
package com.weldatra.advodroid.pushnotification.pushnotificationstyle

import androidx.core.app.NotificationCompat
import com.bumptech.glide.Glide
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.pushnotification.PushPayload
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class NotificationStyleBigPicture {

    fun getNotificationStyle(payload: PushPayload, builder: NotificationCompat.Builder): NotificationCompat.Style {
        // The Glide request is tied to the application context rather than a UI lifecycle, so it
        // can run outside any activity.
        val imageFuture = Glide.with(WeldaTraApplication.getInstance())
                .asBitmap()
                .load(payload.previewImage)
                .submit()
        // Waits for the image on the IO dispatcher; a failed load leaves the bitmap null
        val bitmap = runCatching {
            // runBlocking holds the caller until the future resolves. The get() call has no
            // timeout, so a slow download delays building the notification by the same amount.
            runBlocking {
                withContext(Dispatchers.IO) {
                    imageFuture.get()
                }
            }
        }.getOrNull()

        builder.setLargeIcon(bitmap)
        val style = NotificationCompat.BigPictureStyle().bigPicture(bitmap)
        // The Glide target is released only after the style has taken the bitmap.
        Glide.with(WeldaTraApplication.getInstance()).clear(imageFuture)
        return style
    }
}
