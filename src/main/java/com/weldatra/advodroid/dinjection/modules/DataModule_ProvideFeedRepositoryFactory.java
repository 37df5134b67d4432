/*
 * Supplies FeedRepository by passing the FeedDataRepository from its provider through
 * DataModule.provideFeedRepository, which returns it unchanged. The FeedsActionRepository factory
 * in turn depends on this binding.
 */
package com.weldatra.advodroid.dinjection.modules;

import com.weldatra.advodroid.datarepository.feeds.FeedDataRepository;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DataModule_ProvideFeedRepositoryFactory implements Factory<FeedRepository> {
  public DataModule module;

  public Provider<FeedDataRepository> repositoryProvider;

  @Override
  public FeedRepository get() {
    return provideFeedRepository(module, repositoryProvider.get());
  }

  public static FeedRepository provideFeedRepository(DataModule instance,
      FeedDataRepository repository) {
    // A null from the module method fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFeedRepository(repository));
  }
}
