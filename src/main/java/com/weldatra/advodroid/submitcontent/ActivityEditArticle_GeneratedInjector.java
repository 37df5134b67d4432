/*
 * Entry point in the activity component that exposes inject for ActivityEditArticle;
 * Hilt_ActivityEditArticle casts its component to this interface when injecting.
 */
package com.weldatra.advodroid.submitcontent;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ActivityEditArticle.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface ActivityEditArticle_GeneratedInjector {
  void inject(ActivityEditArticle activity);
}
