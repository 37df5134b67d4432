/*
 * Declares the Hilt entry point, installed in the fragment component, through which an
 * AssistantInboxFragment gets its members injected; Hilt_AssistantInboxFragment casts its
 * component to this interface.
 */
package com.weldatra.advodroid.assistantredisign.inbox;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = AssistantInboxFragment.class
)
@GeneratedEntryPoint
public interface AssistantInboxFragment_GeneratedInjector {
  void injectAssistantInboxFragment(AssistantInboxFragment assistantInboxFragment);
}
