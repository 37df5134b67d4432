/*
 * Hilt entry point installed in the ActivityComponent; that component injects DeepLinkingActivity
 * through its inject method.
 */
package com.weldatra.advodroid.deeplinking;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DeepLinkingActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface DeepLinkingActivity_GeneratedInjector {
  void inject(DeepLinkingActivity activity);
}
