/*
 * Fills CustomTabBroadcastReceiver's fields from five providers. injectMembers asks each provider
 * for a value on every call, in a fixed order, and assigns it through a static setter per field;
 * the setters write the receiver's fields directly and can also be called on their own.
 */
package com.weldatra.advodroid.customtabs;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.util.EventQueue;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CustomTabBroadcastReceiver_MembersInjector implements MembersInjector<CustomTabBroadcastReceiver> {
  public Provider<ApiJobManagerHandler> apiJobManagerHandlerProvider;

  public Provider<CacheManager> cacheManagerProvider;

  public Provider<EventQueue> eventQueueProvider;

  public Provider<FeedRepository> feedRepositoryProvider;

  /**
   * Feeds mGlobalCompositeDisposable; the receiver gets whatever CompositeDisposable this provider
   * returns rather than making its own.
   */
  public Provider<CompositeDisposable> compositeDisposableProvider;

  /**
   * All five providers must be set before this runs; a null one throws before the later fields are
   * assigned, leaving the receiver partly filled.
   */
  @Override
  public void injectMembers(CustomTabBroadcastReceiver instance) {
    injectApiJobManagerHandler(instance, apiJobManagerHandlerProvider.get());
    injectCacheManager(instance, cacheManagerProvider.get());
    injectEventQueue(instance, eventQueueProvider.get());
    injectFeedRepository(instance, feedRepositoryProvider.get());
    injectCompositeDisposable(instance, compositeDisposableProvider.get());
  }

  public static void injectApiJobManagerHandler(CustomTabBroadcastReceiver instance,
      ApiJobManagerHandler apiJobManagerHandler) {
    instance.mApiJobManagerHandler = apiJobManagerHandler;
  }

  public static void injectCacheManager(CustomTabBroadcastReceiver instance,
      CacheManager cacheManager) {
    instance.mCacheManager = cacheManager;
  }

  public static void injectEventQueue(CustomTabBroadcastReceiver instance, EventQueue eventQueue) {
    instance.mEventQueue = eventQueue;
  }

  public static void injectFeedRepository(CustomTabBroadcastReceiver instance,
      FeedRepository feedRepository) {
    instance.mFeedRepository = feedRepository;
  }

  /**
   * The parameter name differs from the setter name: the value lands in
   * mGlobalCompositeDisposable.
   */
  public static void injectCompositeDisposable(CustomTabBroadcastReceiver instance,
      CompositeDisposable globalCompositeDisposable) {
    instance.mGlobalCompositeDisposable = globalCompositeDisposable;
  }
}
