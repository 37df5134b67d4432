package com.weldatra.advodroid.deeplinking;

import com.airbnb.deeplinkdispatch.BaseRegistry;
import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.base.Utils;
import com.weldatra.advodroid.activity.AssetsLoadingActivity;
import com.weldatra.advodroid.activity.CommentsWebViewActivity;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.assistant.AssistantContentActivity;
import com.weldatra.advodroid.assistant.AssistantExploreActivity;
import com.weldatra.advodroid.channeldetails.ChannelFeedActivity;
import com.weldatra.advodroid.contentlists.ContentListActivity;
import com.weldatra.advodroid.explore.DiscoverActivity;
import com.weldatra.advodroid.journey.JourneyWebViewActivity;
import com.weldatra.advodroid.login.authorization.AuthorizationActivity;
import com.weldatra.advodroid.preferences.SCPreferencesFragmentActivity;
import com.weldatra.advodroid.shortcuts.ShortcutActivity;
import com.weldatra.advodroid.userprofile.UserProfileActivity;
import com.weldatra.advodroid.userprofile.orgChart.OrgChartActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

public final class AppDeepLinkModuleRegistry extends BaseRegistry {

  public AppDeepLinkModuleRegistry() {
    super(
        Collections.unmodifiableList(Arrays.asList(createEntries())),
        Utils.readMatchIndexFromStrings(new String[] {getDefaultPrefix()}),
        new HashSet<>(Arrays.<String>asList()));
  }

