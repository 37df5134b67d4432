/*
 * Each entry carries one SetIntent factory taking the target app's PackageInfo and the post.
 * createShareIntent only runs that factory, and canShare lets callers check up front whether an
 * entry can take a given post.
 */
package com.weldatra.advodroid.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import com.weldatra.advodroid.api.model.feed.Feed

/**
 * An app a post can be shared to, with the kind of share intent that app takes.
 */
enum class SocialApp(private val build: (PackageInfo, Feed) -> Intent?) {
    /**
     * Entries that name the same factory build the same kind of intent, told apart only by the
     * PackageInfo passed in.
     */
    CHATTER(SetIntent::createTextWithHashtagIntent),
    YAMMER(SetIntent::createTextWithHashtagIntent),
    BUFFER(SetIntent::createTextWithShortUrlIntent),
    EVERNOTE(SetIntent::createTextWithSourceUrlIntent),
    FACEBOOK(SetIntent::createShortUrlIntent),
    GOOGLE_PLUS(SetIntent::createTextWithShortUrlIntent),
    LINKED_IN(SetIntent::createTextWithShortUrlIntent),
    MESSAGE(SetIntent::createTextWithShortUrlIntent),
    PINTEREST(SetIntent::createImageWithTextIntent),
    POCKET(SetIntent::createOriginalUrlIntent),
    TWITTER(SetIntent::createTwitterShareIntent),
    INSTAGRAM(SetIntent::createImageShareIntent),
    GMAIL(SetIntent::createTextWithShortUrlIntent),
    WHATSAPP(SetIntent::createTextWithShortUrlIntent);

    /** The intent that shares the post to this app, or null when the post has nothing it can take. */
    fun createShareIntent(context: Context, info: PackageInfo, feed: Feed): Intent? = build(info, feed)

    /** Whether the post has what this app takes: an image for the image-only apps, any post otherwise. */
    fun canShare(feed: Feed): Boolean = when (this) {
        // A null, empty or whitespace-only url all mean this entry can't share the post.
        INSTAGRAM -> !feed.backgroundImageUrl.isNullOrBlank()
        // This entry tests backgroundImageUri instead, under the same blank rules.
        PINTEREST -> !feed.backgroundImageUri.isNullOrBlank()
        else -> true
    }
}
