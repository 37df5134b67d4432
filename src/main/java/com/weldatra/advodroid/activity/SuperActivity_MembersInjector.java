/*
 * Assigns SuperActivity's injected cacheManager: injectMembers takes one CacheManager from the raw
 * provider, casts it, and passes it to the static setter, which writes the package-private field.
 */
package com.weldatra.advodroid.activity;

import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SuperActivity_MembersInjector implements MembersInjector<SuperActivity> {
  public Provider cacheManagerProvider;

  @Override
  public void injectMembers(SuperActivity instance) {
    injectCacheManager(instance, (CacheManager) cacheManagerProvider.get());
  }

  public static void injectCacheManager(SuperActivity instance, CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }
}
