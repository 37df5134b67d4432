/*
 * Opens feed items and plain links in the app's own web view screens when the custom-tab fallback
 * is used. launchFallback caches the feed item, then starts FeedWebViewActivity with its id, title
 * and video embed and url, plus the caller's avatar, location and author values. A null feed skips
 * the cache and sends null for every feed-derived extra. launchFallbackUrl starts WebViewActivity
 * with just the url, and both play a slide-up enter with a hold exit.
 */
package com.weldatra.advodroid.activityfeed

import android.app.Activity
import android.content.Context
import com.weldatra.advodroid.R
import com.weldatra.advodroid.activity.FeedWebViewActivity
import com.weldatra.advodroid.activity.WebViewActivity
import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.advodroid.customtabs.CustomTabActivityHelper
import com.weldatra.advodroid.util.Cache

/**
 * Opens feed items and links in the app's own web view screens when custom tabs are not used.
 */
class WebviewFallback : CustomTabActivityHelper.CustomTabFallback {
    override fun launchFallback(
        activity: Activity,
        feedWebView: Feed?,
        avatarSource: String?,
        location: String?,
        secondaryLocation: String?,
        authorSource: String?
    ) {
        if (feedWebView != null) {
            // Keyed by attributes.id, the same id that goes in the intent below.
            Cache.getInstance().getFeedCache().put(feedWebView.attributes.id, feedWebView)
        }
        activity.startActivity(
            FeedWebViewActivity.createIntent(
                activity,
                feedWebView?.attributes?.id,
                avatarSource,
                location,
                secondaryLocation,
                authorSource,
                feedWebView?.attributes?.video?.embed_html,
                feedWebView?.title,
                feedWebView?.attributes?.video?.url
            )
        )
        // Must come right after startActivity so it overrides the transition of that launch.
        activity.overridePendingTransition(R.anim.slide_up, R.anim.hold)
    }

    override fun launchFallbackUrl(context: Context, url: String?) {
        // The two empty strings are passed as given, and the url may be null.
        context.startActivity(WebViewActivity.newIntent(context, "", "", url, true))
        // Only an Activity has overridePendingTransition, so other contexts open the screen with
        // the default animation.
        if (context is Activity) {
            context.overridePendingTransition(
                R.anim.slide_up,
                R.anim.hold
            )
        }
    }
}
