/*
 * Shows one cached feed item inside a WebView, with a Compose action bar for like, comment,
 * bookmark, share, approval and acknowledgement. onCreate resolves the feed id from the saved
 * state or the launch intent and loads the Feed from the shared cache; hasContent, loadContent and
 * getWebViewId repeat that lookup whenever the feed is not yet set. loadContent picks what to load
 * (welcome-video HTML, a video source, or session-authenticated or plain URLs), and the
 * WebViewClient routes links, gates acknowledgement and reports main-page errors. Scroll depth and
 * overscroll counts gathered while reading articles are sent to tracking in onStop.
 */
package com.weldatra.advodroid.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.datadog.android.Datadog
import com.datadog.android.privacy.TrackingConsent
import com.weldatra.advodroid.ApplicationConstants
import com.weldatra.advodroid.DataDogTrackingConsentEnum
import com.weldatra.advodroid.R
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.activityfeed.ui.ActionBottomBarClickHandler
import com.weldatra.advodroid.activityfeed.ui.ContentActionBar
import com.weldatra.advodroid.analytics.tracking.CommonTrackingUtil
import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.advodroid.api.model.iaction.Action
import com.weldatra.advodroid.api.model.iaction.Navigation
import com.weldatra.advodroid.assistant.IActionNavigator
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.customviews.NestedWebView
import com.weldatra.advodroid.databinding.FeedWebViewViewModel
import com.weldatra.advodroid.datarepository.feeds.FeedDataRepository
import com.weldatra.advodroid.events.AssistantEvent
import com.weldatra.advodroid.events.UpdateFeedItemEvent
import com.weldatra.advodroid.note.ContentActionViewModel
import com.weldatra.advodroid.statemanagers.AppStateManager
import com.weldatra.advodroid.submitcontent.SubmitContentType
import com.weldatra.advodroid.util.Cache
import com.weldatra.advodroid.util.Util
import com.weldatra.advodroid.util.network.NetworkUtil
import com.weldatra.advodroid.util.network.WebUtils
import com.weldatra.advodroid.util.ui.SnackBarUtils

import javax.inject.Inject

import kotlin.math.roundToInt

import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import timber.log.Timber

/**
 * Internal WebView
 */
class FeedWebViewActivity : WebViewActivity() {
    /**
     * Injected in onCreate by the application component before any field below is read.
     */
    @Inject
    lateinit var feedRepository: FeedDataRepository
    /**
     * Set only from the feed cache or from repository and event updates, so callers check
     * isInitialized before reading it.
     */
    private lateinit var feed: Feed
    private var feedId: String? = null
    private var channelId: String? = null
    private var profileId: String? = null
    private var location: String? = null
    /**
     * Set by loadContent so that the onResume which follows does not load the welcome-video HTML a
     * second time.
     */
    private var skipNextResume: Boolean = false
    /**
     * True only when a media branch called Util.onMediaContentLoaded, so onStop pairs it with
     * exactly one onMediaContentClosed.
     */
    private var contentLoaded: Boolean = false
    /**
     * Largest vertical scroll offset seen by the article scroll callback, used in onStop to work
     * out read depth.
     */
    private var maxScrollY = 0
    private var startTimeMillis: Long = 0
    /**
     * Counts scroll steps that are mostly vertical; sent to article scroll tracking.
     */
    private var overscrollCount = 0
    private var binding: FeedWebViewViewModel? = null
    /**
     * Held only while a full-screen view is shown; onCustomViewHidden removes it and restores the
     * content and app bar.
     */
    private var customView: View? = null // do not put in bundle
    @Inject
    lateinit var cacheManager: CacheManager
    private lateinit var contentActionViewModel: ContentActionViewModel
    /**
     * URL last handed to the WebView; logDatadogError compares error paths against this.
     */
    var currentUrl: String? = null
    private var isDark: Boolean = false

