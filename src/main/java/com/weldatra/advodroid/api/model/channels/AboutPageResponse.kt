/*
 * Envelope that holds one AboutPage in data, which can be null.
 */
package com.weldatra.advodroid.api.model.channels

data class AboutPageResponse(
    val data: AboutPage?,
)
