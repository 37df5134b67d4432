/*
 * Receives links matching the DeepLinkDispatch patterns on the class and hands those in a
 * recognised form to ContentDeepLinkDialogFragment, which loads and opens the content.
 * handleIntent reads the link from the extras and asks handleDeepLink to validate it. Anything
 * missing or invalid starts MainActivity when Util.getActivityCount() is small and then finishes.
 * A CustomTabStartedEvent from EventBus sets customTabOpened; the flag makes onResume finish,
 * keeps the dialog's onDetach from finishing this activity, and makes onDestroy start MainActivity
 * when needed.
 */
package com.weldatra.advodroid.deeplinking;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.customtabs.CustomTabActivityHelper;
import com.weldatra.advodroid.deeplinking.router.Route;
import com.weldatra.advodroid.deeplinking.router.RouteHelper;
import com.weldatra.advodroid.events.CustomTabStartedEvent;
import com.weldatra.advodroid.util.Util;

import dagger.hilt.android.AndroidEntryPoint;

import java.net.URI;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@AndroidEntryPoint
@DeepLink({"https://{domain}/{brand_id}/{program_id}/sc4?redirect=true#feed/{feed_id}", "sc://approval/{content_id}", "sc://contents/{content_id}", "sc://post/{feed_id}"})
public class DeepLinkingActivity extends Hilt_DeepLinkingActivity {

    // Set by onEvent and cleared in onDestroy; the dialog fragment reads it through
    // isCustomTabOpened.
    public boolean customTabOpened = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering lets onEvent receive CustomTabStartedEvent; onDestroy unregisters.
        EventBus.getDefault().register(this);

        final Intent intent = getIntent();
       // Binds the custom tab service only when no session can be obtained yet.
       if (CustomTabActivityHelper.getInstance().getOrCreateSession() == null) {
            CustomTabActivityHelper.getInstance().bindCustomTabService();
        }

        handleIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to the foreground after a custom tab was started means the content was shown,
        // so the activity closes.
        if (customTabOpened) {
            finish();
        }

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    public final void handleIntent(Intent intent) {
        if (intent != null) {
            // Only intents carrying is_deep_link_flag are treated as links. The URI comes from the
            // deep_link_uri extra; a missing one becomes an empty string, so the blank check below
            // sends it to the fallback.
            if (intent.getBooleanExtra("is_deep_link_flag", false)) {
                Bundle sourceBundle = intent.getExtras();
                String deepLinkUri;
                boolean doNotTrackDeeplink = intent.getBooleanExtra("do_not_track_deeplink", false);
                if (sourceBundle != null && sourceBundle.getString("deep_link_uri") != null) {
                    deepLinkUri = sourceBundle.getString("deep_link_uri");
                } else {
                    deepLinkUri = "";
                }
                if (StringUtils.isBlank(deepLinkUri) || !handleDeepLink(deepLinkUri, doNotTrackDeeplink)) {
                    // MainActivity is started only when Util.getActivityCount() is 2 or less; this
                    // activity finishes either way.
                    if (Util.getActivityCount() <= 2) {
                        startActivity(MainActivity.Companion.createIntent(this));
                    }
                    finish();
                }
            } else {
                if (Util.getActivityCount() <= 2) {
                    startActivity(MainActivity.Companion.createIntent(this));
                }
                finish();
            }
        } else {
            if (Util.getActivityCount() <= 2) {
                startActivity(MainActivity.Companion.createIntent(this));
            }
            finish();
        }
    }

    public final boolean handleDeepLink(String deepLinkUri, boolean doNotTrackDeeplink) {
        boolean validDeepLinkFormat = false;
        if (RouteHelper.isScDeepLink(deepLinkUri)) {
            Route route = RouteHelper.parseDeepLink(deepLinkUri);
            if (route.getType() == Route.RouteType.POST
                || route.getType() == Route.RouteType.CONTENTS
                || route.getType() == Route.RouteType.APPROVAL) {
                showContentDialog(deepLinkUri, doNotTrackDeeplink);
                validDeepLinkFormat = true;
            }
        } else {
            final String uriFragment;
            try {
                uriFragment = URI.create(deepLinkUri).getFragment();
            } catch (IllegalArgumentException e) {
                return false;
            }
            if (StringUtils.isNotBlank(uriFragment)) {
                final String[] fragmentParts = uriFragment.split("/");
                if (StringUtils.isNotBlank(fragmentParts[0]) && fragmentParts.length > 1) {
                    if (fragmentParts[0].equals("feed")) {
                        showContentDialog(deepLinkUri, doNotTrackDeeplink);
                        validDeepLinkFormat = true;
                    }
                }
            }
        }
        return validDeepLinkFormat;
    }

    public final void showContentDialog(String deepLinkUri, boolean doNotTrackDeeplink) {
        // The dialog gets an empty referrer, the current profile id as deepLinkSource and "home"
        // as origin.
        final ContentDeepLinkDialogFragment contentDeepLinkDialogFragment =
                ContentDeepLinkDialogFragment
                        .newInstance(deepLinkUri,
                                "",
                                StateManager.getProfileId(),
                                "home",
                                doNotTrackDeeplink);
        contentDeepLinkDialogFragment.show(getSupportFragmentManager(), "ContentDeepLinkDialogFragment");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Up finishes this screen and starts MainActivity only when Util.getActivityCount() is
        // below 2.
        if (id == android.R.id.home) {
            finish();
            if (Util.getActivityCount() < 2) {
                startActivity(MainActivity.Companion.createIntent(this));
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public boolean handleBackPress() {
        return super.handleBackPress();
    }

    @Subscribe
    public void onEvent(CustomTabStartedEvent customTabStartedEvent) {
        this.customTabOpened = true;
    }

    @Override
    public void onDestroy() {

        // When a custom tab was opened, the dialog did not finish this activity. MainActivity is
        // started here if the activity count is below 2, and then the flag is reset.
        if (customTabOpened) {
            if (Util.getActivityCount() < 2) {
                startActivity(MainActivity.Companion.createIntent(this));
            }
            customTabOpened = false;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public boolean isCustomTabOpened() {
        return customTabOpened;
    }
}