    companion object {
        /**
         * Extras use the same keys that onCreate reads. is_dark is not among them, so a fresh
         * launch reads false unless the caller adds it.
         */
        @JvmStatic
        fun createIntent(context: Context?, feedId: String?, channelId: String?,
                         profileId: String?, position: String?,
                         location: String?, articleContent: String?,
                         articleTitle: String?, articleLink: String?): Intent {
            val intent = Intent(context, FeedWebViewActivity::class.java)
            intent.putExtra("feed_id", feedId)
            intent.putExtra("channel_id", channelId)
            intent.putExtra("profile_id", profileId)
            intent.putExtra("location", location)
            intent.putExtra("extra_html", articleContent)
            intent.putExtra("extra_title", articleTitle)
            intent.putExtra("extra_url", articleLink)
            intent.putExtra("position", position)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        WeldaTraApplication.getInjectionComponent().injectFeedWebViewActivity(this)

        // Each value comes from the saved state when the activity is recreated, and from the
        // launch intent otherwise.
        feedId = if (savedInstanceState == null) {
            intent.getStringExtra("feed_id")
        } else {
            savedInstanceState.getString("feed_id")
        }

        // With no cached feed the activity finishes at once, but super.onCreate must still run
        // because Android throws if an Activity skips it.
        if (!loadFeedFromCache()) {
            finish()
            super.onCreate(savedInstanceState)
            return
        }

        channelId = if (savedInstanceState == null) {
            intent.getStringExtra("channel_id")
        } else {
            savedInstanceState.getString("channel_id")
        }

        profileId = if (savedInstanceState == null) {
            intent.getStringExtra("profile_id")
        } else {
            savedInstanceState.getString("profile_id")
        }

        location = if (savedInstanceState == null) {
            intent.getStringExtra("location")
        } else {
            savedInstanceState.getString("location")
        }

        // Uses the saved flag when there is saved state, else the intent extra, defaulting to
        // false in both cases.
        isDark = savedInstanceState?.let {
            savedInstanceState.getBoolean("is_dark", false)
        } ?: run {
            intent.getBooleanExtra("is_dark", false)
        }

        // The binding is created before super.onCreate, so it exists by the time the overridden
        // hooks below reference its views.
        binding = DataBindingUtil.setContentView<FeedWebViewViewModel>(this,
            R.layout.activity_feed_webview
        )

        super.onCreate(savedInstanceState)

        contentActionViewModel = ViewModelProvider(this).get(ContentActionViewModel::class.java)

        // init bottom action bar
        val actionBarClickHandler = ActionBottomBarClickHandler(this, profileId, channelId, location, disposables)

        // Welcome videos get no action bar, no dark styling and no live feed updates.
        if (!isWelcomeVideo(feed.internalContent)) {
            // The first update marks an action as pending; later updates from setFeed carry over
            // the view model's own pending flag.
            updateActionBar(true)
            binding?.bottomActionBar?.setContent {
                ContentActionBar(
                    contentActionViewModel = contentActionViewModel,
                    modifier = Modifier
                        .padding(bottom = dimensionResource(id = R.dimen.mini_padding)),
                    onLikeClicked = { isToggled -> actionBarClickHandler.toggleLike(isToggled, feed, -1) },
                    onCommentClick = { actionBarClickHandler.openComments(this, feed, -1) },
                    onBookmarkClicked = { actionBarClickHandler.toggleBookmark(feed, -1) },
                    onShareClicked = { actionBarClickHandler.shareFeed(feed, this, -1) },
                    onMoreOptionsClicked = {
                        actionBarClickHandler.startShare(
                            feed,
                            ApplicationConstants.BottomSheetDialogType.OVERFLOW_MENU,
                            this,
                            "-1"
                        )
                    },
                    onLikeCountClicked = { actionBarClickHandler.openLikesList(feed, this) },
                    contentColor = if (isDark) Color.White else Color.Black,
                    onApproved = { actionBarClickHandler.approveFeed(feed) },
                    onRejected = { actionBarClickHandler.rejectFeed(feed) },
                    onAcknowledgementClicked = { actionBarClickHandler.acknowledgeFeed(feed) }
                )
            }

            if (isDark) {
                binding?.feedWebViewCoordLayout?.setBackgroundColor(android.graphics.Color.BLACK)
                binding?.webView?.setBackgroundColor(android.graphics.Color.BLACK)
                binding?.appBarLayout?.setBackgroundColor(android.graphics.Color.BLACK)
                binding?.bottomActionBar?.setBackgroundColor(android.graphics.Color.BLACK)
                toolbar.setBackgroundColor(android.graphics.Color.BLACK)
                // The icon is mutated before tinting so that the shared drawable used by other
                // screens keeps its original color.
                toolbar.navigationIcon?.let { icon ->
                    icon.mutate()?.let { newIcon ->
                        newIcon.setTint(android.graphics.Color.WHITE)
                        toolbar.navigationIcon = newIcon
                    }
                }
            }

            // Repository changes to this feed's database row replace the cached copy and refresh
            // the action bar; null emissions are ignored.
            feed.databaseKey?.let {
                feedRepository.getFeedLiveData(it).observe(this) {
                    it?.let {
                        setFeed(it)
                    }
                }
            }
        }

        // Reading time reported in onStop is measured from here.
        startTimeMillis = System.currentTimeMillis()
    }

    override fun hasContent(): Boolean {
        // Returns true without touching the cache when the feed is already set, and finishes the
        // activity if it cannot be loaded.
        if (!::feed.isInitialized && !loadFeedFromCache()) {
            finish()
            return false
        }
        return true
    }

    private fun loadFeedFromCache(): Boolean {
        feedId?.run {
            // A null, blank or uncached id falls through to the api_404_error snackbar and returns
            // false.
            if (!isBlank() && Cache.getInstance().getFeedCache().get(this) != null) {
                this@FeedWebViewActivity.feed =
                    Cache.getInstance().getFeedCache().get(feedId!!) as Feed
                return true
            }
        }
        SnackBarUtils.showSnackBar(R.string.api_404_error)
        return false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("feed_id", feedId)
        outState.putString("channel_id", channelId)
        outState.putString("profile_id", profileId)
        outState.putString("location", location)
        outState.putBoolean("is_dark", isDark)
        super.onSaveInstanceState(outState)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    /**
     * Reverses onCustomViewShown: the normal content and app bar come back, the full-screen view
     * is detached, and the reference is dropped.
     */
    override fun onCustomViewHidden() {
        binding?.run {
            this.contentView.visibility = View.VISIBLE
            appBarLayout.visibility = View.VISIBLE
            this.feedWebViewCoordLayout.removeView(customView)
        }
        this@FeedWebViewActivity.customView = null
    }

    override fun loadContent() {
        if (!::feed.isInitialized && !loadFeedFromCache()) {
            finish()
            return
        }
        // Marked not loaded here and set back to true only by the media branches.
        this.skipNextResume = true
        this.contentLoaded = false

        // a blank link falls back to the background image
        var fallbackUri: String? = feed.linkUrl?.let {
            if (it.isBlank()) {
                feed.backgroundImageUri
            } else it
        }

        // Welcome videos render their own HTML in specialWebView, which getWebViewId also returns
        // for this case.
        if (isWelcomeVideo(feed.internalContent)) {
            Util.onMediaContentLoaded()

            this.contentLoaded = true
            binding?.run {
                webView.visibility = View.GONE
                specialWebView.visibility = View.VISIBLE
            }

            currentUrl = fallbackUri
            feed.internalContent?.run {
                this@FeedWebViewActivity.webView?.loadData(this, "text/html", "utf-8")
            }
        } else if ("content_video" == feed.type
            && !feed.internalContentUrl.isNullOrBlank()
        ) {
            // multimedia content
            val sourceType: String? = feed.attributes?.video?.source_type
            // Vimeo loads the fallback page URL, Kaltura loads the video URL, and any other source
            // embeds the feed's embed_html string. If the chosen value is missing, nothing is
            // loaded.
            if ("vimeo".equals(sourceType, true) && fallbackUri != null && !fallbackUri.isBlank()) {
                currentUrl = fallbackUri
                this.webView?.loadUrl(fallbackUri, NetworkUtil.getDefaultHeaders(this))
            } else {
                if (StringUtils.containsIgnoreCase(sourceType, "kaltura")) {
                    feed.attributes?.video?.url?.let {
                        currentUrl = it
                        webView?.loadUrl(it, NetworkUtil.getDefaultHeaders(this@FeedWebViewActivity))
                    }
                } else {
                    currentUrl = fallbackUri
                    feed.attributes?.video?.embed_html?.run {
                        this@FeedWebViewActivity.webView?.loadData(this, "text/html", "utf-8")
                    }
                }
            }

            this.contentLoaded = true
            Util.onMediaContentLoaded()
        } else {
            // iframe content
            val postAuthToken = if (!feed.internalContentUrl.isNullOrBlank()) {
                StateManager.sessionId
            } else {
                null
            }

            // Authenticated loads go through WebUtils.getContentUrl with session headers. Without
            // a token the fallback URL loads with default headers, and with neither the activity
            // finishes.
            if (!postAuthToken.isNullOrBlank()) {
                feed.internalContentUrl?.let { WebUtils.getContentUrl(it) }?.apply {
                    currentUrl = this
                    this@FeedWebViewActivity.webView?.loadUrl(
                        this,
                        NetworkUtil.getSessionHeaders(
                            this@FeedWebViewActivity, postAuthToken)
                    )
                }
            } else if (!fallbackUri.isNullOrBlank()) {
                currentUrl = fallbackUri
                this.webView?.loadUrl(fallbackUri, NetworkUtil.getDefaultHeaders(this))
            } else {
                finish()
                return
            }
        }

        toolbar.setSubtitleTextAppearance(this, R.style.WebViewToolbarSubtitleTextAppearance)
        toolbar.setTitleTextAppearance(this,
            if (isDark) R.style.WebViewToolbarTextAppearanceWhite else R.style.WebViewToolbarTextAppearance)

        // Scroll tracking and acknowledgement gating need the NestedWebView callbacks, so a plain
        // WebView gets neither.
        if (this.webView is NestedWebView) {
            if (feed.attributes.contentType == SubmitContentType.ARTICLE) {
                (this@FeedWebViewActivity.webView as NestedWebView).setNestedOverScrollCallback(
                    object : NestedWebView.NestedOverScrollCallback {
                        override fun onOverScroll() {
                            // overscroll!
                            if (!feed.showAcknowledgeButton()) {
                                return
                            }

                            if (feed.enableAcknowledgeButton()) {
                                updateActionBar()
                                (this@FeedWebViewActivity.webView as NestedWebView).setNestedOverScrollCallback(null)
                            }
                        }

                        override fun onScrolled(
                            l: Int,
                            t: Int,
                            oldL: Int,
                            oldT: Int
                        ) {
                            // update overscrollCount if this is an overscroll event
                            if (Math.abs(l - oldL) < 5 && Math.abs(t - oldT) > 10) {
                                this@FeedWebViewActivity.overscrollCount++
                            }
                            this@FeedWebViewActivity.maxScrollY = Math.max(t, maxScrollY)
                        }
                    })
            }

            // Registering for events here lets failed approval or acknowledgement results reach
            // onEvent while the page is shown.
            if (feed.showAcknowledgeButton()) {
                EventBus.getDefault().register(this)

                binding?.webBottomExtra?.visibility = View.VISIBLE
            }
        }
    }

    override fun getWebViewId(): Int {
        // A welcome video uses the special WebView id; otherwise, including when the feed cannot
        // be loaded, the base id is used.
        if (!::feed.isInitialized && !loadFeedFromCache()) {
            finish()
            return super.getWebViewId()
        } else {
            return if (isWelcomeVideo(feed.internalContent)) R.id.specialWebView else super.getWebViewId()
        }
    }

    override fun getTitleText(): String {
        if (::feed.isInitialized) {
            // A null or blank title yields an empty string rather than null.
            feed.title?.run { if (this.isNotBlank()) return this }
        }
        return StringUtils.EMPTY
    }

    override fun getLayoutResId(): Int {
        return 1100
    }

    override fun getSubtitle(): String {
        if (::feed.isInitialized) {
            // The content host shows as the subtitle, or an empty string when it is missing or
            // blank.
            feed.contentHost?.run { if (this.isNotBlank()) return this }
        }
        return StringUtils.EMPTY
    }

    override fun getCloseIconRes(): Int {
        return R.drawable.close
    }

    override fun createWebViewClient(): WebViewClient {
        return object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // When WebUtils.handleUrl handles the URL, the WebView is told to skip it. The
                // remaining checks only decide what happens to URLs it did not handle.
                val openUrlSuccess = WebUtils.handleUrl(this@FeedWebViewActivity, url)
                // The regex removes the query string, so "page/doc?x=1" becomes "page/doc". With a
                // null internal content URL the prefix is null and StringUtils.startsWith returns
                // false.
                val urlNoEncode = StringUtils.replaceAll(url, "\\?.*$", "")
                val urlAssetNoEncode =
                    StringUtils.replaceAll(feed.internalContentUrl, "\\?.*$", "")

                val isInternalContent = StringUtils.startsWith(urlNoEncode, urlAssetNoEncode)

                // AUTH/WEBVIEW: verify auth to open safely
                val baseUrl = cacheManager.programDataCacheManager
                    .rootUrl

                if (!openUrlSuccess) {
                    // Auth webview URLs on the program root are reloaded through
                    // loadUrlWithSession rather than loaded directly.
                    if (url.startsWith(baseUrl)
                        && url.contains("auth/webview")
                    ) {
                        this@FeedWebViewActivity.loadUrlWithSession(url)
                        return true
                    } else if (!isInternalContent
                        && !url.startsWith(baseUrl)
                    ) {
                        // open the link externally
                        val action = Action("navigation", Navigation(url, "external", ""), null)
                        IActionNavigator.navigate(this@FeedWebViewActivity, action, "")
                        if (feed.internalContentUrl.isNullOrBlank()) {
                            this@FeedWebViewActivity.finish()
                        }
                        return true
                    }
                }

                // Reached only when handleUrl failed and neither rule matched, so false lets the
                // WebView load internal or root-hosted pages itself.
                return openUrlSuccess
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)

                // enable acknowledgement when the page cannot be scrolled any further
                if (feed.enableAcknowledgeButton()) {
                    if (this@FeedWebViewActivity.webView is NestedWebView) {
                        Handler(Looper.getMainLooper()).postDelayed({
                            val canScroll = this@FeedWebViewActivity.webView?.canScrollVertically(10)
                            if (canScroll == false) {
                                updateActionBar()
                            }
                        }, 300)
                    }
                }
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                val uri: Uri = request.url
                // Only errors on the current page's path are logged; see logDatadogError.
                logDatadogError(uri, error.description?.toString())

                super.onReceivedError(view, request, error)
            }

            override fun onReceivedHttpError(
                view: WebView,
                request: WebResourceRequest,
                errorResponse: WebResourceResponse
            ) {
                val uri: Uri = request.url
                logDatadogError(uri, errorResponse.reasonPhrase)

                super.onReceivedHttpError(view, request, errorResponse)
            }

            override fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler,
                error: SslError
            ) {
                val uri: Uri = Uri.parse(error.url)
                logDatadogError(uri, error.toString())

                // After logging, the default WebViewClient handling decides the outcome, which
                // cancels the load.
                super.onReceivedSslError(view, handler, error)
            }
        }
    }

    /**
     * The full-screen view fills the coordinator layout, with the normal content and app bar
     * hidden until onCustomViewHidden.
     */
    override fun onCustomViewShown(view: View, callback: WebChromeClient.CustomViewCallback) {
        // MATCH_PARENT on both axes makes the full-screen view cover the whole coordinator layout.
        val lp = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )

        // Kept so onCustomViewHidden can remove the same view later.
        this.customView = view
        view.layoutParams = lp
        this.binding?.run {
            this.feedWebViewCoordLayout.addView(view)
            this.contentView.visibility = View.GONE
            this.appBarLayout.visibility = View.GONE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AssistantEvent<Boolean>) {
        // A false result for a to-do, approve or reject action shows the api_404_error snackbar
        // and rolls back the approval state in the view model.
        if (event.getEventType() == AssistantEvent.EventType.TODO ||
                event.getEventType() == AssistantEvent.EventType.APPROVE_CONTENT
                || event.getEventType() == AssistantEvent.EventType.REJECT_CONTENT) {
            if (!event.getData()) {
                SnackBarUtils.showSnackBar(R.string.api_404_error)
                contentActionViewModel.resetApproval(feed)
            }
        }
    }

    override fun onPause() {
        // Paired with the registrations in loadContent and onResume, so the activity receives bus
        // events only while it is in the foreground.
        EventBus.getDefault().unregister(this)

        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Re-registers after a pause, under the same NestedWebView and acknowledge-button
        // conditions used by loadContent.
        if (::feed.isInitialized && this.webView is NestedWebView && feed.showAcknowledgeButton()
            && !EventBus.getDefault().isRegistered(this)
        ) {
            EventBus.getDefault().register(this)
        }

        // Resuming without a fresh loadContent reloads the welcome-video HTML into the WebView.
        // The flag is cleared afterward so only one resume is skipped.
        if (!this.skipNextResume) {
            feed.internalContent?.let {
                if (isWelcomeVideo(it)) {
                    webView?.loadData(it, "text/html", "utf-8")
                }
            }
        }

        this.skipNextResume = false
    }

    override fun onStop() {
        // Closes media playback tracking only when a media branch opened it.
        if (this.contentLoaded) {
            Util.onMediaContentClosed()
        }

        if (::feed.isInitialized) {
            feed.run {
                if (this.attributes.contentType == SubmitContentType.ARTICLE) {
                    webView?.let { view ->
                        val scale: Float
                        var pct: Float
                        // Content height in CSS pixels times density and scaleY gives the page
                        // height in screen pixels.
                        scale = view.contentHeight * resources.displayMetrics.density * view.scaleY
                        // Example: contentHeight 1000, density 2 and scaleY 1 give 2000. With
                        // height 800 and maxScrollY 600, pct = 600/(2000-800-2) ≈ 0.50, reported
                        // as "0-50". With no scrolling, pct = 800/2000 = 0.4.
                        pct = if (maxScrollY > 0) {
                            Math.max(view.scrollY, maxScrollY) / (scale - view.height - resources.displayMetrics.density)
                        } else {
                            view.height / scale
                        }

                        // A page shorter than the view gives pct above 1; it is capped so the
                        // report reads "0-100".
                        pct = Math.min(pct, 1f)

                        // maxScrollPct, overscroll
                        CommonTrackingUtil.trackArticleScroll(feedId, "0-" + (pct * 100).roundToInt(), overscrollCount)
                        // View time is reported in seconds since onCreate, for example 12500 ms
                        // becomes 12.5.
                        CommonTrackingUtil.trackArticleView(
                                feedId, (System.currentTimeMillis() - startTimeMillis) / 1000f
                        )
                    }
                }
            }
        }

        super.onStop()
    }

    private fun isWelcomeVideo(content: String?): Boolean {
        // Needs both non-blank content and a feed type matching welcome_video, ignoring case.
        return !content.isNullOrBlank() && feed.type.equals("welcome_video", true)
    }

    private fun setFeed(feed: Feed) {
        this.feed = feed
        // Keeps the view model's current pending flag so an in-flight like or approval is not
        // cleared by a data refresh.
        updateActionBar(contentActionViewModel.uiState.value.isActionPending)
    }

    private fun updateActionBar(isActionPending: Boolean = false) {
        contentActionViewModel.updateFeed(feed, isActionPending)
    }

    private fun logDatadogError(uri: Uri, errorMessage: String?) {
        // Logs via Timber only when the error's path matches the current URL's path (ignoring
        // case), Datadog is initialized, and tracking consent is GRANTED. Errors from
        // sub-resources such as images on other paths are ignored.
        errorMessage?.run {
            if (!this@FeedWebViewActivity.currentUrl.isNullOrBlank()) {
                val currentUrlPath = Uri.parse(this@FeedWebViewActivity.currentUrl).path
                if (uri.path.equals(currentUrlPath, true)) {
                    if (Datadog.isInitialized()) {
                        when (DataDogTrackingConsentEnum.toTrackingConsent(AppStateManager.getDatadogTrackingConsent())) {
                            TrackingConsent.GRANTED -> {
                                Timber.e(this)
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(updateFeedItemEvent: UpdateFeedItemEvent) {
        // Only NOT_CACHED events with notify set cause a reload. The feed is re-read from the
        // cache by its attributes id, and a cache miss leaves the current feed in place.
        if (updateFeedItemEvent.updatEventType == ApplicationConstants.UpdateEventType.NOT_CACHED &&
            updateFeedItemEvent.notify
        ) {
            feed.attributes?.id?.let {
                (Cache.getInstance().getFeedCache().get(it) as Feed?)?.let { feed ->
                    setFeed(feed)
                }
            }
        }
    }
}
