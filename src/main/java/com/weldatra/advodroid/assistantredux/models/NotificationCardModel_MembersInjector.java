/*
 * Sets the cacheManager field of a NotificationCardModel. injectMembers asks cacheManagerProvider
 * for a new instance on each call, so the provider must be assigned first.
 */
package com.weldatra.advodroid.assistantredux.models;

import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata({})
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationCardModel_MembersInjector implements MembersInjector<NotificationCardModel> {
  public Provider<CacheManager> cacheManagerProvider;

  @Override
  public void injectMembers(NotificationCardModel instance) {
    injectCacheManager(instance, cacheManagerProvider.get());
  }

  // Assigns the field directly, so it works without the provider.
  public static void injectCacheManager(NotificationCardModel instance, CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }
}
