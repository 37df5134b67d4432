/*
 * Declares the Hilt entry point, installed in the fragment component, through which an
 * AssistantLandingFragment gets its members injected; Hilt_AssistantLandingFragment casts its
 * component to this interface.
 */
package com.weldatra.advodroid.assistantredisign.landing;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = AssistantLandingFragment.class
)
@GeneratedEntryPoint
public interface AssistantLandingFragment_GeneratedInjector {
  void injectAssistantLandingFragment(AssistantLandingFragment assistantLandingFragment);
}
