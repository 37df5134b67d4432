/*
 * get delegates to provideKey, which takes the string from
 * PrimarySettingsViewModel_HiltModules.KeyModule.provide and rejects null. The factory holds no
 * state, so create always hands back the one instance kept in InstanceHolder.
 */
package com.weldatra.advodroid.preferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies the key under which PrimarySettingsViewModel is registered in the view model key set.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PrimarySettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static PrimarySettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same instance on every call.
    return InstanceHolder.INSTANCE;
  }

  public static String provideKey() {
    // checkNotNullFromProvides throws a NullPointerException if provide returns null.
    return Preconditions.checkNotNullFromProvides(PrimarySettingsViewModel_HiltModules.KeyModule.provide());
  }

  // The JVM initializes this nested class on first access, so INSTANCE is created lazily and
  // thread-safely without a lock.
  public static final class InstanceHolder {
    public static final PrimarySettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PrimarySettingsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
