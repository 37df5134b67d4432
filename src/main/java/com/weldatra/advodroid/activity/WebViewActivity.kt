/*
 * Hosts a WebView that shows either caller-supplied HTML or a URL loaded with session headers, and
 * closes itself when it has neither. The companion builds launch intents, but it passes the HTML
 * through StateManager.htmlText rather than as an extra. onCreate reads the HTML, URL, title and
 * flags, sets up the WebView with its clients and download listener, and registers the
 * file-chooser launcher before any content loads. Downloads wait in pendingDownloadRequest until
 * storage permission is granted. File uploads keep one pending ValueCallback, which is completed
 * by the chooser's activity result.
 */
package com.weldatra.advodroid.activity

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.Base64
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.DownloadListener
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.weldatra.advodroid.PermissionManager
import com.weldatra.advodroid.R
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.deeplinking.util.DeeplinkBackstackManagment
import com.weldatra.advodroid.util.Util
import com.weldatra.advodroid.util.network.NetworkUtil
import com.weldatra.advodroid.util.network.WebUtils
import com.weldatra.advodroid.util.ui.SnackBarUtils
import java.lang.ref.WeakReference
import timber.log.Timber

open class WebViewActivity : SuperActivity() {

    protected var webView: WebView? = null
    private var progressBar: ProgressBar? = null
    /**
     * Read from StateManager.htmlText in onCreate and not from the intent or the saved state.
     */
    private var html: String? = null
    /**
     * Kept on the activity so that either the PermissionManager callback or
     * onRequestPermissionsResult can enqueue it once permission arrives.
     */
    private var pendingDownloadRequest: DownloadManager.Request? = null
    /**
     * Holds the WebView's upload callback between onShowFileChooser and onFileChooserResult. At
     * most one is pending at a time.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    private var fileChooserLauncher: ActivityResultLauncher<Intent>? = null

    private var url: String? = null
    private var title: String? = null
    private var showMenu = false
    private var redirect = false

    companion object {

        @JvmStatic
        fun newIntent(context: Context, title: String?, html: String?, url: String?, menu: Boolean): Intent {
            return createBaseIntent(context, title, html, menu).apply {
                putExtra("extra_url", url)
            }
        }

        fun newRedirectIntent(context: Context, title: String?, html: String?, url: String?, menu: Boolean, redirect: Boolean): Intent {
            return newIntent(context, title, html, url, menu).apply {
                putExtra("redirect", redirect)
            }
        }

        /**
         * The HTML is written to StateManager when the intent is built, not when it is started, so
         * building a second intent replaces the HTML for the first one.
         */
        fun createBaseIntent(context: Context, title: String?, html: String?, menu: Boolean): Intent {
            return Intent(context, WebViewActivity::class.java).apply {
                StateManager.htmlText = html
                putExtra("extra_title", title)
                putExtra("menu", menu)
            }
        }

        /**
         * Only the single data URI of the result is passed on. A cancelled result, or one without
         * a data string, completes the callback with null. The callback is then cleared so it is
         * completed only once.
         */
        private fun onFileChooserResult(activity: WebViewActivity, activityResult: ActivityResult) {
            val intent = activityResult.data
            var result: Array<Uri>? = null

            if (activityResult.resultCode == Activity.RESULT_OK) {
                val dataString = intent?.dataString
                result = if (dataString != null) {
                    arrayOf(Uri.parse(dataString))
                } else {
                    null
                }
            }

            activity.filePathCallback?.onReceiveValue(result)
            activity.filePathCallback = null
        }

