/*
 * Supplies a PostShareJob's RetrofitHelper, CacheManager and FeedsActionRepository from three
 * providers, which injectMembers reads in that order. Each static setter writes one field directly
 * and can be used on its own.
 */
package com.weldatra.advodroid.job.useractions;

import com.weldatra.advodroid.api.retrofit.RetrofitHelper;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.datarepository.feeds.FeedsActionRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PostShareJob_MembersInjector implements MembersInjector<PostShareJob> {
  public Provider<RetrofitHelper> retrofitHelperProvider;

  public Provider<CacheManager> cacheManagerProvider;

  public Provider<FeedsActionRepository> feedsActionRepositoryProvider;

  @Override
  public void injectMembers(PostShareJob instance) {
    // All three must be set before applyEngagement and trackShare run, because those methods use
    // the cache manager and the feeds repository.
    injectRetrofitHelper(instance, retrofitHelperProvider.get());
    injectCacheManager(instance, cacheManagerProvider.get());
    injectFeedsActionRepository(instance, feedsActionRepositoryProvider.get());
  }

  public static void injectRetrofitHelper(PostShareJob instance, RetrofitHelper retrofitHelper) {
    instance.retrofitHelper = retrofitHelper;
  }

  public static void injectCacheManager(PostShareJob instance, CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }

  public static void injectFeedsActionRepository(PostShareJob instance,
      FeedsActionRepository feedsActionRepository) {
    instance.feedsActionRepository = feedsActionRepository;
  }
}
