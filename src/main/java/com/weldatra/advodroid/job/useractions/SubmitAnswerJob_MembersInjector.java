/*
 * Fills a SubmitAnswerJob's m-prefixed FeedRepository and RetrofitHelper fields. injectMembers
 * reads the feed repository provider first and the Retrofit helper provider second, each through a
 * public static setter that can also be used on its own.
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
public final class SubmitAnswerJob_MembersInjector implements MembersInjector<SubmitAnswerJob> {
  public Provider<FeedRepository> feedRepositoryProvider;

  public Provider<RetrofitHelper> retrofitHelperProvider;

  @Override
  public void injectMembers(SubmitAnswerJob instance) {
    // If this first provider throws, neither field is set.
    injectFeedRepository(instance, feedRepositoryProvider.get());
    injectRetrofitHelper(instance, retrofitHelperProvider.get());
  }

  public static void injectFeedRepository(SubmitAnswerJob instance,
      FeedRepository feedRepository) {
    instance.mFeedRepository = feedRepository;
  }

  public static void injectRetrofitHelper(SubmitAnswerJob instance,
      RetrofitHelper retrofitHelper) {
    instance.mRetrofitHelper = retrofitHelper;
  }
}
