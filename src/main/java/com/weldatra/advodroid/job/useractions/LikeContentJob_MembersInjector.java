/*
 * Fills a LikeContentJob's m-prefixed RetrofitHelper and FeedRepository fields. injectMembers
 * takes one value from each provider per call and writes it through the matching public static
 * setter.
 */
package com.weldatra.advodroid.job.useractions;

import com.weldatra.advodroid.api.retrofit.RetrofitHelper;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;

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
public final class LikeContentJob_MembersInjector implements MembersInjector<LikeContentJob> {
  public Provider<RetrofitHelper> retrofitHelperProvider;

  public Provider<FeedRepository> feedRepositoryProvider;

  @Override
  public void injectMembers(LikeContentJob instance) {
    // The Retrofit helper comes first; if its provider throws, the feed repository stays unset.
    injectRetrofitHelper(instance, retrofitHelperProvider.get());
    injectFeedRepository(instance, feedRepositoryProvider.get());
  }

  public static void injectRetrofitHelper(LikeContentJob instance,
      RetrofitHelper retrofitHelper) {
    instance.mRetrofitHelper = retrofitHelper;
  }

  public static void injectFeedRepository(LikeContentJob instance,
      FeedRepository feedRepository) {
    instance.mFeedRepository = feedRepository;
  }
}
