/*
 * Entry point installed in the activity component; Hilt_CommentsWebViewActivity casts the
 * component to this type and calls inject to fill the activity's fields.
 */
package com.weldatra.advodroid.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CommentsWebViewActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface CommentsWebViewActivity_GeneratedInjector {
  void inject(CommentsWebViewActivity commentsWebViewActivity);
}
