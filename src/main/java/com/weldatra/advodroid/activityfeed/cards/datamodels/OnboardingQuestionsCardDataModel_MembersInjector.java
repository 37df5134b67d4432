/*
 * Sets the two injected fields of OnboardingQuestionsCardDataModel. injectMembers takes one value
 * from each provider per call, job manager first, then feed repository. It hands them to static
 * helpers that write the model's package-private fields directly, which works because this class
 * shares the model's package. Both provider fields must be set before injectMembers runs.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels;

import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
import com.weldatra.advodroid.job.ApiJobManagerHandler;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnboardingQuestionsCardDataModel_MembersInjector implements MembersInjector<OnboardingQuestionsCardDataModel> {
  public Provider<ApiJobManagerHandler> jobManagerHandlerProvider;

  public Provider<FeedRepository> feedRepositoryProvider;

  @Override
  public void injectMembers(OnboardingQuestionsCardDataModel instance) {
    injectJobManagerHandler(instance, jobManagerHandlerProvider.get());
    injectFeedRepository(instance, feedRepositoryProvider.get());
  }

  public static void injectJobManagerHandler(OnboardingQuestionsCardDataModel instance,
      ApiJobManagerHandler jobManagerHandler) {
    instance.jobManagerHandler = jobManagerHandler;
  }

  public static void injectFeedRepository(OnboardingQuestionsCardDataModel instance,
      FeedRepository feedRepository) {
    instance.feedRepository = feedRepository;
  }
}
