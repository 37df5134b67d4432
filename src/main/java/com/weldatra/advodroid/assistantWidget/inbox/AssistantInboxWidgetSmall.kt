/*
 * Drives the small inbox home-screen widget: update broadcasts and framework updates reach
 * onUpdate, which runs updateAppWidget once per widget id. Each run builds a fresh RemoteViews
 * from the light or dark layout, wires a tap intent and loads the program icon asynchronously
 * through Glide. It then fills the text either with a not-logged-in message or with counts fetched
 * from the assistant repository. The fetch completes later, so the widget is pushed to
 * AppWidgetManager from inside the subscription callbacks. The shared disposables container holds
 * only the latest fetch, since each run clears it first. Whether the StateManager secondary
 * identifier is blank decides both the tap target and which path fills the text.
 */
package com.weldatra.advodroid.assistantWidget.inbox

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.AppWidgetTarget
import com.weldatra.advodroid.R
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.activity.LauncherActivity
import com.weldatra.advodroid.analytics.tracking.AssistantAnalytics
import com.weldatra.advodroid.cache.ProgramDataCacheManager
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository
import com.weldatra.advodroid.deeplinking.DeeplinkHandler
import com.weldatra.advodroid.deeplinking.router.RouteHelper
import com.weldatra.advodroid.util.ui.PendingIntentUtil
import com.weldatra.advodroid.util.ui.UIUtil
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class AssistantInboxWidgetSmall : AppWidgetProvider() {

    /**
     * Holds the pending repository subscription; updateAppWidget clears it before adding a new
     * one, which disposes any fetch still running from an earlier call on this instance.
     */
    private val disposables = CompositeDisposable()

    @Inject
    lateinit var mAssistantRepository: AssistantRepository

    @Inject
    lateinit var mProgramDataCacheManager: ProgramDataCacheManager

    /**
     * Both injected fields must be set before any update runs, since updateAppWidget reads each of
     * them.
     */
    init {
        WeldaTraApplication.getInjectionComponent().injectAssistantInboxWidgetSmall(this)
    }

    companion object {

        /**
         * GONE removes the error view from the layout entirely instead of leaving blank space
         * where it was.
         */
        private const val hiddenVisibility = View.GONE

        /**
         * Either layout may be returned, so both must define every view id that updateAppWidget
         * and the state helpers write to.
         */
        fun createRemoteViews(context: Context): RemoteViews {
            return if (UIUtil.isDarkMode(context)) {
                RemoteViews(
                    context.packageName,
                    R.layout.assistant_inbox_widget_small_dark
                )
            } else {
                RemoteViews(
                    context.packageName,
                    R.layout.assistant_inbox_widget_small
                )
            }
        }
    }

    /**
     * Each state helper sets the title, the info text and the error visibility, so whichever runs
     * last fully decides those three views.
     */
    fun showEmptyState(remoteViews: RemoteViews, context: Context) {
        remoteViews.setTextViewText(R.id.widget_title, "")
        remoteViews.setTextViewText(R.id.widget_info, context.getString(R.string.widget_empty_text))
        remoteViews.setViewVisibility(R.id.widget_error, hiddenVisibility)
    }

    fun showLoginError(remoteViews: RemoteViews, context: Context) {
        remoteViews.setTextViewText(R.id.widget_title, "")
        remoteViews.setTextViewText(R.id.widget_info, "")
        remoteViews.setViewVisibility(R.id.widget_error, View.VISIBLE)
        remoteViews.setTextViewText(R.id.widget_error, context.getString(R.string.login_error_screen))
    }

    fun showNotLoggedIn(remoteViews: RemoteViews, context: Context) {
        remoteViews.setTextViewText(R.id.widget_title, "")
        remoteViews.setTextViewText(R.id.widget_info, "")
        remoteViews.setViewVisibility(R.id.widget_error, View.VISIBLE)
        remoteViews.setTextViewText(R.id.widget_error, context.getString(R.string.widget_not_logged_in_text))
    }

    fun updateAppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {

        // With no secondary identifier a tap opens the launcher; otherwise it deep-links to the
        // notifications center.
        val intent: Intent = if (StateManager.appStateSecondaryIdentifier.isNullOrBlank()) {
            LauncherActivity.createLaunchIntent(context)
        } else {
            DeeplinkHandler.createIntent(context, Uri.parse(RouteHelper.buildNotificationsCenterLink()))
        }

        val immutableFlag = PendingIntentUtil.getImmutableFlag()?.toInt()
        var intentFlags: Int
        if (immutableFlag != null) {
            intentFlags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                immutableFlag
        } else {
            intentFlags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        }
        intent.addFlags(intentFlags)
        intent.action = AssistantInboxWidget.ACTION_LIST_ITEM_CLICK
        val bundle = Bundle()
        bundle.putString(AssistantInboxWidget.EXTRA_LIST_ITEM_SIZE, "Small")
        // With request code 0 and FLAG_UPDATE_CURRENT, every small widget shares one PendingIntent
        // whose extras are replaced on each update; when getImmutableFlag returns null only
        // FLAG_UPDATE_CURRENT is used.
        val updateFlags = if (PendingIntentUtil.getImmutableFlag() != null) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntentUtil.getImmutableFlag()!!.toInt()
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        intent.putExtras(bundle)
        val pendingIntent: PendingIntent = PendingIntent.getActivity(context, 0, intent, updateFlags)

        val remoteViews = createRemoteViews(context)
        remoteViews.setOnClickPendingIntent(R.id.widget_root, pendingIntent)
        remoteViews.setTextViewText(R.id.widget_program_name, mProgramDataCacheManager.programName)

        // The target writes the loaded bitmap into widget_icon and updates this widget id itself
        // once Glide finishes, separately from the text update below.
        val appWidgetTarget = AppWidgetTarget(context, R.id.widget_icon, remoteViews, appWidgetId)

        // A null or blank icon URL falls back to the launcher icon; both are cropped with a
        // 15-pixel corner radius.
        if (!mProgramDataCacheManager.programIconUrl.isNullOrBlank()) {
            Glide.with(context).asBitmap()
                .load(mProgramDataCacheManager.programIconUrl)
                .transform(RoundedCorners(15))
                .into(appWidgetTarget)
        } else {
            Glide.with(context).asBitmap()
                .load(R.drawable.ic_launcher)
                .transform(RoundedCorners(15))
                .into(appWidgetTarget)
        }

        // When not logged in no fetch is made and the views are pushed at once.
        if (StateManager.appStateSecondaryIdentifier.isNullOrBlank()) {
            showNotLoggedIn(remoteViews, context)
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
        } else {
            disposables.clear()
            // retry(2) resubscribes up to twice, so the fetch is tried at most three times before
            // the error callback runs.
            disposables.add(mAssistantRepository.fetchAllCommands()
                .retry(2)
                .subscribe({ commands ->
                    if (commands != null) {
                        // Example: totalAlert 3, actionRequired 1 and important 2 give a title
                        // pluralised for 3 and info text formatted with total 3; a total of 1 or 0
                        // leaves the info line empty, and a totalAlert of 0 or null shows the
                        // empty state.
                        val notificationCount = commands.totalAlert ?: 0
                        val actionRequired = commands?.messages?.actionRequired ?: 0
                        val important = commands?.messages?.important ?: 0
                        val total = actionRequired + important
                        if (notificationCount > 0) {
                            remoteViews.setTextViewText(R.id.widget_title, context.resources.getQuantityString(R.plurals.new_notification, notificationCount, notificationCount))
                            remoteViews.setTextViewText(R.id.widget_info, if (total > 1) context.getString(R.string.more_string, total) else "")
                            remoteViews.setViewVisibility(R.id.widget_error, hiddenVisibility)
                        } else {
                            showEmptyState(remoteViews, context)
                        }
                        appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
                        AssistantAnalytics.trackWidgetSize("Small", "ADV:Widget:load")
                    }
                }, {
                    // Any error that outlasts the retries is shown as the login error text,
                    // whatever its cause.
                    showLoginError(remoteViews, context)
                    appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
                }))
        }
    }

    /**
     * Runs when the first instance of this provider is placed, not once for each instance.
     */
    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        AssistantAnalytics.trackWidgetSize("Small", "ADV:Widget:install")
    }

    /**
     * Tracks one uninstall event per call, however many ids are being removed.
     */
    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        AssistantAnalytics.trackWidgetSize("Small", "ADV:Widget:uninstall")
        super.onDeleted(context, appWidgetIds)
    }

    override fun onReceive(context: Context, intent: Intent?) {

        WeldaTraApplication.getInjectionComponent().injectAssistantInboxWidgetSmall(this)

        // ACTION_UPDATE, as sent by sendUpdateBroadcast, refreshes every placed small widget; any
        // other action goes to the base class, which dispatches the standard widget callbacks.
        if (intent?.action == AssistantInboxWidget.ACTION_UPDATE) {
            val thisWidgetIds =
                AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context, AssistantInboxWidgetSmall::class.java))
            val instance = AppWidgetManager.getInstance(context)
            onUpdate(context, instance, thisWidgetIds)
        } else {
            super.onReceive(context, intent)
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (widgetId in appWidgetIds) {
            updateAppWidget(context, appWidgetManager, widgetId)
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }
}
