package com.weldatra.advodroid.submitcontent.model

import com.weldatra.advodroid.submitcontent.SubmitContentType

/**
 * Model class for publish settings.
 * */
class SubmissionPublishSettingsModel {
    /**
     * Every flag starts false and the content type starts UNKNOWN until it is filled in.
     */
    var visible: Boolean = false
    var notifyFollowers: Boolean = false
    var draft: Boolean = false
    var pinned: Boolean = false
    var commentsEnabled: Boolean = false
    var featured: Boolean = false
    var requiresApproval: Boolean = false
    var allowSharing: Boolean = false
    var hidden: Boolean = false
    var sendEmail: Boolean = false
    var archived: Boolean = false
    /**
     * UNKNOWN means no type has been set yet.
     */
    var contentType: SubmitContentType = SubmitContentType.UNKNOWN
}
