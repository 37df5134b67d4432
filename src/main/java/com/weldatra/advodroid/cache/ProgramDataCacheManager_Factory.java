/*
 * Supplies ProgramDataCacheManager objects to Dagger. get delegates to newInstance, which calls
 * the no-argument constructor, so each get call creates a new manager; the Singleton scope
 * metadata marks the binding as one shared instance.
 */
package com.weldatra.advodroid.cache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProgramDataCacheManager_Factory implements Factory<ProgramDataCacheManager> {
  @Override
  public ProgramDataCacheManager get() {
    return newInstance();
  }

  public static ProgramDataCacheManager newInstance() {
    return new ProgramDataCacheManager();
  }

  // Keeps one stateless factory, created the first time this holder class is used.
  public static final class InstanceHolder {
    public static final ProgramDataCacheManager_Factory INSTANCE = new ProgramDataCacheManager_Factory();

    private InstanceHolder() {}
  }
}
