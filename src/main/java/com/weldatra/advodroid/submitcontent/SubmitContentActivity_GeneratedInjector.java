/*
 * Declares the Hilt entry point, installed in the activity component, through which that component
 * injects dependencies into a SubmitContentActivity instance.
 */
package com.weldatra.advodroid.submitcontent;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SubmitContentActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SubmitContentActivity_GeneratedInjector {
  void inject(SubmitContentActivity submitContentActivity);
}
