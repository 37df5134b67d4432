/*
 * Shows snack bars through SnackBarUtils and finds their texts in the activity's views. screen()
 * registers ActivityLifeCycleHandler before building the activity, so that a message with no
 * target can find the screen in front. The main looper is idled after each call so the posted
 * snack bar is attached before the view tree is searched.
 */
package com.weldatra.advodroid.util.ui

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.weldatra.advodroid.ActivityLifeCycleHandler
import com.weldatra.advodroid.R
import com.weldatra.advodroid.SignedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.ref.WeakReference

@RunWith(RobolectricTestRunner::class)
class SnackBarUtilsTest {

    private fun screen(): AppCompatActivity {
        // Registering before the build lets the handler see this activity's lifecycle callbacks
        // and record it as the current activity.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(ActivityLifeCycleHandler())
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup() so it is in place when the activity creates its views;
        // Material's Snackbar needs a MaterialComponents-style theme.
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        return controller.setup().get()
    }

    /**
     * Returns the first TextView under the view whose text is exactly the given string, or null if
     * none.
     */
    private fun findText(view: View, text: String) = SignedIn.views(view).filterIsInstance<TextView>().firstOrNull { it.text.toString() == text }

    @Test
    fun aMessageWithoutATargetShowsOnTheScreenInFront() {
        val activity = screen()
        SnackBarUtils.showSnackBar(R.string.network_offline)
        // Runs the work queued on the main looper, which includes showing the snack bar.
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(findText(activity.window.decorView, activity.getString(R.string.network_offline)))
    }

    @Test
    fun theRetryActionRunsTheRetry() {
        val activity = screen()
        var retried = false
        // The weak reference leaves the activity free to be collected.
        SnackBarUtils.showRetrySnackBar(WeakReference(activity)) { retried = true }
        shadowOf(Looper.getMainLooper()).idle()
        val retry = findText(activity.window.decorView, activity.getString(R.string.retry))
        assertNotNull(retry)
        retry!!.performClick()
        assertTrue(retried)
        // The handler's current activity is the one the snack bar was shown on.
        assertEquals(activity, ActivityLifeCycleHandler.currentActivity)
    }
}
