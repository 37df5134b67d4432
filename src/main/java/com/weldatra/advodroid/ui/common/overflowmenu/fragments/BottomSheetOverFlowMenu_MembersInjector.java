/*
 * Fills the overflow menu fragment's cache manager, event queue and job manager handler fields.
 * injectMembers draws one object from each provider and hands it to the matching static setter,
 * which writes the field directly; each static setter can also be called alone to set a single
 * field.
 */
package com.weldatra.advodroid.ui.common.overflowmenu.fragments;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.util.EventQueue;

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
public final class BottomSheetOverFlowMenu_MembersInjector implements MembersInjector<BottomSheetOverFlowMenu> {
  public Provider<CacheManager> cacheManagerProvider;

  public Provider<EventQueue> eventQueueProvider;

  public Provider<ApiJobManagerHandler> apiJobManagerHandlerProvider;

  @Override
  public void injectMembers(BottomSheetOverFlowMenu instance) {
    // The three providers must be set before this runs; an unset provider throws a
    // NullPointerException here, and fields already filled stay filled.
    injectCacheManager(instance, cacheManagerProvider.get());
    injectEventQueue(instance, eventQueueProvider.get());
    injectJobManagerHandler(instance, apiJobManagerHandlerProvider.get());
  }

  public static void injectJobManagerHandler(BottomSheetOverFlowMenu instance,
      ApiJobManagerHandler apiJobManagerHandler) {
    instance.apiJobManagerHandler = apiJobManagerHandler;
  }

  public static void injectCacheManager(BottomSheetOverFlowMenu instance,
      CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }

  public static void injectEventQueue(BottomSheetOverFlowMenu instance, EventQueue eventQueue) {
    instance.eventQueue = eventQueue;
  }
}
