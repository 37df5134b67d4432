/*
 * Hilt entry point in the fragment component; Hilt_AssistantSearchFragment casts its generated
 * component to this interface and calls injectAssistantSearchFragment to run field injection.
 */
package com.weldatra.advodroid.assistantredux.search;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

// com.weldatra.advodroid.assistantredux.search.AssistantSearchFragment
@OriginatingElement(
    topLevelClass = AssistantSearchFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AssistantSearchFragment_GeneratedInjector {
  void injectAssistantSearchFragment(AssistantSearchFragment assistantSearchFragment);
}
