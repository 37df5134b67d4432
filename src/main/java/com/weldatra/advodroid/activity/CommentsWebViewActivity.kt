/*
 * Displays a feed item's comments page inside a web view, signed in through the session cookie.
 * State arrives as intent extras or, after recreation, from the saved bundle, and onCreate fills
 * the fields before the parent onCreate runs. hasContent and loadContent each rebuild the page URL
 * from those fields with buildCommentsUrl. Closing enqueues a FetchFeedItemJob with the COMMENTS
 * update type, so the feed item is fetched again after the user leaves the comments.
 */
package com.weldatra.advodroid.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.webkit.CookieManager
import android.webkit.WebSettings
import com.airbnb.deeplinkdispatch.DeepLink
import com.weldatra.advodroid.ApplicationConstants
import com.weldatra.advodroid.R
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.job.ApiJobManagerHandler
import com.weldatra.advodroid.job.misc.FetchFeedItemJob
import com.weldatra.advodroid.util.Util
import com.weldatra.advodroid.util.network.NetworkUtil
import com.weldatra.advodroid.util.network.WebUtils
import dagger.hilt.android.AndroidEntryPoint
import java.util.HashMap
import javax.inject.Inject
import timber.log.Timber

/**
 * Shows the comments of a feed item in a web view.
 */
@DeepLink
@AndroidEntryPoint
class CommentsWebViewActivity : Hilt_CommentsWebViewActivity() {
    /**
     * Raw string extras, any of which may be null. position is kept as text for the job and is
     * also parsed into positionIndex.
     */
    private var feedItemId: String? = null
    private var channelId: String? = null
    private var position: String? = null
    private var feedId: String? = null
    private var profileId: String? = null
    private var location: String? = null
    /**
     * Encoded path of a deep-link URI. When it is non-blank, it replaces the
     * /{feedItemId}/comments suffix of the built URL.
     */
    private var commentsUrl: String? = null
    private var isDeepLink: Boolean = false
    private var positionIndex: Int = 0

    @Inject
    lateinit var mApiJobManagerHandler: ApiJobManagerHandler

    @Inject
    lateinit var cacheManager: CacheManager

    /**
     * Runs close first, so the refresh job is queued and the exit animation is set before the
     * parent decides whether the back press proceeds.
     */
    override fun handleBackPress(): Boolean {
        close()
        return super.handleBackPress()
    }

    override fun getTitleText(): String = getString(R.string.comments)

    override fun close() {
        // When Util.getActivityCount reports fewer than 2, MainActivity is started so another
        // screen opens in place of this one.
        if (Util.getActivityCount() < 2) {
            startActivity(MainActivity.createIntent(this@CommentsWebViewActivity))
        }
        mApiJobManagerHandler.getJobManager().addJobInBackground(
            FetchFeedItemJob(
                feedId,
                location,
                profileId,
                channelId,
                position,
                ApplicationConstants.UpdateEventType.COMMENTS
            )
        )
        // No enter animation for the screen underneath, and this one slides down as it leaves.
        overridePendingTransition(0, R.anim.slide_down)
    }

    override fun getCloseIconRes(): Int = R.drawable.close

    override fun onCreate(savedInstanceState: Bundle?) {
        if (intent != null) {
            // A saved bundle wins over the intent. Intent extras are read only when the bundle is
            // null or returns null for the key.
            feedItemId = savedInstanceState?.getString("feed_item_id") ?: intent.getStringExtra("feed_item_id")
            channelId = savedInstanceState?.getString("channel_id") ?: intent.getStringExtra("channel_id")
            profileId = savedInstanceState?.getString("profile_id") ?: intent.getStringExtra("profile_id")
            position = savedInstanceState?.getString("position") ?: intent.getStringExtra("position")
            location = savedInstanceState?.getString("location") ?: intent.getStringExtra("location")
            // getBoolean never returns null, so once a bundle exists the intent flag is ignored
            // and a missing key reads as false.
            isDeepLink = savedInstanceState?.getBoolean("is_deep_link_flag") ?: intent.getBooleanExtra("is_deep_link_flag", false)
            // Falls back to the deep-link URI path, then to an empty string. An intent from
            // createIntent carries no data, so this yields "" and the feedItemId-based URL is
            // used.
            commentsUrl = savedInstanceState?.getString("comments_url") ?: intent.data?.encodedPath ?: ""
            feedId = savedInstanceState?.getString("feed_id") ?: intent.getStringExtra("feed_id")

            // A null position gives 0, and a non-numeric value such as "abc" is logged and also
            // gives 0.
            positionIndex = try {
                position?.toInt() ?: 0
            } catch (e: NumberFormatException) {
                Timber.e("onCreate: position error")
                0
            }

            // The fields must be set before the parent onCreate, which may call hasContent
            // and loadContent.
            super.onCreate(savedInstanceState)
            // On a deep-link launch the previous screen holds in place instead of animating out.
            if (isDeepLink) {
                overridePendingTransition(0, R.anim.hold)
            }
        } else {
            Timber.e("Empty intent, finishing")
            finish()
        }
    }

