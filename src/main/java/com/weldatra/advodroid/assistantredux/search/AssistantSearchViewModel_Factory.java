/*
 * Builds AssistantSearchViewModel instances for Dagger from three providers: the assistant
 * repository, the network error handler and the cache manager. get resolves all three and forwards
 * them to the static newInstance, which calls the constructor.
 */
package com.weldatra.advodroid.assistantredux.search;

import com.weldatra.advodroid.api.network.ErrorHandler;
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
    "rawtypes"
})
public final class AssistantSearchViewModel_Factory implements Factory<AssistantSearchViewModel> {
  public Provider<AssistantRepository> repositoryProvider;

  public Provider<ErrorHandler> errorHandlerProvider;

  public Provider<CacheManager> cacheManagerProvider;

  @Override
  public AssistantSearchViewModel get() {
    // Arguments follow the constructor's order of repository, error handler and cache manager;
    // each provider is asked again for every new view model.
    return newInstance(repositoryProvider.get(), errorHandlerProvider.get(), cacheManagerProvider.get());
  }

  public static AssistantSearchViewModel newInstance(AssistantRepository repository,
      ErrorHandler errorHandler, CacheManager cacheManager) {
    return new AssistantSearchViewModel(repository, errorHandler, cacheManager);
  }
}
