/*
 * Dagger members injector for AssistantInboxWidget that sets only its programDataCacheManager
 * field. injectMembers takes an instance from cacheManagerProvider on each call and assigns it
 * through injectCacheManager, which can also be called directly; the provider must be set first.
 */
package com.weldatra.advodroid.assistantWidget.inbox;

import com.weldatra.advodroid.cache.ProgramDataCacheManager;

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
public final class AssistantInboxWidget_MembersInjector implements MembersInjector<AssistantInboxWidget> {
  public Provider<ProgramDataCacheManager> cacheManagerProvider;

  @Override
  public void injectMembers(AssistantInboxWidget instance) {
    injectCacheManager(instance, cacheManagerProvider.get());
  }

  public static void injectCacheManager(AssistantInboxWidget instance,
      ProgramDataCacheManager cacheManager) {
    instance.programDataCacheManager = cacheManager;
  }
}
