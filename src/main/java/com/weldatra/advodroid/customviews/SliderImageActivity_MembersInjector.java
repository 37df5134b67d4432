/*
 * Dagger members injector for the slider image activity. injectMembers takes one instance from
 * each Provider, casts it to the repository or cache manager type, and passes it to a static
 * setter that writes straight into the activity's field. Either static setter can also be called
 * on its own to set just that field.
 */
package com.weldatra.advodroid.customviews;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.datarepository.feeds.FeedDataRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SliderImageActivity_MembersInjector implements MembersInjector<SliderImageActivity> {
  public Provider feedDataRepositoryProvider;

  public Provider cacheManagerProvider;

  @Override
  public void injectMembers(SliderImageActivity instance) {
    injectFeedRepository(instance, (FeedDataRepository) feedDataRepositoryProvider.get());
    injectCacheManager(instance, (CacheManager) cacheManagerProvider.get());
  }

  public static void injectFeedRepository(SliderImageActivity instance,
      FeedDataRepository feedRepository) {
    instance.mFeedRepository = feedRepository;
  }

  public static void injectCacheManager(SliderImageActivity instance, CacheManager cacheManager) {
    instance.mCacheManager = cacheManager;
  }
}
