/*
 * Fills the four dependency fields of an AssetsLoadingActivity. injectMembers asks each provider
 * for an instance and passes it to a static setter that writes the matching activity field
 * directly. The static setters can also be used on their own. All four provider fields must be
 * assigned before injectMembers runs, otherwise the matching get() call throws a
 * NullPointerException.
 */
package com.weldatra.advodroid.activity;

import com.weldatra.advodroid.api.retrofit.RetrofitHelper;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.datarepository.feeds.FeedDataRepository;
import com.weldatra.advodroid.datarepository.programs.ProgramsRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AssetsLoadingActivity_MembersInjector implements MembersInjector<AssetsLoadingActivity> {
  public Provider<RetrofitHelper> retrofitHelperProvider;

  public Provider<FeedDataRepository> feedDataRepositoryProvider;

  public Provider<CacheManager> cacheManagerProvider;

  public Provider<ProgramsRepository> programsRepositoryProvider;

  @Override
  public void injectMembers(AssetsLoadingActivity instance) {
    // Providers are asked in this order, one per field; no write depends on another, so reordering
    // changes only the order in which instances are created.
    injectRetrofitHelper(instance, retrofitHelperProvider.get());
    injectFeedDataRepository(instance, feedDataRepositoryProvider.get());
    injectCacheManager(instance, cacheManagerProvider.get());
    injectProgramsRepository(instance, programsRepositoryProvider.get());
  }

  public static void injectRetrofitHelper(AssetsLoadingActivity instance,
      RetrofitHelper retrofitHelper) {
    // Assigns the field directly rather than through a setter, so mRetrofitHelper and the other
    // target fields must stay non-private in AssetsLoadingActivity.
    instance.mRetrofitHelper = retrofitHelper;
  }

  public static void injectFeedDataRepository(AssetsLoadingActivity instance,
      FeedDataRepository feedDataRepository) {
    instance.mFeedRepository = feedDataRepository;
  }

  public static void injectCacheManager(AssetsLoadingActivity instance, CacheManager cacheManager) {
    instance.mCacheManager = cacheManager;
  }

  public static void injectProgramsRepository(AssetsLoadingActivity instance,
      ProgramsRepository programsRepository) {
    instance.mProgramsRepository = programsRepository;
  }
}
