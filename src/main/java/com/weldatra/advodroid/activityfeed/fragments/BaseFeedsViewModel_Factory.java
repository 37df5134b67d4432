/*
 * Builds a BaseFeedsViewModel from a feed repository, the application and an assistant repository.
 * get() pulls one value from each provider and passes them to newInstance, which only calls the
 * constructor, so callers that already hold the three dependencies can skip the providers.
 */
package com.weldatra.advodroid.activityfeed.fragments;

import android.app.Application;

import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BaseFeedsViewModel_Factory implements Factory<BaseFeedsViewModel> {
  public Provider<FeedRepository> feedRepositoryProvider;

  public Provider<Application> applicationProvider;

  public Provider<AssistantRepository> assistantRepositoryProvider;

  @Override
  public BaseFeedsViewModel get() {
    // Each call asks every provider again and returns a new view model.
    return newInstance(feedRepositoryProvider.get(), applicationProvider.get(), assistantRepositoryProvider.get());
  }

  public static BaseFeedsViewModel newInstance(FeedRepository feedRepository,
      Application application, AssistantRepository assistantRepository) {
    return new BaseFeedsViewModel(feedRepository, application, assistantRepository);
  }
}
