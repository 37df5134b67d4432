/*
 * Injects the CacheManager field of AssistantLandingFragment: injectMembers takes a CacheManager
 * from the provider and passes it to injectCacheManager, which writes it into mCacheManager.
 */
package com.weldatra.advodroid.assistantredisign.landing;

import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class AssistantLandingFragment_MembersInjector implements MembersInjector<AssistantLandingFragment> {
  public Provider cacheManagerProvider;

  public static void injectCacheManager(AssistantLandingFragment instance,
      CacheManager cacheManager) {
    instance.mCacheManager = cacheManager;
  }

  @Override
  public void injectMembers(AssistantLandingFragment instance) {
    // The provider is asked again on every injection.
    injectCacheManager(instance, (CacheManager) cacheManagerProvider.get());
  }
}
