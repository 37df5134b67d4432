/*
 * Hilt entry point installed in the activity component; Hilt_ConfirmIdentityActivity casts its
 * component to this interface and calls inject to fill the activity's fields.
 */
package com.weldatra.advodroid.userprofile;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ConfirmIdentityActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ConfirmIdentityActivity_GeneratedInjector {
  void inject(ConfirmIdentityActivity confirmIdentityActivity);
}
