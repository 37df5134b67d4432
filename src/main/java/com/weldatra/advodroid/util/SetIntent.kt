package com.weldatra.advodroid.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.provider.Telephony
import android.text.Html
import android.text.SpannableStringBuilder

import com.weldatra.advodroid.R
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.imageloading.GlideLoader
import com.weldatra.advodroid.util.ui.UIUtil

import java.io.File
import java.util.UUID

import org.apache.commons.lang3.StringUtils

object SetIntent {

    /**
     * Create the primary intent for sharing.
     * Used to share information about the feed to other apps.
     *
     * @return the intent
     */
    @JvmStatic
    fun buildShareIntent(context: Context, packageName: String?, feedItem: Feed): Intent {
        // The channel name shown in the share footer is read from the cached user role, and the
        // link target is the cached program URL.
        val channelName = CacheManager
            .instance.userRole
        val channelUrl = CacheManager.instance.programDataCacheManager.rootUrl
        val fromLink = "<a href=\"$channelUrl\">${channelName}</a>"
        // Only this footer is parsed as HTML, so the link survives as a clickable span when it is
        // appended to the body.
        val viaWeldatra = Html.fromHtml(context.getString(R.string.share_via, fromLink))
        var subject: String? = null
        val shareBody = SpannableStringBuilder()

        val shareIntent = Intent(Intent.ACTION_SEND, null)
        shareIntent.type = "text/plain"

        // If the text is blank and there is no valid image URL, neither branch runs: the subject
        // stays null and the body is empty.
        when {
            // Text takes priority over the image, so an item with both is shared as text.
            feedItem.textToShare.isNotBlank() -> {
                subject = feedItem.textToShare
                shareBody.append(feedItem.textToShare)

                if (feedItem.defaultHashtag?.isNotBlank() == true)
                    shareBody.append(", ").append("#").append(feedItem.defaultHashtag)
                if (feedItem.shortUrl?.isNotBlank() == true)
                    shareBody.append("\n").append(feedItem.shortUrl)
                shareBody.append("\n").append(viaWeldatra)

            }
            !feedItem.backgroundImageUrl.isNullOrBlank() && Util.isValidUrl(feedItem.backgroundImageUrl) -> {
                subject = context.getString(R.string.image_subject, feedItem.sourceName)
                shareBody.append(feedItem.backgroundImageUrl)
                if (feedItem.defaultHashtag?.isNullOrBlank() == false)
                    shareBody.append(" ").append("#").append(feedItem.defaultHashtag)
                shareBody.append("\n").append(viaWeldatra)
            }
        }

        shareIntent.run {
            putExtra(Intent.EXTRA_SUBJECT, subject)
            // The body is passed as a SpannableStringBuilder rather than a String, so the footer
            // link markup is kept.
            putExtra(Intent.EXTRA_TEXT, shareBody)
            // A null package name leaves the intent unrestricted, so the system chooser decides
            // the target.
            `package` = packageName
        }
        return shareIntent
    }

    /**
     * Detects whether user selected 3rd part app other than facebook, gmail or SMS in the share dialog
     *
     * @param sharePackageName package name of the selected app
     * @return true if user chose 3rd party app other than face book, gmail or SMS
     */

    fun isOtherShareTarget(sharePackageName: String?): Boolean {
        // A blank or null package is not treated as a third-party target.
        if (StringUtils.isEmpty(sharePackageName)) {
            return false
        }
        val facebookPackageName = WeldaTraApplication.getInstance().getString(R.string.facebook_package_name)
        if (facebookPackageName.contentEquals(sharePackageName)) {
            return false
        }
        val gmailPackageName = WeldaTraApplication.getInstance().getString(R.string.gmail_package_name)
        if (gmailPackageName.contentEquals(sharePackageName)) {
            return false
        }
        val defaultSmsPackageName = Telephony.Sms.getDefaultSmsPackage(WeldaTraApplication.getInstance())
        // If there is no default SMS app, the default package is null and the result depends on
        // how contentEquals compares against null.
        return !defaultSmsPackageName.contentEquals(sharePackageName)
    }

    /* Helper functions which return different kinds of intents depending on the target application */

    /**
     * Adds the default hashtag text to be appended to postItem text for
     * various target applications.
     *
     * @param feedItem feed item whose hashtag is used
     * @return the hashtag text prefixed with a space, or an empty string if there is no hashtag.
     */

    fun getHashtagSuffix(feedItem: Feed): String =
        if (feedItem.defaultHashtag?.isNotBlank() == true) " #${feedItem.defaultHashtag}" else ""

    /**
     * Creates the intent to share an image item.
     * Loads the background image at screen size and saves it to a file; the image is attached
     * only for targets other than Facebook, gmail, SMS.
     *
     * @param info     is used to target the selected result app and is used in creating the intent
     * @param feedItem feed item used for creating the intent
     * @return the intent containing the image background to share along with default hash tag
     * null, if the image could not be created
     */

