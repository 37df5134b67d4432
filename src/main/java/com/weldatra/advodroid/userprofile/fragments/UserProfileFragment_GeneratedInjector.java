/*
 * Fragment-component entry point that Hilt_UserProfileFragment.inject casts its component to, so
 * it can inject a UserProfileFragment's members.
 */
package com.weldatra.advodroid.userprofile.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UserProfileFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface UserProfileFragment_GeneratedInjector {
  void inject(UserProfileFragment userProfileFragment);
}
