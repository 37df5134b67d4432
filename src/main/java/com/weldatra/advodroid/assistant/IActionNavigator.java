/*
 * Turns a server-described action into a screen launch. navigate reads action.type and sends
 * navigation actions to handleNavigation, which opens a Custom Tab, the in-app WebViewActivity, an
 * authorization WebView or a deeplink intent depending on navigation.type. Request actions become
 * an assistant-search route link opened through DeeplinkHandler. All methods are static and share
 * no state, and a type string that matches no case is ignored without launching anything.
 */
package com.weldatra.advodroid.assistant;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsSession;

import com.weldatra.advodroid.activity.WebViewActivity;
import com.weldatra.advodroid.activityfeed.WebviewFallback;
import com.weldatra.advodroid.api.model.iaction.Action;
import com.weldatra.advodroid.api.model.iaction.Navigation;
import com.weldatra.advodroid.api.model.iaction.Request;
import com.weldatra.advodroid.customtabs.CustomTabActivityHelper;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler;
import com.weldatra.advodroid.deeplinking.router.Route;
import com.weldatra.advodroid.deeplinking.router.RouteHelper;
import com.weldatra.advodroid.util.network.UrlUtil;
import com.weldatra.advodroid.util.network.WebUtils;

import java.util.HashMap;
import java.util.Map;

public class IActionNavigator {

    /**
     * A null action does nothing; otherwise action.type must be non-null, since switching on a
     * null String throws NullPointerException.
     */
    public static void navigate(Context context, Action action, String title){
        if(action != null) {
            switch (action.type) {
                case "navigation":
                    handleNavigation(context, action.navigation, title);
                    break;
                case "request":
                    // The action's context from getActionContext becomes the category parameter of
                    // the search link.
                    handleRequest(context, action.request, action.getActionContext(),title);
                    break;
            }

        }

    }

    public static void handleNavigation(Context context, Navigation navigation, String title){
        switch (navigation.type){
            case "external":
                openExternalBrowser(context, navigation.url);
                break;
            case "internal":
                openInternalBrowser(context,title , navigation.url);
                break;
            case "authorization":
                // For example, type "authorization" with url U opens WebViewActivity with the
                // given title, an empty subtitle and isAuth true, while "internal" goes through
                // the three-argument overload, which passes isAuth false.
                openInternalBrowser(context,title, "", navigation.url, true);
                break;
            case "deeplink":
                openDeeplink(context, navigation.url, title);
                break;
        }
    }

    public static void handleRequest(Context context, Request request, String category, String title) {
        openRequest(context,request.endpoint,request.method, category, title);
    }

    /**
     * The title goes through UrlUtil.encode and is added under the key title by
     * WebUtils.appendQueryParameters before the combined string is parsed into a Uri.
     */
    private static void openDeeplink(Context context, String deeplink, String title) {
        Map<String, String> map = new HashMap<>();
        title = UrlUtil.encode(title,"IActionNavigator.navigateTo");
        map.put("title",title);
        deeplink = WebUtils.appendQueryParameters(deeplink,map);
        context.startActivity(DeeplinkHandler.createIntent(context, Uri.parse(deeplink)));
    }

    private static void openInternalBrowser(Context context, String title, String url) {
        openInternalBrowser(context, title,"", url, false);
    }

    private static void openExternalBrowser(Context context, String url) {
        // A session from the CustomTabActivityHelper singleton is attached to a tab whose URL bar
        // hides on scroll, and a WebviewFallback is passed along as the fallback argument.
        CustomTabsSession session = CustomTabActivityHelper.getInstance().createSession();
        CustomTabActivityHelper.openUrl(
                context,
                new CustomTabsIntent.Builder(session).setUrlBarHidingEnabled(true).build(),
                url,
                new WebviewFallback());
    }

    private static void openInternalBrowser(Context context, String title, String subtitle, String url, boolean isAuth) {
        Intent intent = WebViewActivity.newIntent(context, title, subtitle, url, isAuth);
        context.startActivity(intent);
    }

    /**
     * No network call is made here; the request's endpoint, method, title and category are packed
     * into the ASSISTANT_SEARCH route link, which is then launched like any deeplink.
     */
    private static void openRequest(Context context, String endpoint, String apiVerb, String category, String title) {
        Map<String, String> map = new HashMap<>();
        map.put("endpoint", endpoint);
        map.put("api_verb", apiVerb);
        map.put("title", title);
        map.put("category", category);
        String formatLink = RouteHelper.buildLinkForType(Route.RouteType.ASSISTANT_SEARCH, map);
        context.startActivity(DeeplinkHandler.createIntent(context, Uri.parse(formatLink)));
    }

}
