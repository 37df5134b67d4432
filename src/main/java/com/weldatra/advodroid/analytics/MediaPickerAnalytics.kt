package com.weldatra.advodroid.analytics

import com.weldatra.advodroid.mediaPicker.analytics.MediaPickerAnalyticsProvider

/**
 * Maps media picker events onto behavior analytics events: a picked sticker, a finished crop, and
 * closing the effects; the sticker and effects events carry the Submit page and Image tab.
 */
class MediaPickerAnalytics : MediaPickerAnalyticsProvider {
    override fun onPickerEvent(libraryId: String) {
        BehaviorAnalytics.newBuilder()
            .addProperty("Page", "Submit")
            .addProperty("Tab", "Image")
            .addProperty("Identifier", libraryId)
            .track("ADV:Sticker:tap")
    }

    override fun onOpen() {
        BehaviorAnalytics.trackSimpleEvent("ADV:Submit:AddPhoto:SelectAulbum:Crop:Done:tap")
    }

    override fun onClose() {
        BehaviorAnalytics.newBuilder()
            .addProperty("Page", "Submit")
            .addProperty("Tab", "Image")
            .track("ADV:AddEffects:tap")
    }
}
