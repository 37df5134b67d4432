/*
 * Hilt entry point installed in FragmentComponent; Hilt_AssistantExploreFragment casts its
 * component to this interface and calls inject to fill the fragment's injected members.
 */
package com.weldatra.advodroid.assistantredisign.explore;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AssistantExploreFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AssistantExploreFragment_GeneratedInjector {
  void inject(AssistantExploreFragment assistantExploreFragment);
}
