package com.weldatra.advodroid.assistantredisign.landing;

import androidx.fragment.app.Fragment;

/**
 * Lets child screens ask the landing host to swap fragments in a container and set its title.
 */
public interface AssistantLandingUpdate {
    void addFragment(int id,Fragment fragment);
    void replaceFragment(int id,Fragment fragment);
    void setTitle(String title);
}
