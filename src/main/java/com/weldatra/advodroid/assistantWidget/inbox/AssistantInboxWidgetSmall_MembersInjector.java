/*
 * Dagger members injector that fills AssistantInboxWidgetSmall's mAssistantRepository and
 * mProgramDataCacheManager fields. On each call, injectMembers fetches one instance from each
 * provider, repository first, and hands it to the matching static method, which only assigns the
 * field. The static methods can also be called directly with ready instances. Both providers must
 * be set before injectMembers runs.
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
public final class AssistantInboxWidgetSmall_MembersInjector implements MembersInjector<AssistantInboxWidgetSmall> {
  public Provider<AssistantRepository> repositoryProvider;

  public Provider<ProgramDataCacheManager> cacheManagerProvider;

  @Override
  public void injectMembers(AssistantInboxWidgetSmall instance) {
    injectRepository(instance, repositoryProvider.get());
    injectCacheManager(instance, cacheManagerProvider.get());
  }

  public static void injectRepository(AssistantInboxWidgetSmall instance,
      AssistantRepository repository) {
    instance.mAssistantRepository = repository;
  }

  public static void injectCacheManager(AssistantInboxWidgetSmall instance,
      ProgramDataCacheManager cacheManager) {
    instance.mProgramDataCacheManager = cacheManager;
  }
}
