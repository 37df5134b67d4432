/*
 * Supplies the string key under which BaseFeedsViewModel is listed in Hilt's view model key set,
 * as the qualifier names. get() delegates to provideKey(), which rejects a null from the module
 * method; InstanceHolder keeps one shared instance of this stateless factory.
 */
package com.weldatra.advodroid.activityfeed.fragments;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class BaseFeedsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static String provideKey() {
    return Preconditions.checkNotNullFromProvides(BaseFeedsViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    public static final BaseFeedsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BaseFeedsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
