/*
 * Declares the single inject entry point that the activity-level component exposes for
 * MultiTenantLoginActivity; the base activity casts its component to this type and calls inject to
 * fill the activity's fields.
 */
package com.weldatra.advodroid.login.multitenant;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MultiTenantLoginActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MultiTenantLoginActivity_GeneratedInjector {
  void inject(MultiTenantLoginActivity multiTenantLoginActivity);
}
