/*
 * Members injector for AssistantBotFragment. injectMembers pulls a CacheManager from
 * cacheManagerProvider on each call and hands it to the static injectCacheManager, which writes it
 * into the fragment's mCacheManager field.
 */
package com.weldatra.advodroid.assistantredux.landing;

import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AssistantBotFragment_MembersInjector implements MembersInjector<AssistantBotFragment> {
  /**
   * Must be assigned before injectMembers runs, because it is dereferenced without a check.
   */
  public Provider<CacheManager> cacheManagerProvider;

  @Override
  public void injectMembers(AssistantBotFragment instance) {
    injectCacheManager(instance, cacheManagerProvider.get());
  }

  public static void injectCacheManager(AssistantBotFragment instance, CacheManager cacheManager) {
    instance.mCacheManager = cacheManager;
  }
}
