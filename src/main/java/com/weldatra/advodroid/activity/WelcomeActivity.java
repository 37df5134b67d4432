/*
 * Hosts a WebView login for one program. It is started with a URL and a JSON program payload,
 * clears cookies, and loads the URL with app headers only when the URL lies under the program
 * root; otherwise it shows an error and finishes. The web client reports each navigation through
 * loadUrl, which arms ssoPending for home or onboarding URLs, and reports the session cookie
 * through onSessionToken. When both line up, the program is saved, enabled and subscribed on the
 * IO thread, then the session is stored and AuthorizationActivity opens. The program payload
 * survives recreation through saved state.
 */
package com.weldatra.advodroid.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.datarepository.programs.ProgramsRepository;
import com.weldatra.advodroid.login.authorization.AuthorizationActivity;
import com.weldatra.advodroid.model.Program;
import com.weldatra.advodroid.util.ApiServiceUtil;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.network.JsonUtil;
import com.weldatra.advodroid.util.network.NetworkUtil;
import com.weldatra.advodroid.util.network.UrlUtil;
import com.weldatra.advodroid.util.ui.SnackBarUtils;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

@AndroidEntryPoint
public class WelcomeActivity extends Hilt_WelcomeActivity implements WebClientDataProvider {

    /**
     * Package-private so the members injector in this package can assign it.
     */
    @Inject
    ProgramsRepository programsRepository;

    public WebView webView;
    /**
     * Updated by the web client on every navigation through loadUrl, and reset from the intent in
     * onCreate and onNewIntent.
     */
    public String currentUrl = null;
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Taken from the custom_home_url resource, or derived from the launch URL when that resource
     * is empty.
     */
    public String customHomeUrl;
    /**
     * Armed by loadUrl and cleared by onSessionToken before the save chain starts, so later page
     * starts cannot launch a second chain until another home or onboarding navigation arms it
     * again.
     */
    public AtomicBoolean ssoPending = new AtomicBoolean(false);

    public Program program;

    /**
     * Loads only when there is a URL and a program whose root matches it. The Referer header is
     * the URL itself. Any other case shows the settings error and finishes.
     */
    private void loadWelcomeUrl() {
        if (currentUrl != null) {
            if (program != null && UrlUtil.matchesRoot(program.getRootUrl(), currentUrl)) {
                Map<String, String> headers = NetworkUtil.getHeaders(this);
                headers.put("Referer", currentUrl);

                webView.loadUrl(currentUrl, headers);
                return;
            }
        }
        SnackBarUtils.showSnackBar(this, getString(R.string.login_error_screen_settings), 0);
        finish();
    }

    /**
     * The program is stored as JSON under program_payload, the key that onCreate and onNewIntent
     * read. EXTRA_TEXT is copied from the source screen's own intent.
     */
    public static Intent createIntent(Activity source, String url, Program program) {
        Intent intent = new Intent(source, WelcomeActivity.class);
        intent.putExtra("url", url);
        intent.putExtra(Intent.EXTRA_TEXT, source.getIntent().getStringExtra(Intent.EXTRA_TEXT));
        intent.putExtra("program_payload", JsonUtil.toJson(program));
        return intent;
    }

