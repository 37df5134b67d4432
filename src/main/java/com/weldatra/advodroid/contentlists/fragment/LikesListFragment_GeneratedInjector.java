/*
 * Entry point installed in the fragment component; the fragment casts its component to this type
 * and calls inject on itself.
 */
package com.weldatra.advodroid.contentlists.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = LikesListFragment.class
)
@GeneratedEntryPoint
public interface LikesListFragment_GeneratedInjector {
  void inject(LikesListFragment likesListFragment);
}
