/*
 * Builds and refreshes the inbox widget's views and reacts to two of its own broadcasts.
 * updateAppWidget sets up the header and program name, and for a signed-in user also the list
 * adapter and tap template. showDataState later switches between the list and the empty text once
 * AssistantInboxDataProvider reports its load. ACTION_UPDATE reloads every instance of the
 * receiving class, and ACTION_DATA carries the provider's result. Size-specific subclasses
 * override only widgetSize, which tags analytics and list taps.
 */
package com.weldatra.advodroid.assistantWidget.inbox

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.RemoteViews
import com.weldatra.advodroid.R
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.activity.LauncherActivity
import com.weldatra.advodroid.analytics.tracking.AssistantAnalytics
import com.weldatra.advodroid.cache.ProgramDataCacheManager
import com.weldatra.advodroid.deeplinking.DeeplinkHandler
import com.weldatra.advodroid.deeplinking.router.RouteHelper
import com.weldatra.advodroid.util.Util
import com.weldatra.advodroid.util.ui.PendingIntentUtil
import javax.inject.Inject

/**
 * App widget provider for the inbox list widget: the program name over the assistant inbox items,
 * which AssistantWidgetService serves through AssistantInboxDataProvider.
 */
open class AssistantInboxWidget : AppWidgetProvider() {

    /**
     * Injected at the start of onReceive, the entry point for every widget callback, because
     * updateAppWidget reads the program name from it.
     */
    @Inject
    lateinit var programDataCacheManager: ProgramDataCacheManager

    /**
     * The size reported to analytics and put on the list item taps.
     */
    open val widgetSize: String = "Large"

    companion object {
        const val ACTION_UPDATE = "com.weldatra.icbd.android.googleplay.AssistantInboxWidget.action.update"
        const val ACTION_DATA = "com.weldatra.icbd.android.googleplay.AssistantInboxWidget.action.data"
        const val ACTION_LIST_ITEM_CLICK = "com.weldatra.icbd.android.googleplay.AssistantInboxWidget.action.list.item.click"
        const val EXTRA_LIST_ITEM_SIZE = "com.weldatra.icbd.android.googleplay.AssistantInboxWidget.list.item.size.extra"
        const val EXTRA_LIST_ITEM_POSITION = "com.weldatra.icbd.android.googleplay.AssistantInboxWidget.list.item.position.extra"
        const val EXTRA_LIST_ITEM = "com.weldatra.icbd.android.googleplay.AssistantInboxWidget.list.item.extra"
    }

    private fun isLoggedOut() = StateManager.appStateSecondaryIdentifier.isBlank()

    fun updateAppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        val remoteViews = RemoteViews(context.packageName, R.layout.assistant_inbox_widget)
        val mutabilityFlag = PendingIntentUtil.getImmutableFlag()
        // getImmutableFlag may return null, and then only FLAG_UPDATE_CURRENT is set.
        val updateFlags = PendingIntent.FLAG_UPDATE_CURRENT or (mutabilityFlag ?: 0)

        // The header opens the notifications center, or the launcher while nobody is signed in.
        val headerIntent = if (isLoggedOut()) {
            LauncherActivity.createLaunchIntent(context)
        } else {
            DeeplinkHandler.createIntent(context, Uri.parse(RouteHelper.buildNotificationsCenterLink()))
        }
        headerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Using the widget id as request code keeps each widget's header PendingIntent separate,
        // so one widget's update does not overwrite another's.
        remoteViews.setOnClickPendingIntent(R.id.widget_header, PendingIntent.getActivity(context, appWidgetId, headerIntent, updateFlags))
        remoteViews.setTextViewText(R.id.widget_program_name, programDataCacheManager.programName)

