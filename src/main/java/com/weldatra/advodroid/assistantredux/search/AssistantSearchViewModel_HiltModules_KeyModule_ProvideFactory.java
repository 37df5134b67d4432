/*
 * Supplies the string key under which AssistantSearchViewModel joins Hilt's view model key set.
 * get delegates to provideKey, which reads the key from the KeyModule.
 */
package com.weldatra.advodroid.assistantredux.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AssistantSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static String provideKey() {
    // A null key from provide() raises a NullPointerException here instead of reaching the map.
    return Preconditions.checkNotNullFromProvides(AssistantSearchViewModel_HiltModules.KeyModule.provide());
  }

  // Lazy holder: the JVM creates INSTANCE only when this nested class is first touched.
  public static final class InstanceHolder {
    public static final AssistantSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AssistantSearchViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
