/*
 * Entry-point interface installed in the activity component. The activity base class casts its
 * component to this type and calls the method below to fill the activity's injected fields.
 */
package com.weldatra.advodroid.devicesessionguardmanager;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DeviceSessionGuardActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DeviceSessionGuardActivity_GeneratedInjector {
  void injectDeviceSessionGuardActivity(DeviceSessionGuardActivity deviceSessionGuardActivity);
}
