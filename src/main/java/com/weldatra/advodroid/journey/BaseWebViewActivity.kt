/*
 * A base screen for one web view that needs a session. onCreate sets the layout unless the
 * subclass opts out, then looks up the web view. It finishes at once if the view or the session is
 * missing, and otherwise turns on JavaScript, DOM storage and third-party cookies. Back presses
 * walk the page history before the screen closes. onDestroy disposes the subscriptions that
 * subclasses add to disposables and then destroys the view.
 */
package com.weldatra.advodroid.journey

import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.WebView
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.activity.BackPressCompatActivity
import io.reactivex.disposables.CompositeDisposable

/**
 * A screen around one web view that loads pages with the user's session. A subclass names its
 * layout (or [NO_LAYOUT] when it sets the content itself before onCreate) and its web view, and
 * loads the page once it knows what to show.
 */
abstract class BaseWebViewActivity : BackPressCompatActivity() {

    /**
     * Compared with NO_LAYOUT in onCreate; any other value is passed to setContentView.
     */
    abstract val layoutId: Int

    abstract val webViewId: Int

    var webView: WebView? = null

    val disposables = CompositeDisposable()

    abstract fun hasSessionId(): Boolean

    abstract fun loadWebView()

    fun getSessionId(): String? = StateManager.sessionId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (layoutId != NO_LAYOUT) {
            setContentView(layoutId)
        }
        // Looked up only after the content is set, so a NO_LAYOUT subclass must already have its
        // content in place by this point.
        webView = findViewById(webViewId)
        // Without a web view or a session there is nothing this screen can show.
        val view = webView
        if (view == null || !hasSessionId()) {
            finish()
            return
        }
        view.settings.javaScriptEnabled = true
        view.settings.domStorageEnabled = true
        // Third-party cookies are enabled for this one web view, so this has to follow the view
        // lookup.
        CookieManager.getInstance().setAcceptThirdPartyCookies(view, true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /** Back walks the page history first and closes the screen once there is none left. */
    override fun handleBackPress(): Boolean {
        val view = webView
        if (view != null && view.canGoBack()) {
            view.goBack()
            // Returning false keeps the screen open after stepping back one page.
            return false
        }
        return true
    }

    override fun onDestroy() {
        disposables.dispose()
        webView?.destroy()
        super.onDestroy()
    }

    companion object {
        /** The layout id that means the subclass sets its content itself. */
        const val NO_LAYOUT = 1100
    }
}
