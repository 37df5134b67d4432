/*
 * Fills AssistantSearchFragment's injected cacheManager field: injectMembers fetches a
 * CacheManager from its provider and the static injectCacheManager assigns it to the fragment.
 */
package com.weldatra.advodroid.assistantredux.search;

import com.weldatra.advodroid.cache.CacheManager;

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
public final class AssistantSearchFragment_MembersInjector implements MembersInjector<AssistantSearchFragment> {
  public Provider<CacheManager> cacheManagerProvider;

  @Override
  public void injectMembers(AssistantSearchFragment instance) {
    injectCacheManager(instance, cacheManagerProvider.get());
  }

  public static void injectCacheManager(AssistantSearchFragment instance,
      CacheManager cacheManager) {
    // Writes the field directly, which requires it to be visible within this package.
    instance.cacheManager = cacheManager;
  }
}
