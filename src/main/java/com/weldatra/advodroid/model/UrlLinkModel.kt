package com.weldatra.advodroid.model

/**
 * A link the user typed in to submit.
 */
class UrlLinkModel(val url: String?)