        /**
         * Called when the web view starts a download.
         */
        fun onDownloadStart(
            activity: WebViewActivity,
            url: String,
            userAgent: String,
            contentDisposition: String,
            mimeType: String,
            @Suppress("UNUSED_PARAMETER") contentLength: Long,
        ) {
            // Only https URLs are downloaded. The request is built and stored first, so it still
            // exists when the permission result comes back later.
            if (URLUtil.isHttpsUrl(url)) {
                activity.pendingDownloadRequest = activity.buildDownloadRequest(url, userAgent, contentDisposition, mimeType)
                PermissionManager.requestPermission(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    activity.getString(R.string.permission_for_loading_files),
                    activity,
                    1112,
                    object : PermissionManager.PermissionGrantedCallback {
                        override fun onPermissionGranted(permissionRequestCode: Int) {
                            activity.pendingDownloadRequest?.let { downloadRequest ->
                                activity.enqueueDownload(downloadRequest)
                            }
                        }

                        override fun onPermissionDenied(permissionRequestCode: Int) {
                            SnackBarUtils.showActivityMessage(WeakReference(activity), R.string.permission_for_loading_files_denied, true)
                        }
                    },
                )
            } else {
                SnackBarUtils.showMessage(R.string.parameters_verification)
            }
        }
    }

    /**
     * When the page has history, back goes back one page and returns false. When there is none,
     * close runs and the superclass decides. If webView is null, the else branch does nothing and
     * returns false.
     */
    override fun handleBackPress(): Boolean {
        if (webView != null && !webView!!.canGoBack()) {
            close()
            return super.handleBackPress()
        } else {
            webView?.goBack()
        }
        return false
    }

    fun shouldShowHomeAsUp(): Boolean {
        return true
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_webview
    }

    fun enableThirdPartyCookies() {
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // HTML restored after recreation also comes from StateManager, because onDestroy keeps it
        // while isChangingConfigurations is true.
        html = StateManager.htmlText

        url = savedInstanceState?.getString("extra_url") ?: intent?.getStringExtra("extra_url")
        title = savedInstanceState?.getString("extra_title") ?: intent?.getStringExtra("extra_title")

        // When a saved bundle exists, getBoolean returns false for a missing key, so the intent
        // extra is used only on first creation.
        showMenu = savedInstanceState?.getBoolean("menu")
            ?: intent?.getBooleanExtra("menu", false)
            ?: false

        redirect = savedInstanceState?.getBoolean("redirect")
            ?: intent?.getBooleanExtra("redirect", false)
            ?: false

        // Window features have to be requested before a content view is attached, so this runs
        // ahead of super.onCreate.
        if (showMenu) {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }

        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.slide_up, R.anim.hold)
        webView = findViewById(getWebViewId())

        // With no WebView, or with neither HTML nor URL, the activity finishes before any client,
        // cookie or launcher is set up.
        if (null == webView || !hasContent()) {
            finish()
        } else {
            progressBar = findViewById(R.id.progressBar)

            enableThirdPartyCookies()

            configureWebView()

            supportActionBar?.setHomeButtonEnabled(true)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setHomeAsUpIndicator(getCloseIconRes())

            // Registered during onCreate, which the Activity Result API requires before the
            // activity is started.
            fileChooserLauncher = registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
            ) { result -> onFileChooserResult(this, result) }

            // Content loads only when the connection check passes. Otherwise the page stays empty.
            if (Util.checkConnection(this, true, true)) {
                loadContent()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        webView?.apply {
            resumeTimers()
            onResume()
        }
    }

    override fun onPause() {
        webView?.apply {
            onPause()
            // pauseTimers acts on all WebViews in the process, so it is paired with resumeTimers
            // in onResume.
            pauseTimers()
        }
        super.onPause()
    }

    override fun onDestroy() {
        webView?.apply {
            // Loading a blank page first stops the current page's activity before destroy.
            loadUrl("about:blank")

            // Timers are resumed before destroy because onPause paused them process-wide, and
            // other WebViews would otherwise stay paused.
            resumeTimers()
            destroy()
            webView = null
            // Clearing the stored HTML here, unless the activity is being recreated for a
            // configuration change, means a later instance created without new HTML finds it
            // blank, and hasContent then depends on the URL alone.
            if (!isChangingConfigurations) {
                StateManager.htmlText = ""
            }
        }
        super.onDestroy()
    }

    /**
     * Check whether the content can be loaded. We need either HTML data or a URL
     */
    open fun hasContent(): Boolean {
        // Local copies let the smart-cast null checks work on the mutable fields.
        val html = html
        val url = url
        return !html.isNullOrBlank() || !url.isNullOrBlank()
    }

    /**
     * Load either the HTML data or the URL. The URL is loaded with the session headers.
     */
    open fun loadContent() {
        val session = StateManager.sessionId

        // The HTML is preferred over the URL when both are present.
        html?.apply {
            if (isNotBlank()) {
                val titleText = getTitleText()
                // Inside apply, html!! is the activity field already known to be non-blank. The
                // document is wrapped with the title by WebUtils before encoding.
                val data: ByteArray = WebUtils.buildHtmlDocument(this@WebViewActivity, titleText, html!!).toByteArray()
                // NO_PADDING drops trailing '=' characters. For example, 4 bytes encode to 6
                // characters instead of 8.
                val encodedData = Base64.encodeToString(data, Base64.NO_PADDING)

                webView?.setInitialScale(100)
                webView?.loadData(encodedData, "text/html", "base64")
                // This returns from loadContent, not only from the apply block, so the URL is
                // skipped.
                return
            }
        }

        url?.apply {
            if (isNotBlank()) {
                webView?.loadUrl(url!!, NetworkUtil.getSessionHeaders(this@WebViewActivity, session))
                return
            }
        }

        // Reached only when both fields are null or blank, for example when a subclass calls this
        // after its own checks.
        Timber.e("No data to load, html: %s, Url: %s", html, url)
        finish()
    }

    open fun getWebViewId(): Int = R.id.webview

    open fun getCloseIconRes(): Int {
        return R.drawable.close
    }

    open fun configureWebView() {
        webView?.apply {
            webViewClient = createWebViewClient()
            webChromeClient = createChromeClient()
            setDownloadListener(createDownloadListener())

            settings.apply {
                javaScriptEnabled = true
                useWideViewPort = true
                loadWithOverviewMode = true
                setGeolocationEnabled(true)
                domStorageEnabled = true
                layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
                // This appends to the current string, so each call to configureWebView adds the
                // suffix again.
                userAgentString = "$userAgentString ExampleVendor/5.4.1advodroid/5.4.1 (flavor_circuit; release)"

                builtInZoomControls = true
                setSupportZoom(true)
                // Hide the on-screen zoom buttons
                displayZoomControls = false
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            1112 ->
                if (grantResults.isNotEmpty()) {
                    // Only the first permission and result are checked, matching the single
                    // permission requested in onDownloadStart.
                    if (permissions[0].contentEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        pendingDownloadRequest?.let { downloadRequest ->
                            enqueueDownload(downloadRequest)
                        }
                    }
                }
        }
    }

    /**
     * Enqueues the request with the system download manager.
     */
    fun enqueueDownload(downloadRequest: DownloadManager.Request) {
        val downloadManager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        downloadManager.enqueue(downloadRequest)
    }

    /**
     * Builds the download request to be used to download a file.
     *
     * @param url the source of the file
     * @param userAgent the user agent request header
     * @param contentDisposition the content disposition of the file
     * @param mimetype the mime type of the file
     *
     * @return download request.
     */
    fun buildDownloadRequest(url: String, userAgent: String, contentDisposition: String, mimetype: String): DownloadManager.Request {
        val uri = Uri.parse(url)
        // The guessed name is used both as the notification title and as the file name in the
        // public Downloads directory.
        val filename = URLUtil.guessFileName(url, contentDisposition, mimetype)
        val cookieManager = CookieManager.getInstance()
        // The WebView's cookies for this URL are copied into the request, so the download manager
        // fetches with the same session as the page.
        val cookie = cookieManager.getCookie(url)
        val request = DownloadManager.Request(uri)
        request.addRequestHeader("cookie", cookie)
        request.addRequestHeader("User-Agent", userAgent)
        request.setTitle(filename)
        request.allowScanningByMediaScanner()
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename)
        request.setVisibleInDownloadsUi(true)
        request.setMimeType(mimetype)
        return request
    }

    /**
     * Empty hooks for subclasses. SCWebChromeClient forwards full-screen custom views to them.
     */
    open fun onCustomViewShown(view: View, callback: WebChromeClient.CustomViewCallback) {}

    open fun onCustomViewHidden() {}

    /**
     * When the activity is the task root, navigation goes through the deep-link backstack.
     * Otherwise only the exit animation is set, and handleBackPress then defers to the superclass.
     */
    open fun close() {
        if (isTaskRoot) {
            DeeplinkBackstackManagment.navigateUp(this)
        } else {
            overridePendingTransition(0, R.anim.slide_down)
        }
    }

    fun createDownloadListener(): DownloadListener {
        return DownloadListener { url, userAgent, contentDisposition, mimetype, contentLength -> onDownloadStart(this@WebViewActivity, url, userAgent, contentDisposition, mimetype, contentLength) }
    }

    private fun createChromeClient(): WebChromeClient {
        return SCWebChromeClient()
    }

    open fun createWebViewClient(): WebViewClient {
        return object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // A URL handled by WebUtils is consumed. With the redirect flag set, the activity
                // also finishes after it hands off the URL.
                val handled = WebUtils.handleUrl(this@WebViewActivity, request.url.toString())
                if (handled) {
                    if (redirect) {
                        finish()
                    }
                }
                // Auth URLs on the mobile host are loaded with the session so it is kept through the redirects.
                if (!handled) {
                    val sessionClient = cacheManager.programDataCacheManager
                    val mobileHost = sessionClient.rootUrl
                    val url = request.url.toString()
                    // Both conditions must hold: the URL has to start with the cached root URL and
                    // contain the auth path.
                    if (url.startsWith(mobileHost) && url.contains("auth/webview")) {
                        loadUrlWithSession(url)
                        // Returning true stops the WebView's own navigation, so only the load with
                        // the session headers and cookie takes place.
                        return true
                    }
                }

                // When nothing handled the URL, the default client decides, and the WebView loads
                // it normally.
                return handled || super.shouldOverrideUrlLoading(view, request)
            }
        }
    }

    fun loadUrlWithSession(url: String) {
        // Compatibility mode lets this page load some insecure subresources, such as images, that
        // the stricter default modes may block.
        webView?.settings?.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

        val session = StateManager.sessionId
        // The session is set both as a cookie and as request headers, so later requests and
        // redirects that only carry cookies still have it.
        CookieManager.getInstance().setCookie(url, "_sca_session_id=$session")
        webView?.loadUrl(url, NetworkUtil.getSessionHeaders(this, session))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // In menu mode the window was made full screen without a title, and no options menu is
        // inflated. Returning true still marks the menu as handled.
        if (!showMenu) {
            super.onCreateOptionsMenu(menu)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            android.R.id.home -> {
                // Up goes through the back dispatcher, so it follows the same page-history logic
                // as the back button.
                onBackPressedDispatcher.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    /**
     * The HTML is not saved here, because it lives in StateManager.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("extra_title", title)
        outState.putString("extra_url", url)
        outState.putBoolean("menu", showMenu)
        outState.putBoolean("redirect", redirect)
        super.onSaveInstanceState(outState)
    }

    inner class SCWebChromeClient : WebChromeClient() {

        override fun onProgressChanged(view: WebView, progress: Int) {
            // At 100 the bar is hidden and its value reset to 0, for example 100 becomes 0 and
            // GONE. Nothing here makes it visible again.
            val newProgress = if (progress == 100) {
                getProgressBar()?.visibility = View.GONE
                0
            } else {
                progress
            }

            getProgressBar()?.progress = newProgress
        }

        override fun onShowCustomView(view: View, callback: CustomViewCallback) {
            onCustomViewShown(view, callback)
        }

        override fun onHideCustomView() {
            onCustomViewHidden()
        }

        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams,
        ): Boolean {
            // A chooser that is still open from an earlier request is completed with null first,
            // so that page is not left waiting.
            this@WebViewActivity.filePathCallback?.let {
                it.onReceiveValue(null)
                this@WebViewActivity.filePathCallback = null
            }

            this@WebViewActivity.filePathCallback = filePathCallback

            // The intent comes from the page's input attributes, such as accept types or multiple
            // selection.
            val intent = fileChooserParams.createIntent()
            try {
                fileChooserLauncher?.launch(intent)
                return true
            } catch (e: ActivityNotFoundException) {
                // On failure the callback is dropped here, and returning false tells the WebView
                // that no chooser was shown.
                this@WebViewActivity.filePathCallback = null
            }
            return false
        }
    }

    /**
     * Swipe-to-dismiss is allowed only when the page cannot scroll horizontally in either
     * direction, so horizontal scrolling is not mistaken for a dismiss. Without a WebView it is
     * disabled.
     */
    override fun isSwipeDismissEnabled(): Boolean =
        webView?.let {
            !it.canScrollHorizontally(-1) && !it.canScrollHorizontally(1)
        } ?: false

    override fun getTitleText(): String {
        // A missing title becomes an empty string. This value is also placed in the HTML document
        // built by loadContent.
        return title ?: ""
    }

    fun getProgressBar(): ProgressBar? {
        return progressBar
    }
}
