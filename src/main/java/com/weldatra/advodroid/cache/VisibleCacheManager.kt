/*
 * Keeps the feed id shown at each location string in a map whose single operations are
 * synchronized, so putFeed and removeLocation can run from different threads.
 */
package com.weldatra.advodroid.cache

import java.util.Collections
import java.util.HashMap

import org.apache.commons.lang3.StringUtils

class VisibleCacheManager {
    // Cache the current visible feeds by location
    private val feedsByLocation = Collections.synchronizedMap(HashMap<String, String>())

    fun clearDefaultLocations() {
        removeLocation("home")
        removeLocation("channel_explore")
        removeLocation("recent_activity")
        removeLocation("bookmarks")
    }

    fun removeLocation(location: String) {
        feedsByLocation.remove(location)
    }

    fun putFeed(location: String, feedId: String) {
        // An empty or whitespace-only id clears the entry instead of being stored, e.g.
        // putFeed("home", " ") removes "home".
        if (StringUtils.isBlank(feedId)) {
            removeLocation(location)
        } else {
            feedsByLocation[location] = feedId
        }
    }
}
