/*
 * Supplies the string key that registers MultitenantProgramListViewModel in the set qualified as
 * Hilt's view model key set.
 */
package com.weldatra.advodroid.login;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MultitenantProgramListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static String provideKey() {
    // A null from provide() raises a NullPointerException here instead of reaching the key set.
    return Preconditions.checkNotNullFromProvides(MultitenantProgramListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazy holder: the single shared instance is created when InstanceHolder is first accessed.
   */
  public static final class InstanceHolder {
    public static final MultitenantProgramListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MultitenantProgramListViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
