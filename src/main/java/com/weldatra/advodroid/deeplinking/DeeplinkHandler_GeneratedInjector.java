/*
 * Entry point installed in the activity component; its inject method fills DeeplinkHandler's
 * injected fields, and OriginatingElement ties it to DeeplinkHandler.
 */
package com.weldatra.advodroid.deeplinking;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DeeplinkHandler.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DeeplinkHandler_GeneratedInjector {
  void inject(DeeplinkHandler deeplinkHandler);
}
