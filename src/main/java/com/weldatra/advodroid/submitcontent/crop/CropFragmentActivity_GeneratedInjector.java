/*
 * Hilt entry point in ActivityComponent. The activity's component is cast to this interface, and
 * inject fills the injected members of CropFragmentActivity.
 */
package com.weldatra.advodroid.submitcontent.crop;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CropFragmentActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CropFragmentActivity_GeneratedInjector {
  void inject(CropFragmentActivity cropFragmentActivity);
}
