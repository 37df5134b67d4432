/*
 * Entry point installed in the activity component. Hilt_EmptyFragmentActivity casts its component
 * to this type and calls injectEmptyFragmentActivity to inject the activity.
 */
package com.weldatra.advodroid.notificationcenter.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EmptyFragmentActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface EmptyFragmentActivity_GeneratedInjector {
  void injectEmptyFragmentActivity(EmptyFragmentActivity activity);
}
