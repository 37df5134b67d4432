/*
 * Completes the configuration step that the widget host launches when a widget is added, accepting
 * the widget at once without any user choice.
 */
package com.weldatra.advodroid.assistantWidget.inbox

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.weldatra.advodroid.R

class WidgetConfigActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_widget_config)
        handleWidgetIntent(intent)
    }

    fun handleWidgetIntent(intent: Intent) {
        val extras: Bundle? = intent.extras
        var widgetId: Int
        if (extras != null) {
            widgetId = extras
                .getInt(
                    AppWidgetManager.EXTRA_APPWIDGET_ID,
                    AppWidgetManager.INVALID_APPWIDGET_ID
                )
            // A valid id is returned to the host with RESULT_OK, and the host keeps the widget.
            if (widgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {

                //notify the widget host that config was successfull
                val resultValue = Intent()
                resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
                setResult(RESULT_OK, resultValue)
                finish()
            }
        }
        // Without extras or a valid id no result is set, so the activity finishes with the default
        // cancelled result and the host does not add the widget.
        finish()
    }
}
