/*
 * Builds a new JourneyViewModel on every get() call by pulling a FeedRepository from its provider
 * and passing it to the constructor. newInstance lets callers supply the repository directly.
 */
package com.weldatra.advodroid.journey;

import com.weldatra.advodroid.datarepository.feeds.FeedRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class JourneyViewModel_Factory implements Factory<JourneyViewModel> {
  public Provider<FeedRepository> repositoryProvider;

  @Override
  public JourneyViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static JourneyViewModel newInstance(FeedRepository repository) {
    return new JourneyViewModel(repository);
  }
}
