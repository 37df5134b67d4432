/*
 * Dagger factory that builds AssistantExploreViewModel from a repository and a cache manager.
 */
package com.weldatra.advodroid.assistantredisign.explore;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AssistantExploreViewModel_Factory implements Factory<AssistantExploreViewModel> {
  public Provider<AssistantRepository> repositoryProvider;

  public Provider<CacheManager> managerProvider;

  // Each get call builds a new view model with a fresh repository and cache manager from the
  // providers, which must be set beforehand; newInstance does the same construction with instances
  // supplied directly.
  @Override
  public AssistantExploreViewModel get() {
    return newInstance(repositoryProvider.get(), managerProvider.get());
  }

  public static AssistantExploreViewModel newInstance(AssistantRepository repository,
      CacheManager manager) {
    return new AssistantExploreViewModel(repository, manager);
  }
}
