/*
 * Base screen that, on creation, logs out when no session token is held (WebViewActivity
 * excepted), inflates the subclass layout, binds an optional toolbar with title and subtitle, and
 * registers a local receiver that logs out when an unauthorized API response is broadcast. On
 * resume it identifies the member to Segment analytics using program and profile data from the
 * injected cacheManager, which must therefore be set before onResume or the program getters run.
 * onDestroy undoes the receiver registration and disposes the shared disposables that subclasses
 * add to.
 */
package com.weldatra.advodroid.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.segment.analytics.Analytics;
import com.segment.analytics.Traits;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.userprofile.data.ProfileData;
import com.weldatra.advodroid.util.AccountUtils;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.ui.SnackBarUtils;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

/**
 * Base activity.
 * Subclasses supply the content view layout id and the title text;
 * a toolbar found in the layout is set up as the action bar with that title
 * and the optional subtitle.
 */
@AndroidEntryPoint
public abstract class SuperActivity extends Hilt_SuperActivity {

    /**
     * Package-private so the members injector in this package can assign it; every program getter
     * and onResume read through it.
     */
    @Inject
    CacheManager cacheManager;

    /**
     * Created and registered in onCreate, then unregistered and cleared in onDestroy; the null
     * check there covers a destroy without registration.
     */
    public BroadcastReceiver unauthorizedReceiver;
    /**
     * Shared by subclasses and disposed in onDestroy; with RxJava, anything added after that is
     * disposed at once.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Stays null when the layout has no view with the toolbar id, or when no layout was inflated.
     */
    public Toolbar toolbar;

    /**
     * Gets resource id of content view
     */
    public abstract int getLayoutResId();

    /**
     * A null result is what checkAuthentication treats as logged out.
     */
    public String getSessionToken() {
        return StateManager.getSessionId();
    }

    public String getProgramId() {
        return StateManager.getAppStateIdentifier();
    }

    public final String getProgramMembershipId() {
        return StateManager.getProgramMembershipId();
    }


    public String getProgramTitle() {
        return cacheManager.getProgramDataCacheManager().getProgramName();
    }

    public String getBrandName() {
        return cacheManager.getProgramDataCacheManager().getBrandName();
    }

    public final String getBrandId() {
        return cacheManager.getProgramDataCacheManager().getBrandIdString();
    }

    /**
     * Get subtitle header
     *
     * @return sub title
     */
    public String getSubtitle() {
        // Returning null leaves the subtitle unset, because onCreate skips blank values.
        return null;
    }

    /**
     * Get main title header
     */
    public abstract String getTitleText();

    /**
     * Only a null token counts as logged out, and WebViewActivity is exempt so it can open without
     * a session. Calling logout does not stop onCreate, which carries on with layout and receiver
     * setup.
     */
    public final void checkAuthentication() {
        boolean isAuthorized = getSessionToken() != null || this instanceof WebViewActivity;
        if (!isAuthorized) {
            AccountUtils.logout(this, true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs right after super.onCreate, so logout starts before any layout is inflated.
        checkAuthentication();
        int layoutResId = getLayoutResId();
        // 1100 stands for no layout to inflate
        if (layoutResId != 1100) {
            // On a failed inflation the error is logged, a snackbar is shown and the screen
            // finishes, but finish does not return from onCreate, so the toolbar lookup and
            // receiver registration below still run and are undone in onDestroy.
            try {
                setContentView(layoutResId);
            } catch (Exception e) {
                Timber.tag("send_to_datadog").d(e);
                SnackBarUtils.showSnackBar(this, getString(R.string.login_error_screen), 1);
                finish();
            }
        }

        toolbar = findViewById(R.id.toolbar);

        if (toolbar != null) {
            setSupportActionBar(toolbar);
            String title = getTitleText();
            String subtitle = getSubtitle();
            // A blank or null title leaves whatever title the action bar already shows.
            if (!StringUtils.isBlank(title)) {
                getSupportActionBar().setTitle(title);
            }
            if (!StringUtils.isBlank(subtitle)) {
                getSupportActionBar().setSubtitle(subtitle);
            }
        }


        // Listen for unauthorized Api Requests and log out when this happens.
        unauthorizedReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String message = intent.getStringExtra("message");
                String unauthorizedMsg = context.getResources().getString(R.string.member_unauthorized);
                // Only a message equal to the member_unauthorized string triggers logout; other
                // messages sent on the same action are ignored.
                if (message.equals(unauthorizedMsg)) {
                    AccountUtils.logout(SuperActivity.this, true);
                }
            }
        };
        // Each open screen registers its own receiver, so every live instance gets the broadcast
        // and calls logout.
        LocalBroadcastManager.getInstance(this).registerReceiver(
                unauthorizedReceiver,
                new IntentFilter(getString(R.string.action_unauthorized_api_request)));

        Util.prepareActivity(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unauthorizedReceiver != null) {

            LocalBroadcastManager.getInstance(this).unregisterReceiver(unauthorizedReceiver);
            unauthorizedReceiver = null;
        }
        // Cancels every subscription subclasses added, so their callbacks do not reach a destroyed
        // screen.
        disposables.dispose();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Identify runs only when a membership id is non-blank and a profile is cached; otherwise
        // analytics is left untouched on this resume.
        String identity = getProgramMembershipId();
        ProfileData data = cacheManager.getProfileData();
        if (StringUtils.isNotBlank(identity) && data != null) {
            try {
                // The membership id is both the identity and a trait, and the options argument is
                // null. An IllegalArgumentException from identify is logged and does not stop the
                // resume.
                Analytics.with(this).identify(identity,
                        new Traits()
                                .putValue("advocate_id", data.getKey())
                                .putValue("brand_id", getBrandId())
                                .putValue("brand_name", getBrandName())
                                .putValue("program_id", getProgramId())
                                .putValue("program_membership_id", identity)
                                .putValue("program_title", getProgramTitle()),
                        null);
            } catch (IllegalArgumentException ex) {
                Timber.d("Analytics identify error: " + ex.getMessage());
            }

        }
    }
}
