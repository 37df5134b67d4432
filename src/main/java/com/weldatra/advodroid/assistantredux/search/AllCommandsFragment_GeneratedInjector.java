/*
 * Hilt entry point installed in the fragment component; Hilt_AllCommandsFragment casts its
 * generated component to this interface and calls injectAllCommandsFragment to fill the fragment's
 * injected fields.
 */
package com.weldatra.advodroid.assistantredux.search;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

// com.weldatra.advodroid.assistantredux.search.AllCommandsFragment
@OriginatingElement(
    topLevelClass = AllCommandsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AllCommandsFragment_GeneratedInjector {
  void injectAllCommandsFragment(AllCommandsFragment allCommandsFragment);
}
