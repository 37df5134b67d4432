/*
 * Fills a NoteActivity's injected fields. injectMembers pulls a FeedDataRepository and a
 * CacheManager from the two held providers and passes them to the static setters, which write the
 * activity's mFeedRepository and cacheManager fields directly.
 */
package com.weldatra.advodroid.note;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.datarepository.feeds.FeedDataRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class NoteActivity_MembersInjector implements MembersInjector<NoteActivity> {
  public Provider feedDataRepositoryProvider;

  public Provider cacheManagerProvider;

  @Override
  public void injectMembers(NoteActivity instance) {
    injectFeedRepository(instance, (FeedDataRepository) feedDataRepositoryProvider.get());
    // The repository field is already set before the cache manager is fetched, so a failure in
    // this second provider leaves the first field assigned.
    injectCacheManager(instance, (CacheManager) cacheManagerProvider.get());
  }

  public static void injectFeedRepository(NoteActivity instance,
      FeedDataRepository feedRepository) {
    instance.mFeedRepository = feedRepository;
  }

  public static void injectCacheManager(NoteActivity instance, CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }
}
