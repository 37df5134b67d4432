/*
 * Entry point the activity component implements. Hilt_NoteActivity casts its component to this
 * type and calls injectNoteActivity to fill the activity's members.
 */
package com.weldatra.advodroid.note;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NoteActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface NoteActivity_GeneratedInjector {
  void injectNoteActivity(NoteActivity activity);
}
