/*
 * Picks the submission handler for the submit-content screen from the launching intent. An intent
 * without a MIME type is routed by its "submit_content_type" extra. An intent with a MIME type is
 * routed by that type's prefix. It returns null only for a MIME type it does not handle, so
 * callers must check for null.
 */
package com.weldatra.advodroid.submitcontent

import android.content.Intent
import com.weldatra.advodroid.databinding.SubmitContentNewViewModel
import com.weldatra.advodroid.submitcontent.handler.ArticleSubmissionHandler
import com.weldatra.advodroid.submitcontent.handler.BaseSubmissionHandler
import com.weldatra.advodroid.submitcontent.handler.ImageSubmissionHandler
import com.weldatra.advodroid.submitcontent.handler.LinkSubmissionHandler
import com.weldatra.advodroid.submitcontent.handler.NoteSubmissionHandler
import com.weldatra.advodroid.submitcontent.handler.VideoSubmissionHandler

class SubmissionHandlerFactory {
    companion object {
        fun createHandler(
            activity: SubmitContentActivity,
            model: SubmitContentNewViewModel?,
            intent: Intent?,
        ): BaseSubmissionHandler? {
            val intentMimeType = intent?.type
            // A null intent also lands here. A missing or unlisted extra then falls through to the
            // image handler.
            if (intentMimeType == null) {
                // A non-null extra of any other type makes this cast throw.
                val submitContentType = intent?.getSerializableExtra("submit_content_type") as SubmitContentType?
                return when (submitContentType) {
                    SubmitContentType.VIDEO -> VideoSubmissionHandler(activity, model)
                    SubmitContentType.NOTE -> NoteSubmissionHandler(activity, model)
                    SubmitContentType.ARTICLE -> ArticleSubmissionHandler(activity, model)
                    SubmitContentType.LINK -> LinkSubmissionHandler(activity, model)
                    else -> ImageSubmissionHandler(activity, model)
                }
            } else {
                // Matches on prefix only: "text/plain" goes to the link handler and "image/jpeg"
                // to the image handler, while "application/pdf" gives null.
                return when {
                    intentMimeType.startsWith("text/") -> {
                        LinkSubmissionHandler(activity, model)
                    }
                    intentMimeType.startsWith("image/") -> {
                        ImageSubmissionHandler(activity, model)
                    }
                    intentMimeType.startsWith("video/") -> {
                        VideoSubmissionHandler(activity, model)
                    }
                    else -> null
                }
            }
        }
    }
}
