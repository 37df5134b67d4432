/*
 * Declares the one method through which the fragment component fills in the injected fields of
 * AssistantNotificationsFragment.
 */
package com.weldatra.advodroid.assistantredisign.notifications;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point Hilt installs on the fragment component so that component can inject AssistantNotificationsFragment.
 */
@OriginatingElement(
    topLevelClass = AssistantNotificationsFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface AssistantNotificationsFragment_GeneratedInjector {
  /**
   * Hilt_AssistantNotificationsFragment.injectFragment casts its component to this interface and
   * calls this method at most once per fragment instance.
   */
  void injectAssistantNotificationsFragment(AssistantNotificationsFragment assistantNotificationsFragment);
}
