package com.weldatra.advodroid.analytics

import com.weldatra.advodroid.mediaPicker.analytics.MediaPickerAnalyticsProvider

/**
 * Maps media picker actions onto behavior analytics events; the sticker and effects events carry
 * the Submit page and Image tab.
 */
class MediaPickerAnalytics : MediaPickerAnalyticsProvider {
    override fun trackStickerTap(libraryId: String) {
        BehaviorAnalytics.newBuilder()
            .put("Page", "Submit")
            .put("Tab", "Image")
            .put("Identifier", libraryId)
            .track("ADV:Sticker:tap")
    }

    override fun trackCropDone() {
        BehaviorAnalytics.trackSimpleEvent("ADV:Submit:AddPhoto:SelectAulbum:Crop:Done:tap")
    }

    override fun trackAddEffectsTap() {
        BehaviorAnalytics.newBuilder()
            .put("Page", "Submit")
            .put("Tab", "Image")
            .track("ADV:AddEffects:tap")
    }
}
