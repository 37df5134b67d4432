/*
 * Serves list views for the inbox widgets and offers helpers that signal them. sendUpdateBroadcast
 * sends ACTION_UPDATE to each of the three provider classes, whose onReceive refreshes all of
 * their placed widgets. sendWidgetBroadcast sends a chosen action together with widget ids and two
 * status flags. Both broadcasts pass a permission string, so only receivers holding that
 * permission get them. onGetViewFactory looks up which provider owns the requesting widget id and
 * returns the medium data provider for the medium widget, and the default data provider otherwise.
 */
package com.weldatra.advodroid.assistantWidget.inbox

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.widget.RemoteViewsService

class AssistantWidgetService : RemoteViewsService() {

    companion object {
        private val widgetClasses = arrayOf(
            AssistantInboxWidgetSmall::class.java,
            AssistantInboxWidgetMedium::class.java,
            AssistantInboxWidget::class.java
        )

        fun getWidgetClasses() = widgetClasses

        /**
         * A null context sends nothing.
         */
        fun sendUpdateBroadcast(context: Context?) {
            if (context != null) {
                for (widgetClass in getWidgetClasses()) {
                    val intent = Intent(context, widgetClass)
                    intent.action = AssistantInboxWidget.ACTION_UPDATE
                    context.sendBroadcast(intent, "com.weldatra.icbd.android.googleplay.AssistantInboxWidget")
                }
            }
        }

        fun sendWidgetBroadcast(context: Context, receiverClass: Class<*>, action: String, widgetIds: IntArray, widgetDataAvailable: Boolean, isError: Boolean) {
            val intent = Intent(context, receiverClass)
            intent.action = action
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds)
            intent.putExtra("widget_data_available", widgetDataAvailable)
            intent.putExtra("widget_is_error", isError)
            context.sendBroadcast(intent, "com.weldatra.icbd.android.googleplay.AssistantInboxWidget")
        }
    }

    override fun onGetViewFactory(intent: Intent?): RemoteViewsFactory {
        intent?.extras?.let {

            // A missing id reads as 0, which matches no widget; the class name is then null and the default
            // provider is used.
            val id = it.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID)
            val providerClassName = AppWidgetManager.getInstance(applicationContext).getAppWidgetInfo(id)?.provider?.className

            return if (providerClassName == AssistantInboxWidgetMedium::class.java.name) {
                AssistantInboxDataProviderMedium(this, intent)
            } else {
                AssistantInboxDataProvider(this, intent)
            }
        }
        // Reached only when the intent or its extras are null.
        throw ClassNotFoundException("No provider registered for thr widget")
    }
}
