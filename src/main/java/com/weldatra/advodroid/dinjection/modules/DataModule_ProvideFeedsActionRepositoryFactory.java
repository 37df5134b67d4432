/*
 * Supplies FeedsActionRepository by taking the FeedRepository binding from its provider and
 * returning it through DataModule.provideFeedsActionRepository. Both interfaces therefore resolve
 * to the object behind FeedRepository.
 */
package com.weldatra.advodroid.dinjection.modules;

import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
import com.weldatra.advodroid.datarepository.feeds.FeedsActionRepository;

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
public final class DataModule_ProvideFeedsActionRepositoryFactory implements Factory<FeedsActionRepository> {
  public DataModule module;

  public Provider<FeedRepository> repositoryProvider;

  @Override
  public FeedsActionRepository get() {
    return provideFeedsActionRepository(module, repositoryProvider.get());
  }

  public static FeedsActionRepository provideFeedsActionRepository(DataModule instance,
      FeedRepository repository) {
    // Throws NullPointerException on a null result. Because the module returns its argument, that
    // null could only come from the provider.
    return Preconditions.checkNotNullFromProvides(instance.provideFeedsActionRepository(repository));
  }
}
