/*
 * Dagger members injector for AssistantUserActionsHandler. injectMembers takes one value from each
 * provider and assigns it directly to the handler's fields, in the order event queue, job manager,
 * cache manager. The static inject methods set a single field and need no injector instance.
 */
package com.weldatra.advodroid.assistantredux;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.util.EventQueue;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AssistantUserActionsHandler_MembersInjector implements MembersInjector<AssistantUserActionsHandler> {
  public Provider<EventQueue> eventQueueProvider;

  public Provider<ApiJobManagerHandler> jobManagerProvider;

  public Provider<CacheManager> cacheManagerProvider;

  @Override
  public void injectMembers(AssistantUserActionsHandler instance) {
    injectEventQueue(instance, eventQueueProvider.get());
    injectJobManager(instance, jobManagerProvider.get());
    injectCacheManager(instance, cacheManagerProvider.get());
  }

  public static void injectEventQueue(AssistantUserActionsHandler instance, EventQueue eventQueue) {
    instance.eventQueue = eventQueue;
  }

  // Despite the jobManager name, this fills the handler's jobManagerHandler field.
  public static void injectJobManager(AssistantUserActionsHandler instance,
      ApiJobManagerHandler jobManager) {
    instance.jobManagerHandler = jobManager;
  }

  public static void injectCacheManager(AssistantUserActionsHandler instance,
      CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }
}
