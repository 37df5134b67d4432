/*
 * Turns a feed into message text from its string form, run through trimIndent.
 */
package com.weldatra.advodroid.util.feed

import com.weldatra.advodroid.api.model.feed.Feed

object InvalidFeedText : (Feed) -> String {
    override fun invoke(feed: Feed): String {
        return "$feed ".trimIndent()
    }
}
