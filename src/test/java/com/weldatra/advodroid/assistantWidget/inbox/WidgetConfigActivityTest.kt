/*
 * Checks how the inbox widget's configuration activity answers the home screen that places a
 * widget. Given a widget id it finishes at once with RESULT_OK and hands the same id back; without
 * an id it finishes with RESULT_CANCELED.
 */
package com.weldatra.advodroid.assistantWidget.inbox

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WidgetConfigActivityTest {

    /**
     * Starts the activity the way the launcher would. The class is set on the intent because the
     * tests build it from the action alone, and the theme is applied before setup() runs onCreate,
     * so it is in place when the layout inflates.
     */
    private fun configure(intent: Intent): WidgetConfigActivity {
        intent.setClass(RuntimeEnvironment.getApplication(), WidgetConfigActivity::class.java)
        val controller = Robolectric.buildActivity(WidgetConfigActivity::class.java, intent)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        return controller.setup().get()
    }

    @Test
    fun theHostGetsTheWidgetIdBackSoThePlacedWidgetStays() {
        // 17 is just a marker: it must come back unchanged in the result intent, and the default
        // of 0 there means it was lost.
        val activity = configure(Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 17))
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(17, shadowOf(activity).resultIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0))
    }

    @Test
    fun withoutAWidgetIdThePlacementIsCancelled() {
        // No EXTRA_APPWIDGET_ID at all, so the activity has no widget to confirm and cancels.
        val activity = configure(Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE))
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
