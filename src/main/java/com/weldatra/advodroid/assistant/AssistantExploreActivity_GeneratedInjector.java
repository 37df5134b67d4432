/*
 * Hilt entry point installed in the activity component. Hilt_AssistantExploreActivity casts its
 * generated component to this interface and calls inject on the activity.
 */
package com.weldatra.advodroid.assistant;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AssistantExploreActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AssistantExploreActivity_GeneratedInjector {
  void inject(AssistantExploreActivity assistantExploreActivity);
}
