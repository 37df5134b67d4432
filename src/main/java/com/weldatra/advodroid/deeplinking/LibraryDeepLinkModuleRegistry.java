package com.weldatra.advodroid.deeplinking;

import com.airbnb.deeplinkdispatch.BaseRegistry;
import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.base.Utils;
import com.weldatra.advodroid.journey.JourneyWebViewActivity;
import com.weldatra.advodroid.preferences.SCPreferencesFragmentActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

public final class LibraryDeepLinkModuleRegistry extends BaseRegistry {

  public LibraryDeepLinkModuleRegistry() {
    super(
        Collections.unmodifiableList(Arrays.asList(createEntries())),
        Utils.readMatchIndexFromStrings(new String[] {matchIndex0()}),
        new HashSet<>(Arrays.<String>asList()));
  }

  private static DeepLinkEntry[] createEntries() {
    DeepLinkEntry[] entries = new DeepLinkEntry[2];
    entries[0] = new DeepLinkEntry("androidprograms://settingsScreen", DeepLinkEntry.Type.CLASS, SCPreferencesFragmentActivity.class, null);
    entries[1] = new DeepLinkEntry("travel-action://journeys/{message_id}", DeepLinkEntry.Type.CLASS, JourneyWebViewActivity.class, null);
    return entries;
  }

  private static String matchIndex0() {
    return "\u0001\u0001\u0000\u0000\u0000n\u00ff\u00ffr\u0002\u000f\u0000\u0000\u0000\u001e\u00ff\u00ffandroidprograms\u0004\u000e\u0000\u0000\u0000\u0008\u00ff\u00ffsettingsscreen\u0008\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0002\r\u0000\u0000\u0000$\u00ff\u00fftravel-action\u0004\u0008\u0000\u0000\u0000\u0014\u00ff\u00ffjourneys\u0018\u000c\u0000\u0000\u0000\u0000\u0000\u0001{message_id}";
  }
}
