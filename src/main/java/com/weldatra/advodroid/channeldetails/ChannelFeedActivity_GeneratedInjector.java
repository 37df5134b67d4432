/*
 * Hilt entry point installed in the activity component. The component implements inject to fill a
 * ChannelFeedActivity's injected fields, and Hilt_ChannelFeedActivity calls it.
 */
package com.weldatra.advodroid.channeldetails;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ChannelFeedActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ChannelFeedActivity_GeneratedInjector {
  void inject(ChannelFeedActivity channelFeedActivity);
}
