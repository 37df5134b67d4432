/*
 * Fills the mCacheManager field of an existing DiscoverActivity from a Provider of CacheManager.
 */
package com.weldatra.advodroid.explore;

import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class DiscoverActivity_MembersInjector implements MembersInjector<DiscoverActivity> {
  /**
   * Must be assigned before injectMembers runs, because get() is called on it for each injection.
   */
  public Provider<CacheManager> cacheManagerProvider;

  @Override
  public void injectMembers(DiscoverActivity instance) {
    injectCacheManager(instance, cacheManagerProvider.get());
  }

  /**
   * Static, so a value can be set without the provider.
   */
  public static void injectCacheManager(DiscoverActivity instance, CacheManager cacheManager) {
    instance.mCacheManager = cacheManager;
  }
}
