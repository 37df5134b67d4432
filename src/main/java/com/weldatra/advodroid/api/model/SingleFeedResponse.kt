/*
 * Holds the single Feed from a response, with data null when absent.
 */
package com.weldatra.advodroid.api.model

import com.weldatra.advodroid.api.model.feed.Feed

data class SingleFeedResponse(val data: Feed?)
