/*
 * Fills a UserProfileAdapter's cacheManager and eventQueue fields. injectMembers takes one value
 * from each provider, and the static setters let a caller assign a value it already holds.
 */
package com.weldatra.advodroid.userprofile.adapters;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.util.EventQueue;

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
public final class UserProfileAdapter_MembersInjector implements MembersInjector<UserProfileAdapter> {
  public Provider<CacheManager> cacheManagerProvider;

  public Provider<EventQueue> eventQueueProvider;

  @Override
  public void injectMembers(UserProfileAdapter instance) {
    // Both provider fields must be set before this runs, because get() on a null field throws
    // NullPointerException. Fresh values are fetched on every injection.
    injectCacheManager(instance, cacheManagerProvider.get());
    injectEventQueue(instance, eventQueueProvider.get());
  }

  public static void injectCacheManager(UserProfileAdapter instance, CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }

  public static void injectEventQueue(UserProfileAdapter instance, EventQueue eventQueue) {
    instance.eventQueue = eventQueue;
  }
}
