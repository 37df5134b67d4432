/*
 * Hilt entry point installed in the activity component; its single method lets that component fill
 * SuperActivity's injected fields.
 */
package com.weldatra.advodroid.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SuperActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SuperActivity_GeneratedInjector {
  void injectSuperActivity(SuperActivity superActivity);
}
