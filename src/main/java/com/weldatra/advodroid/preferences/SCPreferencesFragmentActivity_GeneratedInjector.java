/*
 * Hilt entry point: the activity component implements this interface, and Hilt's generated
 * activity base calls its one method to fill the activity's injected fields.
 */
package com.weldatra.advodroid.preferences;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point Hilt installs on the activity component so that component can inject SCPreferencesFragmentActivity.
 */
@OriginatingElement(
    topLevelClass = SCPreferencesFragmentActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface SCPreferencesFragmentActivity_GeneratedInjector {
  void injectSCPreferencesFragmentActivity(SCPreferencesFragmentActivity sCPreferencesFragmentActivity);
}