    fun createImageShareIntent(info: PackageInfo, feedItem: Feed): Intent? {
        try {
            val rootContext = WeldaTraApplication.getInstance()

            // A random UUID file name keeps repeated shares from overwriting an earlier file that
            // another app may still be reading.
            val savedFile = UIUtil.createImageFile(rootContext, UUID.randomUUID().toString())
            // The image is fetched synchronously with get(), so this must not run on the main
            // thread. Any load failure is caught below and returns null.
            val bitmap = GlideLoader.requestThumbnail(WeldaTraApplication.getInstance(), feedItem.backgroundImageUrl)
                .submit(UIUtil.getScreenWidth(WeldaTraApplication.getInstance()).toInt(),
                    UIUtil.getScreenHeight(WeldaTraApplication.getInstance()).toInt()).get()!!

            UIUtil.saveBitmapToFile(bitmap, savedFile)
            // The intent is built only when the file was written. Otherwise the method falls
            // through and returns null.
            if (savedFile.exists()) {
                val screenshotUri = Util.getFileUri(savedFile)
                val shareIntent = Intent(Intent.ACTION_SEND, null)
                val packageName = info.packageName
                // For Facebook, Gmail and the default SMS app no stream is attached and the type
                // stays unset, so the intent carries at most the hashtag text.
                if (SetIntent.isOtherShareTarget(packageName)) {
                    shareIntent.type = "image/*"
                    shareIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri)
                    // The read grant lets the receiving app open the file URI.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                if (feedItem.defaultHashtag?.isNotBlank() == true)
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "#${feedItem.defaultHashtag}")

                shareIntent.`package` = info.packageName
                return shareIntent
            }
        } catch (e: Exception) {
        }
        return null
    }

    /**
     * Creates the intent to share 'text + hashtag + short URL'
     *
     * @param info     is used to target the selected result app and is used in creating the intent
     * @param feedItem feed item used for creating the intent
     * @return the intent containing text and short URL to be attached along with targeted app
     */

    fun createTextWithShortUrlIntent(info: PackageInfo, feedItem: Feed): Intent =
        createPlainTextIntent(info,
            feedItem.textToShare + getHashtagSuffix(feedItem) + " " + feedItem.shortUrl)

    /**
     * Creates the intent to share 'text + source URL + hashtag'
     *
     * @param info     is used to target the selected result app and is used in creating the intent
     * @param feedItem feed item used for creating the intent
     * @return the intent containing text and source URL
     */

    fun createTextWithSourceUrlIntent(info: PackageInfo, feedItem: Feed): Intent =
        createPlainTextIntent(info,
            feedItem.textToShare + " " + feedItem.sourceUrl + getHashtagSuffix(feedItem))

    fun createImageWithTextIntent(info: PackageInfo, feedItem: Feed): Intent? {
        // A blank or null URI gives null, so callers must handle that case.
        if (feedItem.backgroundImageUri?.isNotBlank() == true) {
            val text = feedItem.textToShare + " " + feedItem.shortUrl + getHashtagSuffix(feedItem)
            val bmpUri = Uri.parse(feedItem.backgroundImageUri)
            return Intent(Intent.ACTION_SEND, null).apply {
                // No read-permission flag is added here, unlike the other image intents.
                type = "image/*"
                putExtra(Intent.EXTRA_STREAM, bmpUri)
                putExtra(Intent.EXTRA_TEXT, text)
                `package` = info.packageName
            }
        }
        return null
    }

    /**
     * Creates the intent to share 'text + short URL + hashtag'
     *
     * @param info     is used to target the selected result app and is used in creating the intent
     * @param feedItem feed item used for creating the intent
     * @return the intent containing text and short URL along with hashtag
     */

    fun createTextWithHashtagIntent(info: PackageInfo, feedItem: Feed): Intent =
        createPlainTextIntent(info, feedItem.textToShare + " " + feedItem.shortUrl + getHashtagSuffix(feedItem))


    /**
     * Creates the plain text intent from string
     *
     * @param info package info of the target app to share
     * @param text string to share
     * @return the intent containing plain text
     */

    fun createPlainTextIntent(info: PackageInfo, text: String): Intent {
        return Intent(Intent.ACTION_SEND, null).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
            `package` = info.packageName
        }
    }

    /**
     * Creates the intent containing only short URL
     *
     * @param info     packageName of the targeted app
     * @param feedItem feed item used for creating the intent
     * @return the intent containing only the short URL
     */

    fun createShortUrlIntent(info: PackageInfo, feedItem: Feed): Intent {
        return createPlainTextIntent(info, feedItem.shortUrl)
    }

    /**
     * Creates the intent to post into twitter app
     *
     * @param info     packageName of the targeted app
     * @param feedItem feed item used for creating the intent
     * @return the intent to send tweet in the twitter app
     */

    fun createTwitterShareIntent(info: PackageInfo, feedItem: Feed): Intent? {
        val imageUri = feedItem.backgroundImageUri
        // A missing short URL is interpolated as the text "null".
        val tweet = "${TwitterFeedHelper.getShareText(feedItem)} ${feedItem.shortUrl}"
        // Image path: try the downloaded copy first, which also checks the share target. If that
        // returns null, fall back to the local file behind backgroundImageUri.
        return if (!StringUtils.isEmpty(imageUri)) {
            val shareIntent = createImageShareIntent(info, feedItem)
            // putExtra returns the same intent, so a non-null result skips the fallback and keeps
            // the tweet text.
            shareIntent?.putExtra(Intent.EXTRA_TEXT, tweet)
                ?: run {
                    val screenshotUri = Util.getFileUri(File(imageUri!!.replace("file://", "")))
                    Intent(Intent.ACTION_SEND, null).apply {
                        type = "image/*"
                        putExtra(Intent.EXTRA_STREAM, screenshotUri)
                        putExtra(Intent.EXTRA_TEXT, tweet)
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        `package` = info.packageName
                    }
                }
        } else createPlainTextIntent(info, tweet)
    }

    /**
     * Creates the intent containing original URL
     *
     * @param info     packageName of the application to target
     * @param feedItem  feed item that is being shared
     * @return an intent containing the uniquified original URL
     */

    fun createOriginalUrlIntent(info: PackageInfo, feedItem: Feed): Intent {
        return createPlainTextIntent(info, feedItem.uniquifiedOriginalUrl)
    }

}
