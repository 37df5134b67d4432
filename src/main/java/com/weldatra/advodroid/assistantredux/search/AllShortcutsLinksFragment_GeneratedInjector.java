/*
 * Hilt entry point in the fragment component; Hilt_AllShortcutsLinksFragment casts its generated
 * component to this interface and calls injectAllShortcutsLinksFragment to run field injection on
 * the fragment.
 */
package com.weldatra.advodroid.assistantredux.search;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

// com.weldatra.advodroid.assistantredux.search.AllShortcutsLinksFragment
@OriginatingElement(
    topLevelClass = AllShortcutsLinksFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AllShortcutsLinksFragment_GeneratedInjector {
  void injectAllShortcutsLinksFragment(AllShortcutsLinksFragment allShortcutsLinksFragment);
}
