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
        Utils.readMatchIndexFromStrings(new String[] {matchIndex0()}),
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

  private static String matchIndex0() {
    return "\u0001\u0001\u0000\u0000\u0004\u00bb\u00ff\u00ffr\u0002\u0005\u0000\u0000\u0000A\u00ff\u00ffhttps\u0014\u0008\u0000\u0000\u00001\u00ff\u00ff{domain}\u0018\n\u0000\u0000\u0000\u001f\u00ff\u00ff{brand_id}\u0018\u000c\u0000\u0000\u0000\u000b\u00ff\u00ff{program_id}\u0008\u0003\u0000\u0000\u0000\u0000\u0000\u0002sc4\u0002\u0002\u0000\u0000\u0004c\u00ff\u00ffsc\u0004\u0007\u0000\u0000\u0000\u0012\u00ff\u00ffaccount\u0018\n\u0000\u0000\u0000\u0000\u0000\u001b{location}\u0004\n\u0000\u0000\u0000\u0008\u00ff\u00ffactivities\u0008\u0000\u0000\u0000\u0000\u0000\u0000\u0008\u0004\u000e\u0000\u0000\u0000\u0008\u00ff\u00ffanswered_polls\u0008\u0000\u0000\u0000\u0000\u0000\u0000\u0009\u0004\u0008\u0000\u0000\u0000\u0014\u00ff\u00ffapproval\u0018\u000c\u0000\u0000\u0000\u0000\u0000\u001c{content_id}\u0004\u0009\u0000\u0000\u0000\u0008\u00ff\u00ffassistant\u0008\u0000\u0000\u0000\u0000\u0000\u0000\u000b\u0004\u0010\u0000\u0000\u0000\u0008\u00ff\u00ffassistant_search\u0008\u0000\u0000\u0000\u0000\u0000\u0000\n\u0004\u0009\u0000\u0000\u0000\u0008\u00ff\u00ffbookmarks\u0008\u0000\u0000\u0000\u0000\u0000\u0000\u000c\u0004\u0008\u0000\u0000\u0000\u0014\u00ff\u00ffchannels\u0008\u0000\u0000\u0000\u0000\u0000\u0000\r\u0018\u0004\u0000\u0000\u0000\u0000\u0000\u001d{id}\u0004\u0008\u0000\u0000\u0000o\u00ff\u00ffcontents\u0018\u000c\u0000\u0000\u0000\u0000\u0000\u001e{content_id}\u0018\u000e\u0000\u0000\u0000E\u00ff\u00ff{feed_item_id}\u0008\u0008\u0000\u0000\u00005\u0000\u0004comments\u0018\u000c\u0000\u0000\u0000!\u0000\u0003{comment_id}\u0008\u0007\u0000\u0000\u0000\u0012\u0000\u0001replies\u0018\n\u0000\u0000\u0000\u0000\u0000\u0000{reply_id}\u0004\u0008\u0000\u0000\u0000\u0008\u00ff\u00ffdiscover\u0008\u0000\u0000\u0000\u0000\u0000\u0000\u000e\u0004\u0007\u0000\u0000\u0000\u0014\u00ff\u00ffexplore\u0008\u0000\u0000\u0000\u0000\u0000\u0000\u000f\u0018\u0004\u0000\u0000\u0000\u0000\u0000\u001f{id}\u0004\n\u0000\u0000\u0000\u0010\u00ff\u00fffeedfilter\u0018\u0008\u0000\u0000\u0000\u0000\u0000 {filter}\u0004\u000b\u0000\u0000\u0000\u001b\u00ff\u00ffinitiatives\u0018\u0013\u0000\u0000\u0000\u0000\u0000!{initiative_tag_id}\u0004\u0005\u0000\u0000\u0000\u0008\u00ff\u00fflogin\u0008\u0000\u0000\u0000\u0000\u0000\u0000\u0010\u0004\u0004\u0000\u0000\u0000\u0008\u00ff\u00ffmenu\u0008\u0000\u0000\u0000\u0000\u0000\u0000\u0011\u0004\u0008\u0000\u0000\u0000\u0014\u00ff\u00ffmessages\u0018\u000c\u0000\u0000\u0000\u0000\u0000\"{message_id}\u0004\r\u0000\u0000\u0000\u0008\u00ff\u00ffnotifications\u0008\u0000\u0000\u0000\u0000\u0000\u0000\u0013\u0004\u0014\u0000\u0000\u0000\u0008\u00ff\u00ffnotifications_center\u0008\u0000\u0000\u0000\u0000\u0000\u0000\u0012\u0004\u0009\u0000\u0000\u0000\u0011\u00ff\u00fforg_chart\u0018\u0009\u0000\u0000\u0000\u0000\u0000#{user_id}\u0004\u0005\u0000\u0000\u0000\u0011\u00ff\u00ffpolls\u0018\u0009\u0000\u0000\u0000\u0000\u0000${item_id}\u0004\u0004\u0000\u0000\u0000\u0019\u00ff\u00ffpost\u0008\u0000\u0000\u0000\u0000\u0000\u0000\u0014\u0018\u0009\u0000\u0000\u0000\u0000\u0000%{feed_id}\u0004\u0007\u0000\u0000\u0000\u0019\u00ff\u00ffprofile\u0008\u0000\u0000\u0000\u0000\u0000\u0000\u0015\u0018\u0009\u0000\u0000\u0000\u0000\u0000&{user_id}\u0004\u0008\u0000\u0000\u0000\u0011\u00ff\u00ffprofiles\u0018\u0009\u0000\u0000\u0000\u0000\u0000'{user_id}\u0004\u0009\u0000\u0000\u0000\u0008\u00ff\u00ffresources\u0008\u0000\u0000\u0000\u0000\u0000\u0000\u0016\u0004\u0006\u0000\u0000\u0000\u0008\u00ff\u00ffsearch\u0008\u0000\u0000\u0000\u0000\u0000\u0000\u0017\u0004\u0007\u0000\u0000\u0000\u0014\u00ff\u00ffservice\u0018\u000c\u0000\u0000\u0000\u0000\u0000({service_id}\u0004\u0008\u0000\u0000\u0000$\u00ff\u00ffservices\u0008\u0000\u0000\u0000\u0000\u0000\u0000\u0018\u0008\u0008\u0000\u0000\u0000\u000c\u00ff\u00ffchannels\u0018\u0004\u0000\u0000\u0000\u0000\u0000\u0005{id}\u0004\u0008\u0000\u0000\u0000\u0008\u00ff\u00ffsettings\u0008\u0000\u0000\u0000\u0000\u0000\u0000\u0006\u0004\u0008\u0000\u0000\u0000\u0011\u00ff\u00ffshortcut\u0018\u0009\u0000\u0000\u0000\u0000\u0000){item_id}\u0004\u0006\u0000\u0000\u0000\u0018\u00ff\u00ffsubmit\u0008\u0000\u0000\u0000\u0000\u0000\u0000\u0019\u0018\u0008\u0000\u0000\u0000\u0000\u0000*{filter}\u0004\u0005\u0000\u0000\u0000\u0019\u00ff\u00fftodos\u0008\u0000\u0000\u0000\u0000\u0000\u0000\u001a\u0018\u0009\u0000\u0000\u0000\u0000\u0000+{item_id}\u0004\u000f\u0000\u0000\u0000\u0008\u00ff\u00ffupdate_password\u0008\u0000\u0000\u0000\u0000\u0000\u0000\u0007";
  }

  public static String getDefaultPrefix() {
    return "";
  }
}
