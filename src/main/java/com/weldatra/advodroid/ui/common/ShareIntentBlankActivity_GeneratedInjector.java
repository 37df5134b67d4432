/*
 * Hilt_ShareIntentBlankActivity.inject casts the activity's generated component to this interface
 * and calls its single method, handing over the activity so its injected fields get filled.
 */
package com.weldatra.advodroid.ui.common;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point Hilt installs on the activity component so that component can inject ShareIntentBlankActivity.
 */
@OriginatingElement(
    topLevelClass = ShareIntentBlankActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface ShareIntentBlankActivity_GeneratedInjector {
  void injectShareIntentBlankActivity(ShareIntentBlankActivity shareIntentBlankActivity);
}
