/*
 * A function object that returns true for any feed failing its isValidFeedObject check.
 */
package com.weldatra.advodroid.util.feed

import com.weldatra.advodroid.api.model.feed.Feed

object InvalidFeedFilter : (Feed) -> Boolean {
    override fun invoke(feed: Feed): Boolean {
        return !feed.isValidFeedObject()
    }
}
