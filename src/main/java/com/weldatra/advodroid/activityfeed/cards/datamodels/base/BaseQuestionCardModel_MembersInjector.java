/*
 * Dagger members injector for BaseQuestionCardModel. injectMembers reads one value from each
 * provider and assigns it to the card's package-visible jobManager and feedRepository fields. The
 * static helpers assign a single field directly.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels.base;

import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
import com.weldatra.advodroid.job.ApiJobManagerHandler;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BaseQuestionCardModel_MembersInjector implements MembersInjector<BaseQuestionCardModel> {
  public Provider<ApiJobManagerHandler> jobManagerProvider;

  public Provider<FeedRepository> feedRepositoryProvider;

  @Override
  public void injectMembers(BaseQuestionCardModel instance) {
    // Each provider is asked on every call, so whether cards share one instance depends on how the
    // providers are scoped.
    injectJobManager(instance, jobManagerProvider.get());
    injectFeedRepository(instance, feedRepositoryProvider.get());
  }

  public static void injectJobManager(BaseQuestionCardModel instance, ApiJobManagerHandler jobManager) {
    instance.jobManager = jobManager;
  }

  public static void injectFeedRepository(BaseQuestionCardModel instance,
      FeedRepository feedRepository) {
    instance.feedRepository = feedRepository;
  }
}
