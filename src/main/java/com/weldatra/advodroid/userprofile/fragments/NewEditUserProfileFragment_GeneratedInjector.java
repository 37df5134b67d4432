/*
 * Entry point installed in the fragment component that Hilt_NewEditUserProfileFragment.inject
 * casts its component to in order to fill the fragment's members.
 */
package com.weldatra.advodroid.userprofile.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NewEditUserProfileFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface NewEditUserProfileFragment_GeneratedInjector {
  void inject(NewEditUserProfileFragment newEditUserProfileFragment);
}
