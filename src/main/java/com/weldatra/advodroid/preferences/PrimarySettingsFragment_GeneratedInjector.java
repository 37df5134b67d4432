/*
 * Declares the single method the fragment component uses to inject a PrimarySettingsFragment;
 * Hilt_PrimarySettingsFragment.injectFragment casts its component to this interface to call it.
 */
package com.weldatra.advodroid.preferences;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point Hilt installs on the fragment component so that component can inject PrimarySettingsFragment.
 */
@OriginatingElement(
    topLevelClass = PrimarySettingsFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface PrimarySettingsFragment_GeneratedInjector {
  void injectPrimarySettingsFragment(PrimarySettingsFragment primarySettingsFragment);
}
