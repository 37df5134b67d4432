/*
 * Feeds the inbox widget's list. The platform calls onDataSetChanged to load, then getCount and
 * getViewAt to draw each row from the loaded items. Loading flattens the fetched inbox into one
 * list. It then broadcasts to widgetClass whether the list has items or the load failed, and the
 * widget uses that to show its empty or error text. Subclasses change only widgetClass and
 * widgetSize.
 */
package com.weldatra.advodroid.assistantWidget.inbox

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import com.weldatra.advodroid.R
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.api.model.assistant.AssistantInboxItem
import com.weldatra.advodroid.cache.ProgramDataCacheManager
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository
import com.weldatra.advodroid.util.network.JsonUtil
import javax.inject.Inject
import timber.log.Timber

/**
 * Serves the assistant inbox items to the inbox list widget. The widget id comes with the intent;
 * after each load the widget is told whether there is anything to show.
 */
open class AssistantInboxDataProvider(val context: Context, intent: Intent) : RemoteViewsService.RemoteViewsFactory {

    /**
     * Filled in onCreate, which the platform calls before onDataSetChanged, so the fields are set
     * before the first fetch.
     */
    @Inject
    lateinit var assistantRepository: AssistantRepository

    @Inject
    lateinit var programDataCacheManager: ProgramDataCacheManager

    /**
     * Read once when the factory is built; a missing extra gives INVALID_APPWIDGET_ID.
     */
    private val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
    private var items: List<AssistantInboxItem> = emptyList()

    /** The widget this provider fills, told of the data state after each load. */
    open val widgetClass: Class<*> = AssistantInboxWidget::class.java

    /** The size put on each item tap. */
    open val widgetSize: String = "Large"

    override fun onCreate() {
        WeldaTraApplication.getInjectionComponent().injectAssistantInboxDataProvider(this)
    }

    /**
     * Runs on the widget's binder thread, so the inbox is fetched blocking; the items are those of
     * every inbox message's subject.
     */
    override fun onDataSetChanged() {
        var isError = false
        items = try {
            val response = assistantRepository.fetchInbox().blockingGet()
            // Two messages whose subjects hold two and three items give five, in message order; a
            // null response, data or subject adds none.
            response?.data.orEmpty().flatMap { it.subject?.inboxItems.orEmpty() }
        } catch (e: Exception) {
            Timber.d(e)
            // Any failure leaves the list empty and is reported as an error, not as an empty
            // inbox.
            isError = true
            emptyList()
        }
        AssistantWidgetService.sendWidgetBroadcast(
            context, widgetClass, AssistantInboxWidget.ACTION_DATA, intArrayOf(appWidgetId), items.isNotEmpty(), isError
        )
    }

    override fun onDestroy() {
        items = emptyList()
    }

    override fun getCount(): Int = items.size

    override fun getViewAt(position: Int): RemoteViews {
        // The position is stored on the item before it is serialised, so the tap also carries it
        // inside the item.
        val item = items[position]
        item.position = position
        val remoteViews = RemoteViews(context.packageName, R.layout.assistant_inbox_widget_item)
        remoteViews.setTextViewText(R.id.widget_item_title, item.inboxItemText)
        remoteViews.setTextViewText(R.id.widget_item_attribution, item.attribution)
        // Filled into the widget's item template, so the tap reaches DeeplinkHandler with the item.
        val fillInIntent = Intent()
        fillInIntent.putExtra(AssistantInboxWidget.EXTRA_LIST_ITEM_POSITION, position)
        fillInIntent.putExtra(AssistantInboxWidget.EXTRA_LIST_ITEM_SIZE, widgetSize)
        fillInIntent.putExtra(AssistantInboxWidget.EXTRA_LIST_ITEM, JsonUtil.toJson(item))
        remoteViews.setOnClickFillInIntent(R.id.widget_item, fillInIntent)
        return remoteViews
    }

    override fun getLoadingView(): RemoteViews? = null

    override fun getViewTypeCount(): Int = 1

    /**
     * Ids are just positions, which is why hasStableIds reports false.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun hasStableIds(): Boolean = false
}
