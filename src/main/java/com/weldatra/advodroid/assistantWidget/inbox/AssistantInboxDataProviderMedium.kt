/*
 * Reuses all loading and row logic; only the widget told of the data state and the size put on
 * each tap differ.
 */
package com.weldatra.advodroid.assistantWidget.inbox

import android.content.Context
import android.content.Intent

/**
 * Serves the inbox items to the medium list widget.
 */
class AssistantInboxDataProviderMedium(context: Context, intent: Intent) : AssistantInboxDataProvider(context, intent) {
    override val widgetClass: Class<*> = AssistantInboxWidgetMedium::class.java
    override val widgetSize: String = "Medium"
}
