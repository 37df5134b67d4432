/*
 * Holds the app and library registries and turns one incoming intent into one started activity.
 * The one-argument dispatchFrom uses the activity's own intent. The two-argument form parses the
 * link once, asks each registry in turn for a match, and builds a new intent aimed at the matched
 * entry's activity. The Result only reports whether that activity was started.
 */
package com.weldatra.advodroid.deeplinking;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.airbnb.deeplinkdispatch.BaseRegistry;
import com.airbnb.deeplinkdispatch.DeepLink;
import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.DeepLinkUri;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Dispatches the link in an activity's intent to the activity registered for it in the
 * {@link DeeplinkHandler}'s registries, the first registry that matches winning. The started intent
 * carries the source intent's extras, the link's path placeholders and query parameters, and the
 * DeepLinkDispatch flags ({@link DeepLink#IS_DEEP_LINK}, {@link DeepLink#URI}).
 */
public final class DeepLinkDelegate {
  private final List<? extends BaseRegistry> registries;

  public DeepLinkDelegate(AppDeepLinkModuleRegistry appDeepLinkModuleRegistry,
      LibraryDeepLinkModuleRegistry libraryDeepLinkModuleRegistry) {
    // The order sets precedence: a link that both registries match goes to the app registry's
    // entry.
    this.registries = Arrays.asList(appDeepLinkModuleRegistry, libraryDeepLinkModuleRegistry);
  }

  public Result dispatchFrom(Activity activity) {
    return dispatchFrom(activity, activity.getIntent());
  }

  public Result dispatchFrom(Activity activity, Intent sourceIntent) {
    Uri uri = sourceIntent.getData();
    // Missing data and a parse that yields null are handled alike: an unsuccessful Result, with
    // nothing started.
    DeepLinkUri deepLinkUri = uri == null ? null : DeepLinkUri.parse(uri.toString());
    if (deepLinkUri == null) {
      return new Result(false);
    }
    String uriString = uri.toString();
    DeepLinkEntry entry = null;
    for (BaseRegistry registry : registries) {
      entry = registry.idxMatch(deepLinkUri);
      if (entry != null) {
        break;
      }
    }
    if (entry == null) {
      return new Result(false);
    }
    // The extras are copied, so the source intent is left untouched. Values are put in this order:
    // extras, placeholders, query parameters, then the URI, and a later value wins on a shared
    // key. For example, an extra id=1 with ?id=2 ends as id=2.
    Bundle parameters = sourceIntent.getExtras() != null ? new Bundle(sourceIntent.getExtras()) : new Bundle();
    Map<String, String> placeholders = entry.getParameters(deepLinkUri);
    for (Map.Entry<String, String> placeholder : placeholders.entrySet()) {
      parameters.putString(placeholder.getKey(), placeholder.getValue());
    }
    for (String name : uri.getQueryParameterNames()) {
      parameters.putString(name, uri.getQueryParameter(name));
    }
    parameters.putString(DeepLink.URI, uriString);

    Intent intent = new Intent(activity, entry.getActivityClass());
    intent.setAction(sourceIntent.getAction());
    intent.setData(uri);
    intent.putExtras(parameters);
    intent.putExtra(DeepLink.IS_DEEP_LINK, true);
    intent.putExtra(DeepLink.REFERRER_URI, uri);
    // When the current activity was started for a result, that result goes on to the activity that
    // asked for it.
    if (activity.getCallingActivity() != null) {
      intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
    }
    activity.startActivity(intent);
    // Successful means only that startActivity was called, not that the target handled the link.
    return new Result(true);
  }

  /**
   * The outcome of a dispatch: whether an activity was started for the link.
   */
  public static final class Result {
    private final boolean successful;

    /**
     * Package-private, so only the delegate creates results.
     */
    Result(boolean successful) {
      this.successful = successful;
    }

    public boolean isSuccessful() {
      return successful;
    }
  }
}
