/*
 * Sets the CacheManager field of AssistantNotificationsFragment from a provider. create builds the
 * injector, and each injectMembers call fills one fragment.
 */
package com.weldatra.advodroid.assistantredisign.notifications;

import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * The empty QualifierMetadata means the injected field carries no qualifier.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AssistantNotificationsFragment_MembersInjector implements MembersInjector<AssistantNotificationsFragment> {
  // The provider is asked for a value on every injectMembers call, so each injection gets whatever
  // the provider hands out at that moment.
  private final Provider<CacheManager> cacheManagerProvider;

  public AssistantNotificationsFragment_MembersInjector(Provider<CacheManager> cacheManagerProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
  }

  public static MembersInjector<AssistantNotificationsFragment> create(Provider<CacheManager> cacheManagerProvider) {
    return new AssistantNotificationsFragment_MembersInjector(cacheManagerProvider);
  }

  @Override
  public void injectMembers(AssistantNotificationsFragment instance) {
    injectCacheManager(instance, cacheManagerProvider.get());
  }

  @InjectedFieldSignature("com.weldatra.advodroid.assistantredisign.notifications.AssistantNotificationsFragment.mCacheManager")
  public static void injectCacheManager(AssistantNotificationsFragment instance, CacheManager cacheManager) {
    // This is a direct field write, so mCacheManager must stay non-private and keep the name that
    // InjectedFieldSignature records.
    instance.mCacheManager = cacheManager;
  }
}
