/*
 * Declares the Hilt entry point, installed in the activity component, through which that component
 * injects dependencies into a ChannelsSelectionActivity instance.
 */
package com.weldatra.advodroid.submitcontent.channelselection;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ChannelsSelectionActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ChannelsSelectionActivity_GeneratedInjector {
  void inject(ChannelsSelectionActivity channelsSelectionActivity);
}
