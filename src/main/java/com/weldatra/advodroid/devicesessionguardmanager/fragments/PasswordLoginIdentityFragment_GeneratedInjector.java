/*
 * Entry-point interface installed in the fragment component. Hilt_PasswordLoginIdentityFragment
 * casts its component to this type and calls the method below to set the fragment's injected
 * fields.
 */
package com.weldatra.advodroid.devicesessionguardmanager.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PasswordLoginIdentityFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PasswordLoginIdentityFragment_GeneratedInjector {
  void injectPasswordLoginIdentityFragment(PasswordLoginIdentityFragment passwordLoginIdentityFragment);
}
