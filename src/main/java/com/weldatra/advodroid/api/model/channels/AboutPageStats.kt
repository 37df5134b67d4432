/*
 * Topic statistics: four nullable Int counts and two strings, with only created mutable.
 */
package com.weldatra.advodroid.api.model.channels

data class AboutPageStats(
    var created: String?,
    val posts_count: Int?,
    val last_updated: String?,
    val posts_per_week: Int?,
    val follower_count: Int?,
    val contributor_count: Int?,
)
