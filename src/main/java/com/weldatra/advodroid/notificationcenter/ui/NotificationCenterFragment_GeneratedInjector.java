/*
 * Entry point installed in the fragment component. Hilt_NotificationCenterFragment casts its
 * component to this type and calls injectNotificationCenterFragment to inject the fragment.
 */
package com.weldatra.advodroid.notificationcenter.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NotificationCenterFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface NotificationCenterFragment_GeneratedInjector {
  void injectNotificationCenterFragment(NotificationCenterFragment fragment);
}
