/*
 * Dagger factory for the String key that Hilt's view model key set uses for
 * AssistantExploreViewModel, taken from AssistantExploreViewModel_HiltModules.KeyModule.provide.
 */
package com.weldatra.advodroid.assistantredisign.explore;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AssistantExploreViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  // checkNotNullFromProvides throws NullPointerException if provide returns null, so callers only
  // ever get a non-null key.
  public static String provideKey() {
    return Preconditions.checkNotNullFromProvides(AssistantExploreViewModel_HiltModules.KeyModule.provide());
  }

  // Holds the one shared factory instance, created when InstanceHolder is first loaded.
  public static final class InstanceHolder {
    public static final AssistantExploreViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AssistantExploreViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
