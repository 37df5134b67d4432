/*
 * Entry point installed in the fragment component. Hilt_MultitenantLoginRegistrationFragment casts
 * its component to this interface and calls injectFragment to fill the fragment's injected fields.
 */
package com.weldatra.advodroid.login.multitenant.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MultitenantLoginRegistrationFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MultitenantLoginRegistrationFragment_GeneratedInjector {
  void injectFragment(MultitenantLoginRegistrationFragment multitenantLoginRegistrationFragment);
}
