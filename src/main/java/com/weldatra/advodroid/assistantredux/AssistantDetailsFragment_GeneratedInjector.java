/*
 * Declares the method the fragment component implements to fill in the injected fields of
 * AssistantDetailsFragment.
 */
package com.weldatra.advodroid.assistantredux;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point Hilt installs on the fragment component so that component can inject AssistantDetailsFragment.
 */
@OriginatingElement(
    topLevelClass = AssistantDetailsFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface AssistantDetailsFragment_GeneratedInjector {
  void injectAssistantDetailsFragment(AssistantDetailsFragment assistantDetailsFragment);
}
