/*
 * Opens a tapped feed item in the screen that suits it. openFeedItemWithActions rejects items with
 * nothing to show and caches the Feed by attribute id. It then picks a target by type and content:
 * openVideoFeedItem, a web view through openFeedWebView, the image slider, an external meeting
 * app, the note screen, or a Custom Tab from buildCustomTabsBuilder. Custom Tab paths fall back to
 * a web view when no tab session exists. Most launches are followed by applySlideUpTransition.
 */
package com.weldatra.advodroid.activityfeed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsSession;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activity.FeedWebViewActivity;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.model.feed.Video;
import com.weldatra.advodroid.customtabs.CustomTabActivityHelper;
import com.weldatra.advodroid.customtabs.CustomTabBroadcastReceiver;
import com.weldatra.advodroid.customviews.SliderImageActivity;
import com.weldatra.advodroid.events.SnackBarNotificationEvent;
import com.weldatra.advodroid.note.NoteActivity;
import com.weldatra.advodroid.submitcontent.SubmitContentType;
import com.weldatra.advodroid.util.Cache;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.network.UrlUtil;
import com.weldatra.advodroid.util.network.WebUtils;
import com.weldatra.advodroid.util.ui.SnackBarUtils;
import com.weldatra.advodroid.videoplayer.exoplayer.VideoPlayerActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class DisplayFeedItemHelper {

    public static final String[] videoUrlPatterns = {
            "\\?vi?=([^&]*)",//if ?v= or ?vi=
            "watch\\?.*v=([^&]*)",//general anywhere in url with watch?v=
            "(?:embed|vi?)/([^/?]*)",//if /v/ or /vi/ or /embed/
    };

    public static final Pattern meetingUrlPattern = Pattern.compile("(wbx:/.*/meeting/.*/.*)");

    /**
     * Must run right after startActivity so the override applies to that launch: the new screen
     * slides up while the current one holds.
     */
    public static void applySlideUpTransition(Activity context) {
        context.overridePendingTransition(R.anim.slide_up, R.anim.hold);
    }

    public static boolean openFeedItem(Activity activity, String currentTab, int position, Feed feed,
                                       String channel_id, boolean feed_featured, String profileId, String locationIdentifier, int imagePosition) {
        return openFeedItemWithActions(activity, currentTab, position, feed, channel_id, feed_featured, profileId,
                locationIdentifier, true, imagePosition);

    }

    /**
     * Returns true once a handler has been dispatched, and false when the activity or feed is null
     * or the item has nothing to display. True does not prove a screen opened: the meeting branch
     * can still find no app, and the video path can still post an error.
     */
    public static boolean openFeedItemWithActions(Activity activity, String currentTab, int position, Feed feed,
                                  String channel_id, boolean feed_featured, String profileId, String locationIdentifier, boolean isAddCustomActions, int imagePosition) {
        boolean openFeed = false;
        if (activity != null && feed != null) {
            // An item with no image, link or internal content URL gets the error only if it is
            // neither a note nor a welcome video, since those two open from other data.
            if ((TextUtils.isEmpty(feed.getAttributes().getBackgroundImageUri())
                    && TextUtils.isEmpty(feed.getAttributes().getLinkUrl())
                    && TextUtils.isEmpty(feed.getAttributes().getInternalContentUrl())
                    && (feed.getAttributes().getContentType() != SubmitContentType.NOTE)
                    && !StringUtils.equals(feed.getType(), "welcome_video")))
            {
                SnackBarUtils.showSnackBar(activity, R.string.error_unable_to_show_feed_content, Toast.LENGTH_SHORT);
            } else {
                Cache.FeedMemory cache = Cache.getInstance();
                // Cached under the attribute id so later screens, such as the note and slider
                // screens, can fetch the same Feed.
                cache.getFeedCache().put(feed.getAttributes().getId(), feed);//cache the object for later usage
                String internalContentUrl = feed.getInternalContentUrl();
                // The background image URI stands in when there is no link URL, so image-only
                // items still reach the meeting check and the Custom Tab branch.
                String linkUrl = !TextUtils.isEmpty(feed.getLinkUrl()) ? feed.getLinkUrl() : feed.getBackgroundImageUri();
                // Type checks run before the meeting and note checks, so a content_video that is
                // also a note opens as a video.
                if (StringUtils.equals(feed.getType(), "content_video")) {
                    DisplayFeedItemHelper.openVideoFeedItem(activity, currentTab, position, feed, channel_id, feed_featured,
                            profileId, locationIdentifier);
                } else if (StringUtils.equals(feed.getType(), "welcome_video")) {
                    Video video = feed.getAttributes().getVideo();
                    String url = video != null ? video.getUrl() : null;
                    DisplayFeedItemHelper.openFeedWebView(activity, feed, channel_id, profileId,
                            String.valueOf(position), url, feed.getTitle(), locationIdentifier);
                } else if (StringUtils.equals(feed.getType(), "content_image")) {
                    Cache.getInstance().getFeedCache().put(feed.getAttributes().getId(), feed);
                    Intent intent = SliderImageActivity.newIntent(activity, feed, imagePosition, profileId, channel_id, locationIdentifier);
                    activity.startActivity(intent);
                    applySlideUpTransition(activity);
                } else if (isMeetingLink(feed.getSourceType(), linkUrl)) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(linkUrl));
                    try {
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        SnackBarUtils.showSnackBar(activity, R.string.error_unable_to_show_feed_content, Toast.LENGTH_SHORT);
                    }
                } else if (feed.getAttributes().getContentType() == SubmitContentType.NOTE) {
                    Cache.getInstance().getFeedCache().put(feed.getAttributes().getId(), feed);
                    Intent intent = new Intent(activity, NoteActivity.class);
                    intent.putExtra("feed_id", feed.getAttributes().getId());
                    activity.startActivity(intent);
                } else {
                    // Null when no Custom Tabs session could be created, which sends control to
                    // the last else.
                    CustomTabsIntent.Builder builder = DisplayFeedItemHelper.buildCustomTabsBuilder(activity);
                    CustomTabsIntent customTabsIntent;
                    if (builder != null) {
                        builder.setUrlBarHidingEnabled(true);
                        // The action PendingIntent carries the feed id, channel, position,
                        // location and profile, so the broadcast receiver can act on the right
                        // item.
                        if (isAddCustomActions) {
                            builder.setSecondaryToolbarViews(CustomTabBroadcastReceiver.createRemoteViews(activity, feed),
                                    CustomTabBroadcastReceiver.getClickableIds(), CustomTabBroadcastReceiver.createActionIntent(activity,
                                            1, feed.getId(), channel_id, String.valueOf(position),
                                            locationIdentifier, profileId));
                        }
                        customTabsIntent = builder.build();
                        customTabsIntent.intent.putExtra("profile_id", profileId);
                        customTabsIntent.intent.putExtra("location", locationIdentifier);
                        // Internal content wins over the link. It is opened with an app-version
                        // header and a session Authorization header in the browser-headers Bundle,
                        // with a WebviewFallback and true; plain links get no fallback and false.
                        if (StringUtils.isNotBlank(internalContentUrl)) {
                            String modifiedURLString = WebUtils.prepareUrl(internalContentUrl);
                            String autorizatioHeaderKey = activity.getString(R.string.app_version_header);
                            String appVersion = "Android/5.4.1";
                            String authorizationValue = "WeldaTraAuth sessionId=" + '"' + StateManager.getSessionId() + '"';
                            Bundle headers = new Bundle();
                            headers.putString(autorizatioHeaderKey, appVersion);
                            headers.putString("Authorization", authorizationValue);
                            customTabsIntent.intent.putExtra("com.android.browser.headers", headers);
                            CustomTabActivityHelper.openCustomTab(activity, customTabsIntent, Uri.parse(modifiedURLString),
                                    new WebviewFallback(), feed, channel_id, profileId, String.valueOf(position),
                                    locationIdentifier, true);
                        } else if (StringUtils.isNotBlank(linkUrl)) {
                            if (!URLUtil.isValidUrl(linkUrl)) {
                                if (linkUrl.startsWith("ww.")) {
                                    linkUrl = linkUrl.replace("ww.", "www.");
                                }
                                if (linkUrl.startsWith("w.")) {
                                    linkUrl = linkUrl.replace("w.", "www.");
                                }
                                linkUrl = URLUtil.guessUrl(linkUrl);
                            }

                            CustomTabActivityHelper.openCustomTab(activity, customTabsIntent,
                                    Uri.parse(Uri.decode(Util.hasUrlScheme(linkUrl) ? linkUrl : "https://" + linkUrl)),
                                    null, feed, channel_id, profileId, String.valueOf(position), locationIdentifier, false);
                        }
                    } else {
                        // With no session, the helper receives a null intent and URI along with a
                        // WebviewFallback.
                        CustomTabActivityHelper.openCustomTab(activity, null,
                                null, new WebviewFallback(), feed, channel_id, profileId, String.valueOf(position),
                                locationIdentifier, true);
                    }
                }
                openFeed = true;
            }
        }
        return openFeed;
    }

    /**
     * Returns null when no session can be created, so every caller must check for null. The
     * builder turns instant apps off, shows the title, and uses animations that match
     * applySlideUpTransition.
     */
    public static CustomTabsIntent.Builder buildCustomTabsBuilder(Context activity) {
        CustomTabsIntent.Builder builder = null;
        CustomTabActivityHelper customTabActivityHelper = CustomTabActivityHelper.getInstance();
        CustomTabsSession customTabsSession = customTabActivityHelper.createSession();
        if (customTabsSession != null) {
            builder = new CustomTabsIntent.Builder(customTabsSession)
                    .setInstantAppsEnabled(false)
                    .setExitAnimations(activity, R.anim.fade_in, R.anim.slide_down)
                    .setStartAnimations(activity, R.anim.slide_up, R.anim.fade_out)
                    .setShowTitle(true);
        }
        return builder;
    }

    /**
     * Adds a "program" query parameter holding the current app state identifier.
     */
    public static String appendProgramParam(String url, Activity activity) {
        Map<String, String> params = new HashMap<>();
        params.put("program", StateManager.getAppStateIdentifier());
        return WebUtils.appendQueryParams(url, params);
    }

    /**
     * A missing video or URL posts a SnackBarNotificationEvent on the default EventBus instead of
     * showing a message directly. YouTube and Kaltura open in a Custom Tab whose action toolbar is
     * always set, admin_created videos play in VideoPlayerActivity, and every other source opens
     * in a web view.
     */
    public static void openVideoFeedItem(Activity activity, String currentTab, int position, Feed feed, String channelId,
                                         boolean featured, String profileId, String identifier) {
        Video video = feed.getAttributes().getVideo();
        if (video == null || StringUtils.isEmpty(video.getUrl())) {
            EventBus.getDefault().post(new SnackBarNotificationEvent(WeldaTraApplication.getInstance().getString(R.string.parameters_verification)));
        } else if (StringUtils.equals(video.getSource_type(), "youtube") || StringUtils.equals(video.getSource_type(), "kaltura")) {
            CustomTabsIntent.Builder builder = DisplayFeedItemHelper.buildCustomTabsBuilder(activity);
            CustomTabsIntent customTabsIntent;
            if (builder != null) {
                builder.setUrlBarHidingEnabled(true);

                builder.setSecondaryToolbarViews(CustomTabBroadcastReceiver.createRemoteViews(activity, feed),
                        CustomTabBroadcastReceiver.getClickableIds(), CustomTabBroadcastReceiver.createActionIntent(activity,
                                1, feed.getId(), channelId, String.valueOf(position),
                                identifier, profileId));
                customTabsIntent = builder.build();
                customTabsIntent.intent.putExtra("profile_id", profileId);
                customTabsIntent.intent.putExtra("location", identifier);
                // YouTube opens its stored URL. Kaltura builds one from the embed HTML: the text
                // from 14 characters before "cdnapisec" up to the first semicolon, passed through
                // UrlUtil.cleanUrl.
                if (StringUtils.equals(video.getSource_type(), "youtube")) {
                    CustomTabActivityHelper.openCustomTab(activity, customTabsIntent, Uri.parse(video.getUrl()),
                            null, feed, channelId, profileId, String.valueOf(position), identifier, false);
                } else {
                    int startIndex = video.getEmbed_html().indexOf("cdnapisec") - 14;
                    int endIndex = video.getEmbed_html().indexOf(";");

                    CustomTabActivityHelper.openCustomTab(activity, customTabsIntent, Uri.parse(
                            UrlUtil.cleanUrl(video.getEmbed_html().substring(startIndex, endIndex), "Kaltura")),
                            null, feed, channelId, profileId, String.valueOf(position), identifier, false);
                }
            } else {
                // The web view is used when no Custom Tabs session exists.
                DisplayFeedItemHelper.openFeedWebView(activity, feed, channelId, profileId, String.valueOf(position),
                        video.getUrl(), feed.getTitle(), identifier);
            }
            applySlideUpTransition(activity);
        } else if (StringUtils.equals(video.getSource_type(), "admin_created")) {
            Intent intent = new Intent(activity, VideoPlayerActivity.class);
            // The bundle carries the feed identity, tab, channel, featured flag and position. Its
            // keys differ from the extras set below, so putExtras adds to them without overwriting
            // any.
            Bundle bundle = new Bundle();
            bundle.putString("feed_id", feed.getId());
            bundle.putString("feed_item_id", feed.getFeedItemId());
            bundle.putString("current_tab", currentTab);
            bundle.putString("channel_id", channelId);
            bundle.putBoolean("feed_featured", featured);
            bundle.putInt("feed_position", position);
            intent.putExtra("prefer_extension_decoders", false);
            intent.putExtra("location", identifier);
            intent.putExtras(bundle);

            // The program parameter is appended before the URI becomes the intent data under the
            // custom VIEW action.
            intent.setData(Uri.parse(appendProgramParam(video.getUrl(), activity))).setAction("com.weldatra.advodroid.video.VIEW");
            activity.startActivity(intent);

            applySlideUpTransition(activity);
        } else {
            DisplayFeedItemHelper.openFeedWebView(activity, feed, channelId, profileId, String.valueOf(position),
                    video.getUrl(), feed.getTitle(), identifier);
            applySlideUpTransition(activity);
        }
    }

    /**
     * The source type is tested first, so the URL is matched only for link items.
     */
    public static boolean isMeetingLink(String feedSourceType, String linkUrl) {
        return StringUtils.equals("link", feedSourceType) && meetingUrlPattern.matcher(linkUrl).find();
    }

    /**
     * The feed's internal content travels alongside the URL and title, and the position is passed
     * as a string.
     */
    public static void openFeedWebView(Activity activity, Feed feed, String channel_id, String profileId,
                                        String position, String url, String title, String identifier) {
        activity.startActivity(FeedWebViewActivity.createIntent(activity, feed.getAttributes().getId(),
                channel_id, profileId, position, identifier,
                feed.getAttributes().getInternalContent(), title, url));
        DisplayFeedItemHelper.applySlideUpTransition(activity);
    }
}
