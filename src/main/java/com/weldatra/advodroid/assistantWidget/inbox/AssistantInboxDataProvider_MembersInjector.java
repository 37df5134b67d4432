/*
 * Dagger members injector that fills AssistantInboxDataProvider's assistantRepository and
 * programDataCacheManager fields. On each call, injectMembers fetches one instance from each
 * provider, repository first, and passes it to the matching static method, which just assigns the
 * field. Those static methods can also be called directly with ready instances. Both providers
 * must be set before injectMembers runs.
 */
package com.weldatra.advodroid.assistantWidget.inbox;

import com.weldatra.advodroid.cache.ProgramDataCacheManager;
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
public final class AssistantInboxDataProvider_MembersInjector implements MembersInjector<AssistantInboxDataProvider> {
  public Provider<AssistantRepository> repositoryProvider;

  public Provider<ProgramDataCacheManager> cacheManagerProvider;

  @Override
  public void injectMembers(AssistantInboxDataProvider instance) {
    injectRepository(instance, repositoryProvider.get());
    injectCacheManager(instance, cacheManagerProvider.get());
  }

  public static void injectRepository(AssistantInboxDataProvider instance,
      AssistantRepository repository) {
    instance.assistantRepository = repository;
  }

  public static void injectCacheManager(AssistantInboxDataProvider instance,
      ProgramDataCacheManager cacheManager) {
    instance.programDataCacheManager = cacheManager;
  }
}
