/*
 * Hilt entry point in the fragment component whose inject method supplies a ChannelFeedFragment's
 * dependencies; Hilt_ChannelFeedFragment casts its component to this type.
 */
package com.weldatra.advodroid.channeldetails.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = ChannelFeedFragment.class
)
public interface ChannelFeedFragment_GeneratedInjector {
  void inject(ChannelFeedFragment channelFeedFragment);
}
