/*
 * Builds one ContentPicker for a SubmitContentType and wires it to the caller's message handler,
 * processor and context. The factory keeps no state, so each call constructs a new picker.
 */
package com.weldatra.advodroid.submitcontent.contentPicker

import android.content.Context
import com.weldatra.advodroid.submitcontent.SubmitContentType
import com.weldatra.advodroid.submitcontent.process.ContentPickerProcessor
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Makes the picker for a content type: videos get a video picker, everything else an image one.
 */
@Singleton
class ContentPickerFactory @Inject constructor() {

    fun createContentPicker(
        contentType: SubmitContentType,
        messageHandler: MessageHandler,
        processor: ContentPickerProcessor,
        context: Context
    ): ContentPicker {
        return if (contentType == SubmitContentType.VIDEO) {
            VideoContentPicker(messageHandler, processor, context)
        } else {
            // Only the image picker is given contentType, so it alone sees which non-video type
            // was asked for.
            ImageContentPicker(messageHandler, processor, context, contentType)
        }
    }
}
