/*
 * Builds AllTlcLinksViewModel instances for Dagger. get fetches the repository from
 * repositoryProvider and passes it to the static newInstance, which calls the constructor.
 */
package com.weldatra.advodroid.assistantredux.search;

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
public final class AllTlcLinksViewModel_Factory implements Factory<AllTlcLinksViewModel> {
  public Provider<AssistantRepository> repositoryProvider;

  @Override
  public AllTlcLinksViewModel get() {
    // Each call creates a new view model with the repository obtained at that moment.
    return newInstance(repositoryProvider.get());
  }

  public static AllTlcLinksViewModel newInstance(AssistantRepository repository) {
    return new AllTlcLinksViewModel(repository);
  }
}
