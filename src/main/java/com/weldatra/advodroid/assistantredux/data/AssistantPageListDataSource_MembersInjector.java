/*
 * Dagger member injector for AssistantPageListDataSource: it takes a repository and a cache
 * manager from their providers and writes them into the source's package-private fields. Both are
 * set before the source makes any request.
 */
package com.weldatra.advodroid.assistantredux.data;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class AssistantPageListDataSource_MembersInjector implements MembersInjector<AssistantPageListDataSource> {
  public Provider<AssistantRepository> repositoryProvider;

  public Provider<CacheManager> cacheManagerProvider;

  @Override
  public void injectMembers(AssistantPageListDataSource instance) {
    // The repository is injected first and the cache manager second; the two writes are
    // independent, so this order has no effect.
    injectRepository(instance, repositoryProvider.get());
    injectCacheManager(instance, cacheManagerProvider.get());
  }

  public static void injectRepository(AssistantPageListDataSource instance,
      AssistantRepository repository) {
    instance.repository = repository;
  }

  public static void injectCacheManager(AssistantPageListDataSource instance,
      CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }
}
