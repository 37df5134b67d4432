/*
 * Supplies the string key that registers AllTlcLinksViewModel in Hilt's view model key set. get
 * delegates to provideKey, which takes the key from the KeyModule and rejects null.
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
public final class AllTlcLinksViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static String provideKey() {
    // Throws a NullPointerException if the module's provide method returns null.
    return Preconditions.checkNotNullFromProvides(AllTlcLinksViewModel_HiltModules.KeyModule.provide());
  }

  // Holds a single stateless factory instance, created by the JVM only when InstanceHolder is
  // first used.
  public static final class InstanceHolder {
    public static final AllTlcLinksViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AllTlcLinksViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