        if (isLoggedOut()) {
            // No adapter is set while signed out, so the list shows nothing and only the sign-in
            // text is visible.
            remoteViews.setViewVisibility(R.id.widget_list, View.GONE)
            remoteViews.setViewVisibility(R.id.widget_empty, View.VISIBLE)
            remoteViews.setTextViewText(R.id.widget_empty, context.getString(R.string.widget_not_logged_in_text))
        } else {
            // The data uri keeps one adapter intent per widget id, so each widget gets its own factory.
            val serviceIntent = Intent(context, AssistantWidgetService::class.java)
            serviceIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            serviceIntent.data = Uri.parse(serviceIntent.toUri(Intent.URI_INTENT_SCHEME))
            remoteViews.setRemoteAdapter(R.id.widget_list, serviceIntent)
            // The empty view shows whenever the adapter reports no items, and showDataState later
            // sets its text.
            remoteViews.setEmptyView(R.id.widget_list, R.id.widget_empty)

            // Item taps go to DeeplinkHandler.handleWidgetClick, with the item filled in by the
            // data provider; the template must stay mutable for the fill-in.
            val itemIntent = Intent(context, DeeplinkHandler::class.java)
            itemIntent.action = ACTION_LIST_ITEM_CLICK
            itemIntent.putExtra(EXTRA_LIST_ITEM_SIZE, widgetSize)
            itemIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Below Android 12 PendingIntents are mutable by default, so no flag is added there.
            val itemFlags = PendingIntent.FLAG_UPDATE_CURRENT or (if (Util.isAndroid12OrAbove()) PendingIntent.FLAG_MUTABLE else 0)
            remoteViews.setPendingIntentTemplate(R.id.widget_list, PendingIntent.getActivity(context, appWidgetId, itemIntent, itemFlags))
        }
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
    }

    /**
     * Shows the empty or error text once the data provider has loaded, without rebuilding the list.
     */
    fun showDataState(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray, dataAvailable: Boolean, isError: Boolean) {
        val remoteViews = RemoteViews(context.packageName, R.layout.assistant_inbox_widget)
        val text = if (isError) R.string.login_error_screen else R.string.widget_empty_text
        remoteViews.setTextViewText(R.id.widget_empty, context.getString(text))
        remoteViews.setViewVisibility(R.id.widget_list, if (dataAvailable) View.VISIBLE else View.GONE)
        remoteViews.setViewVisibility(R.id.widget_empty, if (dataAvailable) View.GONE else View.VISIBLE)
        for (appWidgetId in appWidgetIds) {
            // A partial update keeps the adapter and tap template set by updateAppWidget, which a
            // full update with this fresh RemoteViews would drop.
            appWidgetManager.partiallyUpdateAppWidget(appWidgetId, remoteViews)
        }
        // Counted once per ACTION_DATA that has data, even when the id array is empty.
        if (dataAvailable) AssistantAnalytics.trackWidgetSize(widgetSize, "ADV:Widget:load")
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        // The platform calls onEnabled when the first instance of this provider class is placed,
        // so install is counted once per class, not once per instance.
        AssistantAnalytics.trackWidgetSize(widgetSize, "ADV:Widget:install")
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        // Counted once per deletion callback, which may cover several ids at a time.
        AssistantAnalytics.trackWidgetSize(widgetSize, "ADV:Widget:uninstall")
        super.onDeleted(context, appWidgetIds)
    }

    override fun onReceive(context: Context, intent: Intent?) {
        // A fresh receiver handles each broadcast, so injection runs on every call and must come
        // before the dispatch to onUpdate below.
        WeldaTraApplication.getInjectionComponent().injectAssistantInboxWidget(this)
        val appWidgetManager = AppWidgetManager.getInstance(context)
        when (intent?.action) {
            ACTION_UPDATE -> {
                // Every instance of this widget reloads its list and header.
                val ids = appWidgetManager.getAppWidgetIds(ComponentName(context, javaClass))
                // This makes each instance's data provider run onDataSetChanged again, which in
                // turn sends ACTION_DATA.
                appWidgetManager.notifyAppWidgetViewDataChanged(ids, R.id.widget_list)
                onUpdate(context, appWidgetManager, ids)
            }
            ACTION_DATA -> showDataState(
                context,
                appWidgetManager,
                intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS) ?: IntArray(0),
                intent.getBooleanExtra("widget_data_available", false),
                intent.getBooleanExtra("widget_is_error", false)
            )
            else -> super.onReceive(context, intent)
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (widgetId in appWidgetIds) {
            updateAppWidget(context, appWidgetManager, widgetId)
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }
}
