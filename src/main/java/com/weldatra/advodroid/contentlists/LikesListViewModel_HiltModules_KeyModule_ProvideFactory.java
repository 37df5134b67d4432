/*
 * Supplies the string key for LikesListViewModel in the view-model key set; provideKey calls
 * KeyModule.provide and fails on a null result instead of returning it.
 */
package com.weldatra.advodroid.contentlists;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class LikesListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static String provideKey() {
    return Preconditions.checkNotNullFromProvides(LikesListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazily holds a single stateless instance that callers can share.
   */
  public static final class InstanceHolder {
    public static final LikesListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LikesListViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
