/*
 * Factory for AssistantBotViewModel. get asks assistantRepositoryProvider for a repository on each
 * call and passes it to newInstance, which builds a fresh view model, so every get returns a new
 * instance.
 */
package com.weldatra.advodroid.assistantredux.landing;

import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AssistantBotViewModel_Factory implements Factory<AssistantBotViewModel> {
  /**
   * Must be set before get is called, since it is read without a null check.
   */
  public Provider<AssistantRepository> assistantRepositoryProvider;

  @Override
  public AssistantBotViewModel get() {
    return newInstance(assistantRepositoryProvider.get());
  }

  public static AssistantBotViewModel newInstance(AssistantRepository assistantRepository) {
    return new AssistantBotViewModel(assistantRepository);
  }
}
