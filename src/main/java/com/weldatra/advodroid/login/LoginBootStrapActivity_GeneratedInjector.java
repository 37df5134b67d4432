/*
 * Entry point in the activity component. Hilt_LoginBootStrapActivity casts the component to this
 * type and calls it to assign LoginBootStrapActivity's injected fields.
 */
package com.weldatra.advodroid.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LoginBootStrapActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface LoginBootStrapActivity_GeneratedInjector {
  void injectLoginBootStrapActivity(LoginBootStrapActivity loginBootStrapActivity);
}
