/*
 * Entry point installed in the activity component. Hilt_MultitenantProgamListActivity casts its
 * component to this interface to inject MultitenantProgamListActivity's fields.
 */
package com.weldatra.advodroid.login.programlist;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MultitenantProgamListActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MultitenantProgamListActivity_GeneratedInjector {
  void injectActivity(MultitenantProgamListActivity multitenantProgamListActivity);
}
