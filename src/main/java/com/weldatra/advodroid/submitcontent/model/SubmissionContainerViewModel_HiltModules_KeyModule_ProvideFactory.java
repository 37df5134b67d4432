/*
 * Supplies the String key for SubmissionContainerViewModel in the set the qualifier names for
 * Hilt's view-model map. The key is taken from
 * SubmissionContainerViewModel_HiltModules.KeyModule.provide(), and a null result throws instead
 * of being returned.
 */
package com.weldatra.advodroid.submitcontent.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SubmissionContainerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SubmissionContainerViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holds one shared factory, created when the holder class is first loaded; the private
   * constructor keeps the holder itself from being instantiated.
   */
  public static final class InstanceHolder {
    public static final SubmissionContainerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SubmissionContainerViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
