/*
 * Dagger member injector for AssistantDataSourceFactory: it takes an AssistantRepository from its
 * provider and writes it into the factory's package-private field.
 */
package com.weldatra.advodroid.assistantredux.data;

import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class AssistantDataSourceFactory_MembersInjector implements MembersInjector<AssistantDataSourceFactory> {
  public Provider<AssistantRepository> repositoryProvider;

  @Override
  public void injectMembers(AssistantDataSourceFactory instance) {
    // Takes one instance from the provider for each injection, so whether factories share a
    // repository depends on the provider's scope.
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(AssistantDataSourceFactory instance,
      AssistantRepository repository) {
    instance.assistantRepository = repository;
  }
}
