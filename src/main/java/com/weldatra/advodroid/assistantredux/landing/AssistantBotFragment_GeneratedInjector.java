/*
 * Hilt entry point installed in the fragment component. Hilt_AssistantBotFragment.inject casts its
 * component to this interface and calls injectFragment once to fill an AssistantBotFragment's
 * fields.
 */
package com.weldatra.advodroid.assistantredux.landing;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AssistantBotFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AssistantBotFragment_GeneratedInjector {
  void injectFragment(AssistantBotFragment assistantBotFragment);
}
