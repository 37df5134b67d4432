/*
 * Passes WebView events to a WebClientDataProvider. On each page start it reads the cookies for
 * the URL, picks the session cookie, and hands a non-blank value to onSessionToken. On each link
 * navigation it closes the activity for the exit URL, showing any error parameter; otherwise it
 * lets WebUtils handle the URL and records it through loadUrl. The remaining callbacks only call
 * the WebViewClient defaults.
 */
package com.weldatra.advodroid.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.util.network.WebUtils;
import com.weldatra.advodroid.util.ui.SnackBarUtils;

import org.apache.commons.lang3.StringUtils;

public class WelcomeActivityCustomWebClient extends WebViewClient {

    /**
     * WelcomeActivity passes itself as this provider.
     */
    public WebClientDataProvider dataProvider;

    public WelcomeActivityCustomWebClient(WebClientDataProvider dataProvider) {
        super();
        this.dataProvider = dataProvider;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Stays empty unless a session cookie is found, so onSessionToken sees only non-blank
        // values.
        String sessionToken = "";
        String cookieStr = CookieManager.getInstance().getCookie(url);
        if (!TextUtils.isEmpty(cookieStr)) {
            // A cookie header such as a=1; b=2 splits on "; " into name=value pairs.
            String[] cookies = cookieStr.split("; ", 0);
            for (String cookie : cookies) {
                // The match is by prefix, and when several cookies match, the last one wins.
                if (cookie.startsWith(view.getContext().getString(R.string.cookie_session_id))) {
                    sessionToken = extractCookieValue(cookie);
                }
            }
            if (StringUtils.isNotBlank(sessionToken)) {
                dataProvider.onSessionToken(sessionToken);
            }
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return shouldOverrideUrlLoadingImpl(view, request);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        //Do delegate to parent class
        super.onReceivedSslError(view, handler, error);
    }

    /**
     * The exit marker may appear anywhere in the URL. Braces are stripped from the error
     * parameter, so {Bad login} is shown as Bad login. Returning true keeps the WebView from
     * loading the exit URL.
     */
    private boolean shouldOverrideUrlLoadingImpl(WebView view, WebResourceRequest request) {
        boolean override = false;
        if (request.getUrl().toString().contains("sc://exitview")) {
            String errorMsg = WebUtils.getQueryParameter(request.getUrl().toString(), "error");
            if (StringUtils.isNotBlank(errorMsg)) {
                errorMsg = errorMsg.replace("{", "");
                errorMsg = errorMsg.replace("}", "");
                SnackBarUtils.showText(errorMsg);
            }
            dataProvider.getActivity().finish();
            return true;
        }

        // loadUrl records the URL even when WebUtils handled it. The base shouldOverrideUrlLoading
        // returns false, so the result follows handled.
        boolean handled = WebUtils.handleUrl(dataProvider.getActivity(), request.getUrl().toString());
        dataProvider.loadUrl(request.getUrl().toString());

        if (handled || super.shouldOverrideUrlLoading(view, request)) {
            override = true;
        }

        return override;
    }

    /**
     * Splits at the first equals sign only and drops semicolons, so sid=abc=1; becomes abc=1.
     */
    public final String extractCookieValue(String cookie) {
        String[] nameAndValue = cookie.split("=", 2);
        return nameAndValue[1].replace(";", "");
    }
}
