/*
 * Mutable record of one content upload, passed as an event. It holds the upload's type, state, job
 * tag, paths, caption, text and flags. Each constructor fills only its own subset of fields, and
 * every field it skips keeps its default of null, 0 or false. For example, the text and retry
 * constructors leave uploadId and startTime at 0. Since all fields are var, callers may also set
 * any of them afterwards.
 */
package com.weldatra.advodroid.events

import com.weldatra.advodroid.ApplicationConstants
import com.weldatra.advodroid.submitcontent.SubmitContentType
import org.apache.commons.lang3.StringUtils

class UploadingContentEvent {

    var type: SubmitContentType? = null
    var startTime: Long = 0
    var uploadId: Long = 0
    var filePath: String? = null
    var caption: String? = null
    var text: String? = null
    var jobTag: String? = null
    var title: String? = null
    var state: ApplicationConstants.SubmissionState? = null
    var hidden: Boolean = false
    var urgent: Boolean = false
    var retryable: Boolean = false
     var attachments: List<*>? = null

    var thumbnailPath: String? = null
    var mediaPaths: List<*>? = null

    /**
     * True only when text is non-null and holds at least one non-whitespace character, so null, ""
     * and "  " all give false.
     */
    fun hasText(): Boolean {
        return StringUtils.isNotBlank(text)
    }

    /**
     * Fullest id-based form: it sets uploadId and startTime and, unlike the next two, mediaPaths;
     * hidden, urgent, retryable and text keep their defaults.
     */
    constructor(
        uid: Long,
        startTime: Long,
        thumbnailPath: String?,
        mediaPaths: List<*>?,
        caption: String?,
        jobTag: String,
        state: ApplicationConstants.SubmissionState?,
        type: SubmitContentType?
    ) {
        this.uploadId = uid
        this.startTime = startTime
        // The thumbnailPath argument is stored in filePath, leaving the thumbnailPath field null.
        this.filePath = thumbnailPath
        this.jobTag = jobTag
        this.state = state
        this.caption = caption
        this.type = type
        this.mediaPaths = mediaPaths
    }

    /**
     * Same as above minus mediaPaths, which stays null.
     */
    constructor(
        uid: Long,
        startTime: Long,
        thumbnailPath: String?,
        caption: String?,
        jobTag: String,
        state: ApplicationConstants.SubmissionState?,
        type: SubmitContentType?
    ) {
        this.uploadId = uid
        this.startTime = startTime
        this.filePath = thumbnailPath
        this.jobTag = jobTag
        this.state = state
        this.caption = caption
        this.type = type
    }

    /**
     * Same again without caption, which stays null.
     */
    constructor(
        uid: Long,
        startTime: Long,
        thumbnailPath: String?,
        jobTag: String,
        state: ApplicationConstants.SubmissionState?,
        type: SubmitContentType?
    ) {
        this.uploadId = uid
        this.startTime = startTime
        this.filePath = thumbnailPath
        this.jobTag = jobTag
        this.state = state
        this.type = type
    }

    /**
     * Text-based form with no uploadId or startTime, so both stay 0; thumbnailPath again lands in
     * filePath.
     */
    constructor(
        hidden: Boolean,
        text: String?,
        jobTag: String,
        thumbnailPath: String?,
        caption: String?,
        state: ApplicationConstants.SubmissionState?,
        type: SubmitContentType?
    ) {
        this.hidden = hidden
        this.text = text
        this.jobTag = jobTag
        this.filePath = thumbnailPath
        this.caption = caption
        this.state = state
        this.type = type
    }

    /**
     * The url argument goes to filePath while thumbnailPath keeps its own field; this is the only
     * constructor that sets urgent, title and attachments.
     */
    constructor(
        hidden: Boolean,
        text: String?,
        urgent: Boolean,
        jobTag: String,
        thumbnailPath: String?,
        caption: String?,
        url: String?,
        title: String?,
        attachments: List<*>?,
        state: ApplicationConstants.SubmissionState?,
        type: SubmitContentType?
    ) {
        this.hidden = hidden
        this.text = text
        this.urgent = urgent
        this.state = state
        this.jobTag = jobTag

        this.thumbnailPath = thumbnailPath
        this.caption = caption
        this.filePath = url
        this.title = title

        this.attachments = attachments
        this.state = state
        this.type = type
    }

    /**
     * Minimal form: only retryable, jobTag and type are set, and every other field keeps its
     * default.
     */
    constructor(retryable: Boolean, jobTag: String, type: SubmitContentType?) {
        this.retryable = retryable
        this.jobTag = jobTag
        this.type = type
    }

    /**
     * Like the url constructor above, this one writes thumbnailPath rather than filePath.
     */
    constructor(retryable: Boolean, jobTag: String, type: SubmitContentType?, thumbnailPath: String?, caption: String?) {
        this.retryable = retryable
        this.jobTag = jobTag
        this.type = type
        this.thumbnailPath = thumbnailPath
        this.caption = caption
    }
}
