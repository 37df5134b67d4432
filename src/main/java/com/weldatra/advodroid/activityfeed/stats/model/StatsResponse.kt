package com.weldatra.advodroid.activityfeed.stats.model

import com.google.gson.annotations.SerializedName

/**
 * A post's statistics as the server sends them: one entry per figure (views, likes, shares...).
 */
data class StatsResponse(
    @SerializedName("stats") val stats: List<Stats>?
)