  private static DeepLinkEntry[] createEntries() {
    DeepLinkEntry[] entries = new DeepLinkEntry[44];
    entries[0] = new DeepLinkEntry("sc://contents/{feed_item_id}/comments/{comment_id}/replies/{reply_id}", DeepLinkEntry.Type.CLASS, CommentsWebViewActivity.class, null);
    entries[1] = new DeepLinkEntry("sc://contents/{feed_item_id}/comments/{comment_id}/replies", DeepLinkEntry.Type.CLASS, CommentsWebViewActivity.class, null);
    entries[2] = new DeepLinkEntry("https://{domain}/{brand_id}/{program_id}/sc4?redirect=true#feed/{feed_id}", DeepLinkEntry.Type.CLASS, DeepLinkingActivity.class, null);
    entries[3] = new DeepLinkEntry("sc://contents/{feed_item_id}/comments/{comment_id}", DeepLinkEntry.Type.CLASS, CommentsWebViewActivity.class, null);
    entries[4] = new DeepLinkEntry("sc://contents/{feed_item_id}/comments", DeepLinkEntry.Type.CLASS, CommentsWebViewActivity.class, null);
    entries[5] = new DeepLinkEntry("sc://services/channels/{id}", DeepLinkEntry.Type.CLASS, AssistantExploreActivity.class, null);
    entries[6] = new DeepLinkEntry("sc://settings?program={program_id}", DeepLinkEntry.Type.CLASS, SCPreferencesFragmentActivity.class, null);
    entries[7] = new DeepLinkEntry("sc://update_password?program={program_id}", DeepLinkEntry.Type.CLASS, AuthorizationActivity.class, null);
    entries[8] = new DeepLinkEntry("sc://activities", DeepLinkEntry.Type.CLASS, ContentListActivity.class, null);
    entries[9] = new DeepLinkEntry("sc://answered_polls", DeepLinkEntry.Type.CLASS, AssistantContentActivity.class, null);
    entries[10] = new DeepLinkEntry("sc://assistant_search", DeepLinkEntry.Type.CLASS, AssistantContentActivity.class, null);
    entries[11] = new DeepLinkEntry("sc://assistant", DeepLinkEntry.Type.CLASS, AssistantContentActivity.class, null);
    entries[12] = new DeepLinkEntry("sc://bookmarks", DeepLinkEntry.Type.CLASS, ContentListActivity.class, null);
    entries[13] = new DeepLinkEntry("sc://channels", DeepLinkEntry.Type.CLASS, DiscoverActivity.class, null);
    entries[14] = new DeepLinkEntry("sc://discover", DeepLinkEntry.Type.CLASS, DiscoverActivity.class, null);
    entries[15] = new DeepLinkEntry("sc://explore", DeepLinkEntry.Type.CLASS, DiscoverActivity.class, null);
    entries[16] = new DeepLinkEntry("sc://login", DeepLinkEntry.Type.CLASS, AssetsLoadingActivity.class, null);
    entries[17] = new DeepLinkEntry("sc://menu", DeepLinkEntry.Type.CLASS, MainActivity.class, null);
    entries[18] = new DeepLinkEntry("sc://notifications_center", DeepLinkEntry.Type.CLASS, MainActivity.class, null);
    entries[19] = new DeepLinkEntry("sc://notifications", DeepLinkEntry.Type.CLASS, AssistantContentActivity.class, null);
    entries[20] = new DeepLinkEntry("sc://post", DeepLinkEntry.Type.CLASS, MainActivity.class, null);
    entries[21] = new DeepLinkEntry("sc://profile", DeepLinkEntry.Type.CLASS, UserProfileActivity.class, null);
    entries[22] = new DeepLinkEntry("sc://resources", DeepLinkEntry.Type.CLASS, AssistantContentActivity.class, null);
    entries[23] = new DeepLinkEntry("sc://search", DeepLinkEntry.Type.CLASS, MainActivity.class, null);
    entries[24] = new DeepLinkEntry("sc://services", DeepLinkEntry.Type.CLASS, AssistantExploreActivity.class, null);
    entries[25] = new DeepLinkEntry("sc://submit", DeepLinkEntry.Type.CLASS, MainActivity.class, null);
    entries[26] = new DeepLinkEntry("sc://todos", DeepLinkEntry.Type.CLASS, AssistantContentActivity.class, null);
    entries[27] = new DeepLinkEntry("sc://account/{location}", DeepLinkEntry.Type.CLASS, UserProfileActivity.class, null);
    entries[28] = new DeepLinkEntry("sc://approval/{content_id}", DeepLinkEntry.Type.CLASS, DeepLinkingActivity.class, null);
    entries[29] = new DeepLinkEntry("sc://channels/{id}", DeepLinkEntry.Type.CLASS, ChannelFeedActivity.class, null);
    entries[30] = new DeepLinkEntry("sc://contents/{content_id}", DeepLinkEntry.Type.CLASS, DeepLinkingActivity.class, null);
    entries[31] = new DeepLinkEntry("sc://explore/{id}", DeepLinkEntry.Type.CLASS, ChannelFeedActivity.class, null);
    entries[32] = new DeepLinkEntry("sc://feedfilter/{filter}", DeepLinkEntry.Type.CLASS, MainActivity.class, null);
    entries[33] = new DeepLinkEntry("sc://initiatives/{initiative_tag_id}", DeepLinkEntry.Type.CLASS, ContentListActivity.class, null);
    entries[34] = new DeepLinkEntry("sc://messages/{message_id}", DeepLinkEntry.Type.CLASS, JourneyWebViewActivity.class, null);
    entries[35] = new DeepLinkEntry("sc://org_chart/{user_id}", DeepLinkEntry.Type.CLASS, OrgChartActivity.class, null);
    entries[36] = new DeepLinkEntry("sc://polls/{item_id}", DeepLinkEntry.Type.CLASS, AssistantContentActivity.class, null);
    entries[37] = new DeepLinkEntry("sc://post/{feed_id}", DeepLinkEntry.Type.CLASS, DeepLinkingActivity.class, null);
    entries[38] = new DeepLinkEntry("sc://profile/{user_id}", DeepLinkEntry.Type.CLASS, UserProfileActivity.class, null);
    entries[39] = new DeepLinkEntry("sc://profiles/{user_id}", DeepLinkEntry.Type.CLASS, UserProfileActivity.class, null);
    entries[40] = new DeepLinkEntry("sc://service/{service_id}", DeepLinkEntry.Type.CLASS, AssistantContentActivity.class, null);
    entries[41] = new DeepLinkEntry("sc://shortcut/{item_id}", DeepLinkEntry.Type.CLASS, ShortcutActivity.class, null);
    entries[42] = new DeepLinkEntry("sc://submit/{filter}", DeepLinkEntry.Type.CLASS, MainActivity.class, null);
    entries[43] = new DeepLinkEntry("sc://todos/{item_id}", DeepLinkEntry.Type.CLASS, AssistantContentActivity.class, null);
    
    return entries;
  }

  public static String getDefaultPrefix() {
    return "";
  }
}
