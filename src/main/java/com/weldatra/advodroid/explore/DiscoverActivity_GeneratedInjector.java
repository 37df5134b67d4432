/*
 * Declares the injection entry point that the activity component uses to fill the fields of a
 * DiscoverActivity.
 */
package com.weldatra.advodroid.explore;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DiscoverActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DiscoverActivity_GeneratedInjector {
  /**
   * Hilt_DiscoverActivity casts its component to this interface and calls this method.
   */
  void injectDiscoverActivity(DiscoverActivity discoverActivity);
}
