/*
 * Any holder of the activity component can cast it to this interface and call its one method to
 * fill UserProfileEditActivity's injected fields, as Hilt_ShareIntentBlankActivity does for its
 * own injector.
 */
package com.weldatra.advodroid.userprofile;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point Hilt installs on the activity component so that component can inject UserProfileEditActivity.
 */
@OriginatingElement(
    topLevelClass = UserProfileEditActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface UserProfileEditActivity_GeneratedInjector {
  void injectUserProfileEditActivity(UserProfileEditActivity userProfileEditActivity);
}