    /**
     * Writes the keys that onCreate reads back. comments_url stores the raw path, not the built
     * URL, so buildCommentsUrl runs again after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("is_deep_link_flag", isDeepLink)
        outState.putString("feed_item_id", feedItemId)
        outState.putString("channel_id", channelId)
        outState.putString("position", position)
        outState.putString("profile_id", profileId)
        outState.putString("location", location)
        outState.putString("comments_url", commentsUrl)
        super.onSaveInstanceState(outState)
    }

    /**
     * True only when a URL could be built, which needs a non-blank feedItemId, and a session id
     * exists.
     */
    override fun hasContent(): Boolean {
        val commentsUrl = buildCommentsUrl()
        val sessionId = StateManager.sessionId

        return (!commentsUrl.isNullOrBlank()) && !sessionId.isNullOrEmpty()
    }

    override fun loadContent() {
        val commentsUrl = buildCommentsUrl()
        val sessionId = StateManager.sessionId
        if (hasContent()) {
            // The session cookie is set for the page URL before loading, so the first request
            // carries it alongside the headers from NetworkUtil.buildHeaders.
            CookieManager.getInstance().setCookie(commentsUrl, "_sca_session_id=$sessionId")
            webView?.loadUrl(commentsUrl ?: "", NetworkUtil.buildHeaders(this@CommentsWebViewActivity, sessionId))
        } else {
            Timber.e("Empty param, finishing, commentUrl: %s, sessionId is empty: %s", commentsUrl, TextUtils.isEmpty(sessionId).toString())
            finish()
        }

        // The toolbar styles are applied on both branches, even after finish has been requested.
        toolbar.setSubtitleTextAppearance(this, R.style.WebViewToolbarSubtitleTextAppearance)
        toolbar.setTitleTextAppearance(this, R.style.WebViewToolbarTextAppearance)
    }

    override fun configureWebView() {
        super.configureWebView()
        // In compatibility mode, the WebView lets an HTTPS page load some insecure subresources.
        webView?.settings?.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
    }

    /**
     * Returns null when feedItemId is blank. Example with root R: feedItemId "42" and no path
     * gives R/auth/webview?redirect_to=/webview/contents/42/comments, and the path "/7/comments"
     * gives R/auth/webview?redirect_to=/webview/contents/7/comments. Location parameters are then
     * appended by WebUtils.appendParams.
     */
    private fun buildCommentsUrl(): String? {
        var commentsUrl: String? = null

        if (!feedItemId.isNullOrBlank()) {
            val quotesUrl = StringBuilder()

            if (!this.commentsUrl.isNullOrBlank()) {
                quotesUrl.append(cacheManager.programDataCacheManager.rootUrl)
                    .append("/")
                    .append("auth")
                    .append("/")
                    .append("webview")
                    .append("?redirect_to=")
                    .append("/")
                    .append("webview")
                    .append("/")
                    .append("contents")
                    .append(this.commentsUrl)
            } else {
                quotesUrl.append(cacheManager.programDataCacheManager.rootUrl)
                    .append("/")
                    .append("auth")
                    .append("/")
                    .append("webview")
                    .append("?redirect_to=")
                    .append("/")
                    .append("webview")
                    .append("/")
                    .append("contents")
                    .append("/")
                    .append(feedItemId)
                    .append("/")
                    .append("comments")
            }

            // location data params
            val cookieParams: MutableMap<String, String> = HashMap()
            profileId?.let {
                cookieParams["location_data[profile_id]"] = it
            }
            location?.let {
                cookieParams["location_data[location]"] = it
            }

            // The channel name is looked up only for a non-blank channel id, and it is added only
            // when the cache returns one.
            if (!channelId.isNullOrBlank()) {
                cookieParams["location_data[content_channel_id]"] = channelId!!
                val channelName = cacheManager.getChannelName(channelId!!)
                if (channelName != null) {
                    cookieParams["location_data[content_channel_name]"] = channelName
                }
            }

            commentsUrl = com.weldatra.advodroid.util.network.WebUtils.appendParams(quotesUrl.toString(), cookieParams)
        }

        return commentsUrl
    }

    companion object {
        /**
         * Builds the launch intent without a deep link. It sets no is_deep_link_flag and no data
         * URI, so onCreate reads isDeepLink as false and the comments path as empty.
         */
        fun createIntent(
            context: Context,
            feedItemId: String?,
            feedId: String?,
            channelId: String?,
            profileId: String?,
            position: String?,
            location: String?
        ): Intent {
            val intent = Intent(context, CommentsWebViewActivity::class.java)
            intent.putExtra(
                "feed_item_id",
                feedItemId
            )
            intent.putExtra("channel_id", channelId)
            intent.putExtra("feed_id", feedId)
            intent.putExtra("profile_id", profileId)
            intent.putExtra("position", position)
            intent.putExtra("location", location)
            return intent
        }
    }
}
