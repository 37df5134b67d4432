/*
 * Builds AssistantInboxViewModel instances for Dagger: get() pulls an AssistantRepository and a
 * CacheManager from the two providers and hands them to newInstance, which calls the constructor.
 */
package com.weldatra.advodroid.assistantredisign.inbox;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AssistantInboxViewModel_Factory implements Factory<AssistantInboxViewModel> {
  public Provider repositoryProvider;

  public Provider cacheManagerProvider;

  public static AssistantInboxViewModel newInstance(AssistantRepository repository,
      CacheManager cacheManager) {
    return new AssistantInboxViewModel(repository, cacheManager);
  }

  @Override
  public AssistantInboxViewModel get() {
    // The providers are raw types, so their results are cast; a ClassCastException follows if a
    // provider supplies some other type.
    return newInstance((AssistantRepository) repositoryProvider.get(),
        (CacheManager) cacheManagerProvider.get());
  }
}
