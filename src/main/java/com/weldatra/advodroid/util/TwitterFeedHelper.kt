package com.weldatra.advodroid.util

import android.text.TextUtils

import com.weldatra.advodroid.api.model.feed.Feed

object TwitterFeedHelper {

    /**
     * Helper function which gets tags for automated sharing to twitter.
     *
     * @param feedItem The feed Item whose share tags we want to get.
     * @return a fully formed tag to automatically share on twitter. Will return an empty string if no tags are present.
     */
    fun getHashtag(feedItem: Feed): String = if (TextUtils.isEmpty(feedItem.defaultHashtag)) {
        ""
    } else {
        "#${feedItem.defaultHashtag}"
    }

    /**
     * Helper function which gets the text a block would share on twitter.
     *
     * @param feedItem The feed Item whose share tags we want to get.
     * @return a block text concatenated with it's shares tag.
     */
    fun getTextWithHashtag(feedItem: Feed): String {
        // If there is no hashtag, the result keeps a trailing space, for example "Hi ".
        return "${feedItem.textToShare} ${getHashtag(feedItem)}"
    }

    /**
     * Helper function which gets the text a block would share on twitter if it were a retweet.
     *
     * @param feedItem The feed Item we want to retweet.
     * @return a tweet-formatted retweet with the text and share tags, and source info.
     */
    fun getRetweetText(feedItem: Feed): String {
        val prefix = "RT"
        // An empty source name leaves out the mention, so the result begins "RT " directly.
        val at = if (TextUtils.isEmpty(feedItem.sourceName)) "" else " @${feedItem.sourceName}"
        val text = feedItem.textToShare
        val hashtag = getHashtag(feedItem)

        // Unlike getTextWithHashtag, there is no space before the hashtag. Example: text "Hi",
        // source "abc" and tag "x" give "RT @abc Hi#x".
        return "$prefix$at $text$hashtag"
    }

    /**
     * Helper function which gets the text which should be shared on twitter with a given feedItem.
     *
     * @param feedItem The feed Item which we want to share.
     * @return a string that could be tagged onto a tweet to share this item
     */
    fun getShareText(feedItem: Feed): String {
        // With empty text only the hashtag is returned, which may be "". Twitter-sourced items are
        // formatted as retweets.
        return when {
            !TextUtils.isEmpty(feedItem.textToShare) -> if (TwitterFeedHelper.isTwitterSource(feedItem)) {
                TwitterFeedHelper.getRetweetText(feedItem)
            } else {
                TwitterFeedHelper.getTextWithHashtag(feedItem)
            }
            else -> TwitterFeedHelper.getHashtag(feedItem)
        }
    }

    /**
     * Checks whether the feed item's source type is twitter.
     */
    fun isTwitterSource(feedItem: Feed): Boolean {
        val sourceType = feedItem.sourceType
        // The match is exact and case-sensitive, so "Twitter" is not treated as a Twitter source.
        return sourceType == "twitter"
    }

}
