/*
 * Hilt entry point installed in the ActivityComponent; that component injects
 * DeepLinkingSingleFeedItemActivity through its inject method.
 */
package com.weldatra.advodroid.deeplinking;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DeepLinkingSingleFeedItemActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface DeepLinkingSingleFeedItemActivity_GeneratedInjector {
  void inject(DeepLinkingSingleFeedItemActivity activity);
}