    /**
     * Records the URL without loading it, because the WebView is already navigating. A URL equal
     * to customHomeUrl, or one isOnboardingUrl accepts, arms ssoPending.
     */
    @Override
    public void loadUrl(String url) {
        this.currentUrl = url;
        if (url.equals(customHomeUrl) || isOnboardingUrl(currentUrl)) {
            ssoPending.set(true);
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Falls back to the app state identifier when no program payload was given.
     */
    public String getProgramIdOrDefault() {
        return program != null ? program.getId() : StateManager.getAppStateIdentifier();
    }

    /**
     * Order matters: the session id, the biometric flag from the program, and the sso session type
     * are stored, and the cache is wiped before AuthorizationActivity starts. The program must be
     * non-null here because it is dereferenced.
     */
    public final void onLoginSuccess(String sessionToken) {
        StateManager.setSessionId(sessionToken);
        StateManager.setBiometricAuth(program.getBiometricLoginEnabled());
        StateManager.setSessionType("sso");
        CacheManager.wipe();
        startActivity(AuthorizationActivity.createIntent(this));
    }

    /**
     * Logs the failure and still opens AuthorizationActivity, without storing a session.
     */
    public final void onLoginError(Throwable e) {
        Timber.e(e);
        startActivity(AuthorizationActivity.createIntent(this));
    }

    public final boolean isOnboardingUrl(String url) {
        boolean onboardingFlow = false;
        try {
            URL onboardUrl = new URL(url);
            if (StringUtils.isBlank(onboardUrl.getPath()) || onboardUrl.getPath().endsWith("/onboarding")) {
                onboardingFlow = true;
            }
        } catch (MalformedURLException e) {
            Timber.e("Malformed Url :%s", url);
        }
        return onboardingFlow;
    }

    /**
     * Utility method to configure web view
     */
    public void configureWebView() {
        //Allows scripts to run in the web view
        webView.getSettings().setJavaScriptEnabled(true);

        //Custom web view client implementation
        webView.setWebViewClient(new WelcomeActivityCustomWebClient(WelcomeActivity.this));

        //Web clients which handles js alert etc
        webView.setWebChromeClient(new WebChromeClient());

        //Append the app name and version to the web view user agent
        String defaultUa = webView.getSettings().getUserAgentString();
        // Appends a space, the app name, a slash and the app version to the WebView default user
        // agent.
        String customUa = defaultUa + " " + getString(R.string.app_name) + "/" + NetworkUtil.getAppVersion();
        webView.getSettings().setUserAgentString(customUa);

        //Required for web local storage to work
        webView.getSettings().setDomStorageEnabled(true);
    }

    @Override
    public void onSessionToken(String sessionToken) {
        // All three conditions must hold. The program id check uses the fallback, while the chain
        // below dereferences program directly.
        if (StringUtils.isNotBlank(getProgramIdOrDefault()) && ssoPending.get() && StringUtils.isNotBlank(sessionToken)) {
            ssoPending.set(false);
            // Shows the loading overlay and stops the page so the web flow does not continue while
            // the program is being saved.
            findViewById(R.id.loading).setVisibility(View.VISIBLE);
            webView.stopLoading();
            // Each step starts only after the previous one completes, and an error in any step
            // goes to onLoginError. The disposable is kept so onDestroy cancels a chain still
            // running.
            disposables.add(programsRepository.saveProgram(program)
                    .andThen(programsRepository.setProgramEnabled(program.getIdentifier(), true))
                    .andThen(programsRepository.subscribeToProgram(program.getId(), program.getIdentifier()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> onLoginSuccess(sessionToken), e -> onLoginError(e)));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears cookies so a session cookie left from an earlier login is not picked up by the
        // web client on the first page start.
        CookieManager.getInstance().removeAllCookies(null);
        setContentView(R.layout.activity_welcome);
        String jsonPayload;
        // After recreation the saved payload is preferred, but the URL is always read from the
        // intent.
        if (savedInstanceState == null) {
            jsonPayload = getIntent().getStringExtra("program_payload");
        } else {
            jsonPayload = savedInstanceState.getString("program_payload");
        }
        if (StringUtils.isNotBlank(jsonPayload)) {
            program = JsonUtil.fromJson(jsonPayload, Program.class);
        }
        currentUrl = getIntent().getStringExtra("url");
        webView = findViewById(R.id.webview);
        configureWebView();

        customHomeUrl = getString(R.string.custom_home_url);
        if (TextUtils.isEmpty(customHomeUrl)) {
            customHomeUrl = ApiServiceUtil.stripWelcomeSuffix(currentUrl);
        }
        // The overlay stays hidden until onSessionToken shows it.
        findViewById(R.id.loading).setVisibility(View.GONE);
        loadWelcomeUrl();
    }

    @Override
    public void onDestroy() {
        // Disposes before super.onDestroy so the chain cannot call onLoginSuccess on a destroyed
        // screen.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent. A blank payload keeps the
        // program from before.
        setIntent(intent);
        String jsonPayload = intent.getStringExtra("program_payload");
        if (StringUtils.isNotBlank(jsonPayload)) {
            program = JsonUtil.fromJson(jsonPayload, Program.class);
        }
        this.currentUrl = intent.getStringExtra("url");
        // When the resource is non-empty, the customHomeUrl set in onCreate is kept.
        if (TextUtils.isEmpty(getString(R.string.custom_home_url))) {
            customHomeUrl = ApiServiceUtil.stripWelcomeSuffix(currentUrl);
        }
        loadWelcomeUrl();
    }

    @Override
    public void onResume() {
        super.onResume();
        Util.applyActivityFlags(this, true, true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only the program is saved; the URL is read from the intent again after recreation.
        if (program != null) {
            outState.putString("program_payload", JsonUtil.toJson(program));
        }
        super.onSaveInstanceState(outState);
    }
}
