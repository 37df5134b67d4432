/*
 * Holds the mutable state of one content submission in progress. update copies values in, derives
 * the progress fraction and then refreshes displayProgress through getDisplayedProgress, which
 * picks text from submissionState. The event overload passes the fields of an
 * UploadingContentEvent, by position, into the main update and returns the same instance.
 */
package com.weldatra.advodroid.submitcontent.cards.compose

import com.weldatra.advodroid.ApplicationConstants
import com.weldatra.advodroid.R
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.events.UploadingContentEvent
import com.weldatra.advodroid.submitcontent.SubmitContentType
import com.weldatra.advodroid.util.FileUtil

/**
 * Every field is a var, so update changes this instance in place instead of making a copy.
 */
data class SubmissionInProgressData(
    var totalSize: Long = 0,
    var completed: Long = 0,
    var progress: Float = 0F,
    var title: String? = null,
    var filePath: String? = null,
    var isError: Boolean = false,
    var jobTag:String = "",
    var url: String? = null,
    var submitContentType: SubmitContentType? = null,
    var description: String? = null,
    var channelIds: List<String>? = null,
    var isFinished: Boolean = false,
    var contentUris: List<String>? = null,
    var submissionState: ApplicationConstants.SubmissionState? = null,
    var isRepeatable: Boolean = false,
    var displayProgress: String = ""
) {
    /**
     * Overwrites each field with its argument, except for url and contentUris, which are kept
     * under the conditions below; progress is derived from the totalSize and completed values
     * given in the same call.
     */
    fun update(
        totalSize: Long,
        completed: Long,
        title: String?,
        filePath: String?,
        isError: Boolean,
        jobTag: String,
        url: String?,
        description: String?,
        channelIds: List<String>?,
        isFinished: Boolean,
        submissionState: ApplicationConstants.SubmissionState?,
        submitContentType: SubmitContentType?,
        isRepeatable: Boolean,
        contentUris: List<String>?
    ) {
        this.totalSize = totalSize
        this.title = title
        this.filePath = filePath
        this.isError = isError
        this.jobTag = jobTag
        // The url is only taken over while none is set yet
        if (this.url.isNullOrBlank()) {
            this.url = url
        }
        this.description = description
        this.channelIds = channelIds
        this.isFinished = isFinished
        this.submissionState = submissionState
        this.submitContentType = submitContentType
        this.isRepeatable = isRepeatable
        this.completed = completed
        // Long divided by Float gives a fraction; for example, completed 25 and totalSize 100 give
        // 0.25, while a totalSize of 0 yields NaN or Infinity.
        this.progress = completed / totalSize.toFloat()
        // A null argument keeps the previous list, so the display text still sees it.
        if (contentUris != null) {
            this.contentUris = contentUris
        }

        // This runs last because getDisplayedProgress reads submissionState, contentUris,
        // completed, totalSize and submitContentType, which must already hold their new values.
        this.displayProgress = getDisplayedProgress()
    }

    fun getDisplayedProgress(): String {
        var result: String? = ""
        when (submissionState) {
            null ->
                result = ""
            ApplicationConstants.SubmissionState.UPLOADING_IMAGE -> {
                // With one uri, completed and totalSize are shown through FileUtil.formatSize; with several
                // they are printed as plain image counts. Null contentUris leaves result null,
                // which the return turns into "".
                result = contentUris?.let {
                    // For example, three uris with completed 2 and totalSize 3 give "2 / 3
                    // images".
                    if (it.size == 1)
                        String.format(
                            "%s / %s",
                            FileUtil.formatSize(this.completed),
                            FileUtil.formatSize(this.totalSize)
                        )
                    else
                        String.format("%s / %s images", this.completed, this.totalSize)
                }
            }
            ApplicationConstants.SubmissionState.UPLOADING_VIDEO -> {
                result =
                    String.format("%s / %s", FileUtil.formatSize(this.completed), FileUtil.formatSize(this.totalSize))
            }
            ApplicationConstants.SubmissionState.SUBMITTING ->
                result = WeldaTraApplication.instance.getString(R.string.submission_state_submitting)
            ApplicationConstants.SubmissionState.COMPRESSION_VIDEO ->
                result = WeldaTraApplication.instance.getString(R.string.submission_state_compression_video)
            // Only the VIDEO type gets the video link string; any other type, including null, gets
            // the image variant.
            ApplicationConstants.SubmissionState.GETTING_LINK ->
                result =
                    if (submitContentType == SubmitContentType.VIDEO)
                        WeldaTraApplication.instance.getString(R.string.submission_state_getting_link)
                    else
                        WeldaTraApplication.instance.getString(
                            R.string.submission_state_getting_link_image,

                            )
            else ->
                result = WeldaTraApplication.instance.getString(R.string.submission_state)
        }
        return result ?: ""
    }

    /**
     * Passes the fields of the event in the order given by the inline labels, turns a null jobTag
     * into an empty string and maps attachments and mediaPaths to string lists.
     */
    fun update(event: UploadingContentEvent): SubmissionInProgressData {
        this.update(
            event.uploadId, //totalSize
            event.startTime,//completed
            event.filePath, //title
            event.caption, //filePath
            event.hidden, //isError
            event.jobTag.orEmpty(), //job tag
            event.thumbnailPath, //url
            event.title, //description
            event.attachments?.map { it.toString() }, //destination channels
            event.retryable, //is Finished
            event.state, //Submission state
            event.type, //submit content type
            event.urgent, //is repeatable
            event.mediaPaths?.map { it.toString() }, //content uris
        )

        return this
    }
}
