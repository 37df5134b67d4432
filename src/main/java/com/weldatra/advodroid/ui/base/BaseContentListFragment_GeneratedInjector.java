/*
 * Entry point in the fragment component. Hilt_BaseContentListFragment casts its component to this
 * type and calls inject to fill the fragment's fields.
 */
package com.weldatra.advodroid.ui.base;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BaseContentListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BaseContentListFragment_GeneratedInjector {
  void inject(BaseContentListFragment baseContentListFragment);
}
