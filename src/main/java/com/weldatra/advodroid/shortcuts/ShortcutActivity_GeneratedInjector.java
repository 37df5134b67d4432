/*
 * Entry point installed in the activity component that exposes inject for ShortcutActivity;
 * Hilt_ShortcutActivity casts its component to this type to call it.
 */
package com.weldatra.advodroid.shortcuts;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ShortcutActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface ShortcutActivity_GeneratedInjector {
  void inject(ShortcutActivity activity);
}
