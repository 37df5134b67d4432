/*
 * Entry point installed in the activity component. Hilt_JourneyWebViewActivity casts that
 * component to this interface and calls its single method to fill the activity's injected fields.
 */
package com.weldatra.advodroid.journey;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = JourneyWebViewActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface JourneyWebViewActivity_GeneratedInjector {
  void injectJourneyWebViewActivity(JourneyWebViewActivity journeyWebViewActivity);
}
