/*
 * Supplies FeedsCacheManager objects to Dagger. get delegates to newInstance, which calls the
 * no-argument constructor and so builds a new object on each call; the Singleton scope metadata
 * marks the binding as shared.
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
public final class FeedsCacheManager_Factory implements Factory<FeedsCacheManager> {
  @Override
  public FeedsCacheManager get() {
    return newInstance();
  }

  public static FeedsCacheManager newInstance() {
    return new FeedsCacheManager();
  }

  // One stateless factory, created when this holder class is first used.
  public static final class InstanceHolder {
    public static final FeedsCacheManager_Factory INSTANCE = new FeedsCacheManager_Factory();

    private InstanceHolder() {}
  }
}
