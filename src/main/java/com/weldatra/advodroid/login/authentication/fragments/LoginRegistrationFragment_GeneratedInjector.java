/*
 * Hilt entry point installed in the fragment component, declaring the method through which the
 * generated base class injects LoginRegistrationFragment's dependencies.
 */
package com.weldatra.advodroid.login.authentication.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = LoginRegistrationFragment.class
)
@GeneratedEntryPoint
public interface LoginRegistrationFragment_GeneratedInjector {
  void injectLoginRegistrationFragment(
      LoginRegistrationFragment loginRegistrationFragment);
}
