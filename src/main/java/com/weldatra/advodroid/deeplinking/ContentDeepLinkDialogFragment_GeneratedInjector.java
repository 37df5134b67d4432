/*
 * Hilt entry point installed in the FragmentComponent; that component injects the fields of
 * ContentDeepLinkDialogFragment through its inject method.
 */
package com.weldatra.advodroid.deeplinking;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ContentDeepLinkDialogFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface ContentDeepLinkDialogFragment_GeneratedInjector {
  void inject(ContentDeepLinkDialogFragment fragment);
}
