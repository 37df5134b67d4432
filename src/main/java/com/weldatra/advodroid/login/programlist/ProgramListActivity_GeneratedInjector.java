/*
 * Entry point installed in the activity component. Hilt_ProgramListActivity casts its component to
 * this interface and calls injectActivity to set ProgramListActivity's fields.
 */
package com.weldatra.advodroid.login.programlist;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ProgramListActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ProgramListActivity_GeneratedInjector {
  void injectActivity(ProgramListActivity programListActivity);
}
