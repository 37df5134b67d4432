/*
 * Fills the cacheManager field of AssistantDetailsFragment from a provider. create builds the
 * injector, and each injectMembers call handles one fragment.
 */
package com.weldatra.advodroid.assistantredux;

import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AssistantDetailsFragment_MembersInjector implements MembersInjector<AssistantDetailsFragment> {
  private final Provider<CacheManager> cacheManagerProvider;

  public AssistantDetailsFragment_MembersInjector(Provider<CacheManager> cacheManagerProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
  }

  public static MembersInjector<AssistantDetailsFragment> create(Provider<CacheManager> cacheManagerProvider) {
    return new AssistantDetailsFragment_MembersInjector(cacheManagerProvider);
  }

  @Override
  public void injectMembers(AssistantDetailsFragment instance) {
    // Fetches a value from the provider on each call. Whether it is the same CacheManager each
    // time depends on how that provider is scoped.
    injectCacheManager(instance, cacheManagerProvider.get());
  }

  @InjectedFieldSignature("com.weldatra.advodroid.assistantredux.AssistantDetailsFragment.cacheManager")
  public static void injectCacheManager(AssistantDetailsFragment instance, CacheManager cacheManager) {
    // This is a direct field write, so cacheManager must stay visible to this package and keep the
    // name recorded in InjectedFieldSignature.
    instance.cacheManager = cacheManager;
  }
}
