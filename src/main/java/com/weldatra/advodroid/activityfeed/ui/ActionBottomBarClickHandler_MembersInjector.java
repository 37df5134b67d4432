/*
 * Sets the four dependencies of an ActionBottomBarClickHandler by field injection. injectMembers
 * takes one object from each Provider and passes it to a static setter that writes the matching
 * m-prefixed field. The providers are public fields and no constructor sets them, so all four must
 * be assigned before injectMembers runs, or it throws a NullPointerException. The static setters
 * can also be called on their own to set a single field.
 */
package com.weldatra.advodroid.activityfeed.ui;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.datarepository.feeds.FeedsActionRepository;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.util.EventQueue;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ActionBottomBarClickHandler_MembersInjector implements MembersInjector<ActionBottomBarClickHandler> {
  public Provider<CacheManager> cacheManagerProvider;

  public Provider<EventQueue> eventQueueProvider;

  public Provider<ApiJobManagerHandler> apiJobManagerHandlerProvider;

  public Provider<FeedsActionRepository> feedsActionRepositoryProvider;

  @Override
  public void injectMembers(ActionBottomBarClickHandler instance) {
    // Each provider's get() is called once per injection, so every injected instance receives the
    // object that provider yields at that moment.
    injectCacheManager(instance, cacheManagerProvider.get());
    injectEventQueue(instance, eventQueueProvider.get());
    injectApiJobManagerHandler(instance, apiJobManagerHandlerProvider.get());
    injectFeedsActionRepository(instance, feedsActionRepositoryProvider.get());
  }

  /**
   * Writes the field directly, so these fields must stay visible from this package.
   */
  public static void injectCacheManager(ActionBottomBarClickHandler instance,
      CacheManager cacheManager) {
    instance.mCacheManager = cacheManager;
  }

  public static void injectEventQueue(ActionBottomBarClickHandler instance, EventQueue eventQueue) {
    instance.mEventQueue = eventQueue;
  }

  public static void injectApiJobManagerHandler(ActionBottomBarClickHandler instance,
      ApiJobManagerHandler apiJobManagerHandler) {
    instance.mApiJobManagerHandler = apiJobManagerHandler;
  }

  public static void injectFeedsActionRepository(ActionBottomBarClickHandler instance,
      FeedsActionRepository feedsActionRepository) {
    instance.mFeedsActionRepository = feedsActionRepository;
  }
}
