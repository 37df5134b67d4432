/*
 * Declares the Hilt entry point, installed in the fragment component, through which a
 * ChannelAboutFragment receives its injected members.
 */
package com.weldatra.advodroid.channeldetails.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = ChannelAboutFragment.class
)
public interface ChannelAboutFragment_GeneratedInjector {
  /**
   * Called once per fragment instance by Hilt_ChannelAboutFragment.inject.
   */
  void inject(ChannelAboutFragment channelAboutFragment);
}
