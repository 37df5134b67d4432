/*
 * Hilt entry point in FragmentComponent. The fragment's component is cast to this interface, and
 * inject fills the members of TrimVideoFragment.
 */
package com.weldatra.advodroid.submitcontent.crop;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TrimVideoFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TrimVideoFragment_GeneratedInjector {
  void inject(TrimVideoFragment trimVideoFragment);
}
