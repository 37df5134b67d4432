package com.weldatra.advodroid.assistantWidget.inbox

import android.appwidget.AppWidgetManager
import android.view.View
import android.widget.TextView
import com.weldatra.advodroid.R
import com.weldatra.advodroid.activity.LauncherActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.BackendServer

@RunWith(RobolectricTestRunner::class)
class AssistantInboxWidgetSmallTest {

    companion object {
        @BeforeClass @JvmStatic fun startBackend() { BackendServer.start() }
        @AfterClass @JvmStatic fun stopBackend() { BackendServer.stop() }
    }

    @Before
    fun resetBackend() = BackendServer.get().reset()

    private val app get() = RuntimeEnvironment.getApplication()

    /** Places a small widget on the home screen, as the launcher does, which runs its first update. */
    private fun placeWidget(): Int =
        shadowOf(AppWidgetManager.getInstance(app)).createWidget(AssistantInboxWidgetSmall::class.java, R.layout.assistant_inbox_widget_small)

    private fun widgetView(id: Int): View = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(id)

    @Test
    fun signedOutTheWidgetAsksToSignInAndATapOpensTheLauncher() {
        val view = widgetView(placeWidget())
        assertEquals(app.getString(R.string.widget_not_logged_in_text), view.findViewById<TextView>(R.id.widget_error)!!.text.toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.widget_error)!!.visibility)

        view.findViewById<View>(R.id.widget_root)!!.performClick()
        assertEquals(LauncherActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
