/*
 * Event reporting the scroll direction and whether the feed is at its top.
 */
package com.weldatra.advodroid.events

class FeedScrollEvent(val isScrollingDown: Boolean, val isAtTop: Boolean)
