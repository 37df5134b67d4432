/*
 * Mutable holder of the publish-setting flags for one submission. Every flag starts false and
 * contentType starts as UNKNOWN, so callers must set each value they rely on.
 */
package com.weldatra.advodroid.submitcontent.model

import com.weldatra.advodroid.submitcontent.SubmitContentType

/**
 * Model class for publish settings.
 * */
class SubmissionPublishSettingsModel {
    var commentable: Boolean = false
    var translatable: Boolean = false
    var shareable: Boolean = false
    var editingDraft: Boolean = false
    var canPublish: Boolean = false
    var canEditSettings: Boolean = false
    var shareOptionEnabled: Boolean = false
    var translateOptionEnabled: Boolean = false
    var commentOptionEnabled: Boolean = false
    var publishEnabled: Boolean = false
    var saveDraftEnabled: Boolean = false
    var contentType: SubmitContentType = SubmitContentType.UNKNOWN
}
