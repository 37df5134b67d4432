/*
 * Only widgetSize differs, and ACTION_UPDATE here refreshes only medium instances.
 */
package com.weldatra.advodroid.assistantWidget.inbox

/**
 * The medium inbox list widget; AssistantWidgetService gives it AssistantInboxDataProviderMedium.
 */
class AssistantInboxWidgetMedium : AssistantInboxWidget() {
    override val widgetSize: String = "Medium"
}
