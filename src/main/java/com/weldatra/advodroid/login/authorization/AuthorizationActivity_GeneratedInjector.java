/*
 * Hilt entry point installed in the activity component; its one method lets the component inject
 * the fields of an AuthorizationActivity.
 */
package com.weldatra.advodroid.login.authorization;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AuthorizationActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AuthorizationActivity_GeneratedInjector {
  void injectActivity(AuthorizationActivity activity);
}
