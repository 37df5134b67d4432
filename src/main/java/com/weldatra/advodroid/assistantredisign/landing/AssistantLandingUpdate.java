package com.weldatra.advodroid.assistantredisign.landing;

import androidx.fragment.app.Fragment;

/**
 * Lets the landing pages tell their host their view state and badge count, and set its title.
 */
public interface AssistantLandingUpdate {
    void onPageViewStateChanged(int viewState,Fragment page);
    void onPageBadgeCountChanged(int badgeCount,Fragment page);
    void setTitle(String title);
}
