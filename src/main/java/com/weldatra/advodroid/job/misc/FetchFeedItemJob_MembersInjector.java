/*
 * Dagger members injector that fills FetchFeedItemJob's single feedRepository field from a raw
 * provider, casting the provided value to FeedRepository.
 */
package com.weldatra.advodroid.job.misc;

import com.weldatra.advodroid.datarepository.feeds.FeedRepository;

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
public final class FetchFeedItemJob_MembersInjector implements MembersInjector<FetchFeedItemJob> {
  public Provider feedRepositoryProvider;

  // Called from FetchFeedItemJob.onRun(), because the transient field is not kept when the job is
  // persisted.
  @Override
  public void injectMembers(FetchFeedItemJob instance) {
    injectFeedRepository(instance, (FeedRepository) feedRepositoryProvider.get());
  }

  // Static and writes the package-private field directly, so the job needs no setter.
  public static void injectFeedRepository(FetchFeedItemJob instance,
      FeedRepository feedRepository) {
    instance.feedRepository = feedRepository;
  }
}
