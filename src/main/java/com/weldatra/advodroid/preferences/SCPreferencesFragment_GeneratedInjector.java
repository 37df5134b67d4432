/*
 * Hilt entry point: the fragment component implements this interface, and Hilt's generated
 * fragment base calls its one method to fill the fragment's injected fields.
 */
package com.weldatra.advodroid.preferences;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point Hilt installs on the fragment component so that component can inject SCPreferencesFragment.
 */
@OriginatingElement(
    topLevelClass = SCPreferencesFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface SCPreferencesFragment_GeneratedInjector {
  void injectSCPreferencesFragment(SCPreferencesFragment sCPreferencesFragment);
}
