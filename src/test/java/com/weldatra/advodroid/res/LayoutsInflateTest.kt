/*
 * Inflates the app's View-based layouts in the app theme and checks that each id the code looks up
 * resolves to a view of the expected type. Remote view layouts are applied the way a RemoteViews
 * host applies them. inflate builds a layout against a throwaway FrameLayout parent, and has
 * asserts a lookup by id, naming the id by its entry name on failure. A missing id and a wrong
 * type both fail, since isInstance is false for null.
 */
package com.weldatra.advodroid.res

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RemoteViews
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.weldatra.advodroid.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The View code's layouts inflate in the app theme with the views, of the types, that the code looks up. */
@RunWith(RobolectricTestRunner::class)
class LayoutsInflateTest {
    /**
     * AppTheme wrapper so theme attributes referenced by the layouts resolve during inflation.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    /**
     * The parent supplies layout params only; the view is not attached.
     */
    private fun inflate(layout: Int): View = LayoutInflater.from(context).inflate(layout, FrameLayout(context), false)

    /**
     * Extension on the inflated root, so every check searches that root's tree.
     */
    private fun View.has(id: Int, type: Class<*>) =
        assertTrue(resources.getResourceEntryName(id), type.isInstance(findViewById<View>(id)))

    @Test
    fun screensAndDialogsHaveTheViewsTheirCodeLooksUp() {
        inflate(R.layout.activity_webview).apply {
            has(R.id.toolbar, Toolbar::class.java); has(R.id.progressBar, ProgressBar::class.java); has(R.id.webview, WebView::class.java)
        }
        // The View type here checks only that the loading id exists.
        inflate(R.layout.activity_welcome).apply { has(R.id.webview, WebView::class.java); has(R.id.loading, View::class.java) }
        inflate(R.layout.alert_search_in_list).apply {
            has(R.id.alert_search_et, SearchView::class.java); has(R.id.alert_list_search, RecyclerView::class.java)
        }
        inflate(R.layout.item_profile_search).apply {
            has(R.id.searchValue, AppCompatTextView::class.java); has(R.id.searchDescription, AppCompatTextView::class.java)
        }
        inflate(R.layout.dialog_checkbox_view).has(R.id.checkBox, AppCompatCheckBox::class.java)
        // The cast also checks the root type; a different root throws ClassCastException.
        val example = inflate(R.layout.command_examples_item_view) as LinearLayout
        example.has(R.id.examples_item_text, TextView::class.java); example.has(R.id.examples_item_image, ImageView::class.java)
        // These two layouts are checked only by their root type.
        assertTrue(inflate(R.layout.item_assistant_chip) is Chip)
        assertTrue(inflate(R.layout.question_item_spinner) is TextView)
    }

    @Test
    fun remoteViewLayoutsApplyAsRemoteViews() {
        val app = RuntimeEnvironment.getApplication()
        val parent = FrameLayout(app)
        // apply inflates the layout as a RemoteViews host would, so any view class RemoteViews
        // refuses fails here.
        val tabs = RemoteViews(app.packageName, R.layout.remote_view).apply(app, parent)
        for (id in intArrayOf(R.id.like_container, R.id.comments_container, R.id.bookmark_icon, R.id.share_icon,
                R.id.overflow_icon, R.id.acknowledge_custom_tabs_layout, R.id.approve_custom_tabs_btn_reject,
                R.id.approve_custom_tabs_btn_approve, R.id.status_text, R.id.acknowledge_label_title)) {
            tabs.has(id, View::class.java)
        }
        // The light and dark widget layouts must both carry the same ids with the same types.
        for (layout in intArrayOf(R.layout.assistant_inbox_widget_small, R.layout.assistant_inbox_widget_small_dark)) {
            val widget = RemoteViews(app.packageName, layout).apply(app, parent) as ViewGroup
            widget.has(R.id.widget_icon, ImageView::class.java)
            for (id in intArrayOf(R.id.widget_title, R.id.widget_info, R.id.widget_error, R.id.widget_program_name)) {
                widget.has(id, TextView::class.java)
            }
        }
    }
}
