package com.weldatra.advodroid.assistantredux.data;

import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class TodoBoundaryCallback_MembersInjector implements MembersInjector<TodoBoundaryCallback> {
  public Provider<AssistantRepository> repositoryProvider;

  @Override
  public void injectMembers(TodoBoundaryCallback instance) {
    // Called from the callback's constructor, so the repository is set before the paging library
    // can trigger a fetch.
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(TodoBoundaryCallback instance,
      AssistantRepository repository) {
    instance.repository = repository;
  }
}
