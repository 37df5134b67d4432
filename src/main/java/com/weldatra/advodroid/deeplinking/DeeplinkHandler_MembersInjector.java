/*
 * Copies dependencies from four Providers into DeeplinkHandler's package-visible fields.
 * injectMembers calls get() on each provider once per injection, in a fixed order: cache manager,
 * assistant repository, job manager handler, then program data helper. Each value goes to a static
 * setter that writes the field directly. All four providers must be assigned before injectMembers
 * runs, since each is dereferenced without a check. The static setters can also set a single field
 * on their own.
 */
package com.weldatra.advodroid.deeplinking;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.util.helpers.ProgramDataHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class DeeplinkHandler_MembersInjector implements MembersInjector<DeeplinkHandler> {
  public Provider<CacheManager> cacheManagerProvider;

  public Provider<AssistantRepository> assistantRepositoryProvider;

  public Provider<ApiJobManagerHandler> apiJobManagerHandlerProvider;

  public Provider<ProgramDataHelper> programDataHelperProvider;

  /**
   * Whether get() returns a shared or a new instance depends on each provider's scope, not on this
   * method.
   */
  @Override
  public void injectMembers(DeeplinkHandler instance) {
    injectCacheManager(instance, cacheManagerProvider.get());
    injectAssistantRepository(instance, assistantRepositoryProvider.get());
    injectApiJobManagerHandler(instance, apiJobManagerHandlerProvider.get());
    injectProgramDataHelper(instance, programDataHelperProvider.get());
  }

  public static void injectCacheManager(DeeplinkHandler instance, CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }

  public static void injectAssistantRepository(DeeplinkHandler instance,
      AssistantRepository assistantRepository) {
    instance.assistantRepository = assistantRepository;
  }

  public static void injectApiJobManagerHandler(DeeplinkHandler instance,
      ApiJobManagerHandler apiJobManagerHandler) {
    instance.apiJobManagerHandler = apiJobManagerHandler;
  }

  public static void injectProgramDataHelper(DeeplinkHandler instance,
      ProgramDataHelper programDataHelper) {
    instance.programDataHelper = programDataHelper;
  }
}
