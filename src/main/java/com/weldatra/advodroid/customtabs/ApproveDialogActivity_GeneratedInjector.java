/*
 * Entry point installed in the activity component; ApproveDialogActivity casts its component to
 * this type and calls inject to receive its fields.
 */
package com.weldatra.advodroid.customtabs;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = ApproveDialogActivity.class
)
@GeneratedEntryPoint
public interface ApproveDialogActivity_GeneratedInjector {
  void inject(ApproveDialogActivity approveDialogActivity);
}
