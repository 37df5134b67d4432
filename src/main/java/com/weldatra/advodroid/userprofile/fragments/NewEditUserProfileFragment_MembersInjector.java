/*
 * Assigns a NewEditUserProfileFragment's cache manager, API job handler and error handler from
 * three providers in injectMembers. Each field also has a static setter, so a caller holding a
 * value can set it without a provider.
 */
package com.weldatra.advodroid.userprofile.fragments;

import com.weldatra.advodroid.api.network.ErrorHandler;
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
    "rawtypes"
})
public final class NewEditUserProfileFragment_MembersInjector implements MembersInjector<NewEditUserProfileFragment> {
  public Provider<CacheManager> cacheManagerProvider;

  public Provider<ApiJobManagerHandler> apiJobManagerHandlerProvider;

  public Provider<ErrorHandler> errorHandlerProvider;

  @Override
  public void injectMembers(NewEditUserProfileFragment instance) {
    // Providers are read in this order on each call. If a later provider field is null, get()
    // throws NullPointerException after the earlier fields were already assigned.
    injectCacheManager(instance, cacheManagerProvider.get());
    injectApiJobManagerHandler(instance, apiJobManagerHandlerProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  public static void injectCacheManager(NewEditUserProfileFragment instance,
      CacheManager cacheManager) {
    instance.mCacheManager = cacheManager;
  }

  public static void injectApiJobManagerHandler(NewEditUserProfileFragment instance,
      ApiJobManagerHandler apiJobManagerHandler) {
    instance.mApiJobManagerHandler = apiJobManagerHandler;
  }

  public static void injectErrorHandler(NewEditUserProfileFragment instance,
      ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
