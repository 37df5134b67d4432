/*
 * Fills both cache manager fields of a ChannelFeedActivity from two provider fields, which must be
 * set before injectMembers runs.
 */
package com.weldatra.advodroid.channeldetails;

import com.weldatra.advodroid.activity.SuperActivity_MembersInjector;
import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ChannelFeedActivity_MembersInjector implements MembersInjector<ChannelFeedActivity> {
  public Provider<CacheManager> superCacheManagerProvider;

  public Provider<CacheManager> cacheManagerProvider;

  @Override
  public void injectMembers(ChannelFeedActivity instance) {
    // The superclass field is filled first through SuperActivity's injector, then this class's own
    // cacheManager field, each from its own provider.
    SuperActivity_MembersInjector.injectCacheManager(instance, superCacheManagerProvider.get());
    injectCacheManager(instance, cacheManagerProvider.get());
  }

  /**
   * Assigns the field directly, so it must not be private to ChannelFeedActivity.
   */
  public static void injectCacheManager(ChannelFeedActivity instance, CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }
}
