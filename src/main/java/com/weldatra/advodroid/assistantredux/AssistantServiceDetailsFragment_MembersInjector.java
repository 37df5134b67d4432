/*
 * Dagger-generated injector that fills the fragment's two @Inject fields. injectMembers takes one
 * value from each provider and assigns it through the static setters, the job handler first and
 * then the cache manager.
 */
package com.weldatra.advodroid.assistantredux;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.job.ApiJobManagerHandler;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AssistantServiceDetailsFragment_MembersInjector implements MembersInjector<AssistantServiceDetailsFragment> {
  public Provider<CacheManager> cacheManagerProvider;

  public Provider<ApiJobManagerHandler> apiJobManagerHandlerProvider;

  /**
   * Each call asks the providers anew, so whether the fragment gets a shared instance depends on
   * each provider's scope.
   */
  @Override
  public void injectMembers(AssistantServiceDetailsFragment instance) {
    injectApiJobManagerHandler(instance, apiJobManagerHandlerProvider.get());
    injectCacheManager(instance, cacheManagerProvider.get());
  }

  /**
   * The static setters write the package-private fields directly, which is why this class sits in
   * the fragment's package.
   */
  public static void injectCacheManager(AssistantServiceDetailsFragment instance,
      CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }

  public static void injectApiJobManagerHandler(AssistantServiceDetailsFragment instance,
      ApiJobManagerHandler apiJobManagerHandler) {
    instance.apiJobManagerHandler = apiJobManagerHandler;
  }
}
