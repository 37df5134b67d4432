/*
 * Process-wide singleton map of arbitrary values keyed by string, with no eviction.
 */
package com.weldatra.advodroid.cache

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FeedsCacheManager @Inject constructor() {
    val feedsCache: HashMap<String, Any> = HashMap()
}
