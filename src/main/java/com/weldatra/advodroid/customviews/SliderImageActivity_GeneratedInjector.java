package com.weldatra.advodroid.customviews;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point to inject the fields and methods defined in {@link
 * SliderImageActivity}.
 */
@OriginatingElement(
    topLevelClass = SliderImageActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface SliderImageActivity_GeneratedInjector {
  /**
   * Populates the injected fields of the given activity; it is called once per instance from
   * injectActivity.
   */
  void injectActivity(SliderImageActivity sliderImageActivity);
}
