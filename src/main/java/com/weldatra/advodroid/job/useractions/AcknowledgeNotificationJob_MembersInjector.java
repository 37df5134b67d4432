/*
 * Dagger members injector that fills AcknowledgeNotificationJob's four injected fields from four
 * providers. injectMembers takes one value from each provider per call, in the order feed
 * repository, user action service, Retrofit helper, feeds action repository. It assigns each value
 * through a static helper that sets a single field, and those helpers can also be called alone.
 * Every provider field must be set before injectMembers runs, since each is dereferenced.
 */
package com.weldatra.advodroid.job.useractions;

import com.weldatra.advodroid.api.retrofit.RetrofitHelper;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
import com.weldatra.advodroid.datarepository.feeds.FeedsActionRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class AcknowledgeNotificationJob_MembersInjector implements MembersInjector<AcknowledgeNotificationJob> {
  public Provider<FeedRepository> feedRepositoryProvider;

  public Provider<UserActionService> userActionServiceProvider;

  public Provider<RetrofitHelper> retrofitHelperProvider;

  public Provider<FeedsActionRepository> feedsActionRepositoryProvider;

  /**
   * Reached from onRun through the application's injection component on each run, which refills
   * the transient fields after a restore.
   */
  @Override
  public void injectMembers(AcknowledgeNotificationJob instance) {
    injectFeedRepository(instance, feedRepositoryProvider.get());
    injectUserActionService(instance, userActionServiceProvider.get());
    injectRetrofitHelper(instance, retrofitHelperProvider.get());
    injectFeedsActionRepository(instance, feedsActionRepositoryProvider.get());
  }

  public static void injectFeedRepository(AcknowledgeNotificationJob instance,
      FeedRepository feedRepository) {
    instance.feedRepository = feedRepository;
  }

  public static void injectUserActionService(AcknowledgeNotificationJob instance,
      UserActionService userActionService) {
    instance.userActionService = userActionService;
  }

  public static void injectRetrofitHelper(AcknowledgeNotificationJob instance,
      RetrofitHelper retrofitHelper) {
    instance.retrofitHelper = retrofitHelper;
  }

  public static void injectFeedsActionRepository(AcknowledgeNotificationJob instance,
      FeedsActionRepository feedsActionRepository) {
    instance.feedsActionRepository = feedsActionRepository;
  }
}
