/*
 * Fills the two injected fields of DeviceSessionGuardActivity from their providers. injectMembers
 * takes one instance from each provider and hands it to a static setter, and the setters can also
 * be called directly with ready values.
 */
package com.weldatra.advodroid.devicesessionguardmanager;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.job.ApiJobManagerHandler;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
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
public final class DeviceSessionGuardActivity_MembersInjector implements MembersInjector<DeviceSessionGuardActivity> {
  public Provider<ApiJobManagerHandler> apiJobManagerHandlerProvider;

  public Provider<CacheManager> cacheManagerProvider;

  @Override
  public void injectMembers(DeviceSessionGuardActivity instance) {
    // Both provider fields must be assigned before this runs, or the get() calls throw
    // NullPointerException. Each get() may create a new instance or return a shared one, depending
    // on the binding's scope.
    injectApiJobManagerHandler(instance, apiJobManagerHandlerProvider.get());
    injectCacheManager(instance, cacheManagerProvider.get());
  }

  public static void injectApiJobManagerHandler(DeviceSessionGuardActivity instance,
      ApiJobManagerHandler apiJobManagerHandler) {
    // Writes the field directly, so the activity field must stay visible to this package.
    instance.apiJobManagerHandler = apiJobManagerHandler;
  }

  public static void injectCacheManager(DeviceSessionGuardActivity instance,
      CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }
}
