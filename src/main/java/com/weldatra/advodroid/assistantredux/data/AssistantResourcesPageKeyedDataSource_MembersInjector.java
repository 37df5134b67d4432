package com.weldatra.advodroid.assistantredux.data;

import com.weldatra.advodroid.datarepository.feeds.FeedRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Sets the feed repository on an AssistantResourcesPageKeyedDataSource after construction.
 */
@DaggerGenerated
@QualifierMetadata
public final class AssistantResourcesPageKeyedDataSource_MembersInjector implements MembersInjector<AssistantResourcesPageKeyedDataSource> {
  public Provider<FeedRepository> feedRepositoryProvider;

  @Override
  public void injectMembers(AssistantResourcesPageKeyedDataSource instance) {
    // Takes a fresh repository from the provider on each injection.
    injectFeedRepository(instance, feedRepositoryProvider.get());
  }

  public static void injectFeedRepository(AssistantResourcesPageKeyedDataSource instance,
      FeedRepository feedRepository) {
    instance.feedRepository = feedRepository;
  }
}
