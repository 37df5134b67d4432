/*
 * Dagger members injector for ContentViewedJob that sets its Retrofit helper and then its feed
 * repository, taking one value from each provider per injectMembers call. Each static helper
 * assigns a single field.
 */
package com.weldatra.advodroid.job.useractions;

import com.weldatra.advodroid.api.retrofit.RetrofitHelper;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ContentViewedJob_MembersInjector implements MembersInjector<ContentViewedJob> {
  public Provider<RetrofitHelper> retrofitHelperProvider;

  public Provider<FeedRepository> feedRepositoryProvider;

  /**
   * Must run before onRun() uses either field, which are transient and so null after restore.
   */
  @Override
  public void injectMembers(ContentViewedJob instance) {
    injectRetrofitHelper(instance, retrofitHelperProvider.get());
    injectFeedRepository(instance, feedRepositoryProvider.get());
  }

  /**
   * Assigns the helper directly, so it can fill the field even without going through the
   * providers.
   */
  public static void injectRetrofitHelper(ContentViewedJob instance,
      RetrofitHelper retrofitHelper) {
    instance.retrofitHelper = retrofitHelper;
  }

  public static void injectFeedRepository(ContentViewedJob instance,
      FeedRepository feedRepository) {
    instance.feedRepository = feedRepository;
  }
}
