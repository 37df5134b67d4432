package com.weldatra.advodroid.mediaPicker.internal.ui

/**
 * Preview of the items already picked for a submission.
 */
class SelectedPreviewActivity : BasePreviewActivity()
