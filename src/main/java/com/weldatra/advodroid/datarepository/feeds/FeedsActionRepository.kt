/*
 * Declares the actions available on a single feed item. Lookup and translation return the feed as
 * a Single. Acknowledge, share, edit, like, bookmark and viewed return a Completable that finishes
 * when the action completes.
 */
package com.weldatra.advodroid.datarepository.feeds

import com.weldatra.advodroid.api.model.feed.Feed
import io.reactivex.Completable
import io.reactivex.Single

interface FeedsActionRepository {

    fun loadTranslatedFeed(feedId: String, shouldTranslate: Boolean): Single<Feed>

    fun acknowledgeFeed(feed: Feed): Completable

    fun shareFeed(feedId: String, attachment_base64: String?): Completable

    fun editFeed(feed: Feed): Completable

    fun likeFeed(
        feedItemId: String,
        isLiked: Boolean,
        feedItem: Feed
    ): Completable

    fun getFeedById(feedItemId: String): Single<Feed>

    fun bookmarkFeed(
        feedItemId: String,
        shouldBookmark: Boolean,
        feed: Feed
    ): Completable

    fun markContentViewed(feedId: String): Completable
}
