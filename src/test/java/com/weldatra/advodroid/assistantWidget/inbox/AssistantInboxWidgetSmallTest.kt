/*
 * Places the small inbox widget through Robolectric's AppWidgetManager shadow, which runs the
 * widget's first update. It counts the signed-in user's unread notifications straight from the
 * backend's store and expects the widget title to show that count. A tap on the widget's root must
 * open the notifications-center deep link through DeeplinkHandler.
 */
package com.weldatra.advodroid.assistantWidget.inbox

import android.appwidget.AppWidgetManager
import android.view.View
import android.widget.TextView
import com.weldatra.advodroid.Backend
import com.weldatra.advodroid.R
import com.weldatra.advodroid.SignedIn
import com.weldatra.advodroid.deeplinking.DeeplinkHandler
import com.weldatra.advodroid.deeplinking.router.RouteHelper
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AssistantInboxWidgetSmallTest {

    @get:Rule val backend = Backend()

    /**
     * The getter is evaluated on each use, so every read gets the current application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Places a small widget on the home screen, as the launcher does, which runs its first update. */
    private fun placeWidget(): Int =
        shadowOf(AppWidgetManager.getInstance(app)).createWidget(AssistantInboxWidgetSmall::class.java, R.layout.assistant_inbox_widget_small)

    /**
     * The widget's view is fetched again on each call, so every read shows its latest update.
     */
    private fun widgetView(id: Int): View = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(id)

    @Test
    fun anUpdateShowsTheUnreadCountFromTheBackendAndATapOpensTheNotificationsCenter() {
        SignedIn.asUser()
        val store = backend.store()
        // Unread means user 101's notifications in program 1 that are neither archived nor read; a
        // missing archived or read field counts as false, because null != true holds.
        val unread = synchronized(store) {
            store.where("notifications") { n -> n.get("user_id").asString == "101" && n.get("program").asString == "1"
                    && n.get("archived")?.asBoolean != true && n.get("read")?.asBoolean != true }.size
        }

        val id = placeWidget()
        // Polls until the title view has text, since the update fetches the count from the
        // backend.
        val title = SignedIn.waitFor("widget count") { widgetView(id).findViewById<TextView>(R.id.widget_title)!!.text.toString() }
        // The count is both the plural's quantity and its format argument; 3 unread, for example,
        // picks the "other" form filled with 3.
        assertEquals(app.resources.getQuantityString(R.plurals.new_notification, unread, unread), title)

        widgetView(id).findViewById<View>(R.id.widget_root)!!.performClick()
        // nextStartedActivity takes the Intent the widget's tap started.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(DeeplinkHandler::class.java.name, opened.component!!.className)
        // The data must equal the link RouteHelper builds for the notifications center.
        assertEquals(RouteHelper.buildNotificationsCenterLink(), opened.dataString)
    }
}
