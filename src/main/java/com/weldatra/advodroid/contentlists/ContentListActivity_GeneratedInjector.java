/*
 * Entry point installed in the activity component; the activity casts its component to this type
 * and calls inject to fill its own fields.
 */
package com.weldatra.advodroid.contentlists;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = ContentListActivity.class
)
@GeneratedEntryPoint
public interface ContentListActivity_GeneratedInjector {
  void inject(ContentListActivity activity);
}
