/*
 * Fills AllCommandsFragment's injected repository field. injectMembers pulls an instance from
 * repositoryProvider and passes it to the static injectRepository, which assigns the
 * package-private field directly.
 */
package com.weldatra.advodroid.assistantredux.search;

import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;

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
public final class AllCommandsFragment_MembersInjector implements MembersInjector<AllCommandsFragment> {
  public Provider<AssistantRepository> repositoryProvider;

  @Override
  public void injectMembers(AllCommandsFragment instance) {
    // A fresh provider lookup on each call; the provider's scope decides whether the same
    // repository comes back.
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(AllCommandsFragment instance,
      AssistantRepository repository) {
    instance.repository = repository;
  }
}
