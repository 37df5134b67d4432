/*
 * Supplies the String key from DiscoverViewModel_HiltModules.KeyModule.provide() under the
 * HiltViewModelMap.KeySet qualifier.
 */
package com.weldatra.advodroid.explore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class DiscoverViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static String provideKey() {
    // checkNotNullFromProvides throws if provide() returns null, so a null key is never handed
    // out.
    return Preconditions.checkNotNullFromProvides(DiscoverViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The factory holds no state, so this single instance, created when the holder class is first
   * used, is shared by every caller.
   */
  public static final class InstanceHolder {
    public static final DiscoverViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DiscoverViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
