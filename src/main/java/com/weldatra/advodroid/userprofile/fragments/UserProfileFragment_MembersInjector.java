/*
 * Sets a UserProfileFragment's mCacheManager and mEventQueue. injectMembers reads one value from
 * each provider and passes it to the matching static setter, which also works on its own.
 */
package com.weldatra.advodroid.userprofile.fragments;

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
public final class UserProfileFragment_MembersInjector implements MembersInjector<UserProfileFragment> {
  public Provider<CacheManager> cacheManagerProvider;

  public Provider<EventQueue> eventQueueProvider;

  @Override
  public void injectMembers(UserProfileFragment instance) {
    // The cache manager is set before the event queue. A null provider field throws
    // NullPointerException at its get() call.
    injectCacheManager(instance, cacheManagerProvider.get());
    injectEventQueue(instance, eventQueueProvider.get());
  }

  public static void injectCacheManager(UserProfileFragment instance, CacheManager cacheManager) {
    instance.mCacheManager = cacheManager;
  }

  public static void injectEventQueue(UserProfileFragment instance, EventQueue eventQueue) {
    instance.mEventQueue = eventQueue;
  }
}
