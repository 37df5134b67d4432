/*
 * Dagger members injector for AssistantContentActivity. injectMembers takes a CacheManager from
 * the provider and assigns it to the activity's package-visible cacheManager field through
 * injectCacheManager.
 */
package com.weldatra.advodroid.assistant;

import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AssistantContentActivity_MembersInjector implements MembersInjector<AssistantContentActivity> {
  /**
   * The provider must be set before injectMembers runs, because each call asks it for an instance.
   */
  public Provider<CacheManager> cacheManagerProvider;

  @Override
  public void injectMembers(AssistantContentActivity instance) {
    injectCacheManager(instance, cacheManagerProvider.get());
  }

  public static void injectCacheManager(AssistantContentActivity instance,
      CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }
}
