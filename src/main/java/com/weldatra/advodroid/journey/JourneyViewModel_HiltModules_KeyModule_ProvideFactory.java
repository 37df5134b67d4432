/*
 * Supplies the string key under which JourneyViewModel is registered in Hilt's view model key set,
 * taken from KeyModule.provide().
 */
package com.weldatra.advodroid.journey;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class JourneyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static String provideKey() {
    // checkNotNullFromProvides throws a NullPointerException if provide() returns null, so a null
    // key never reaches the set.
    return Preconditions.checkNotNullFromProvides(JourneyViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    public static final JourneyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new JourneyViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
