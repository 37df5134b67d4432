/*
 * Sets the cacheManager field of a NotificationCardItemModel. injectMembers asks
 * cacheManagerProvider for an instance on every call, so the provider field has to be assigned
 * before the first call.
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
public final class NotificationCardItemModel_MembersInjector implements MembersInjector<NotificationCardItemModel> {
  public Provider<CacheManager> cacheManagerProvider;

  @Override
  public void injectMembers(NotificationCardItemModel instance) {
    injectCacheManager(instance, cacheManagerProvider.get());
  }

  // Writes the field directly, so a caller that already holds a CacheManager does not need the
  // provider.
  public static void injectCacheManager(NotificationCardItemModel instance,
      CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }
}
