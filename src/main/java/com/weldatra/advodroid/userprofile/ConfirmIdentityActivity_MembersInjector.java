/*
 * Dagger members injector for ConfirmIdentityActivity that sets its cache manager, API job
 * handler, user action service, Retrofit helper and service info manager fields. injectMembers
 * pulls one value from each provider and hands it to the matching static setter, which writes the
 * activity field directly.
 */
package com.weldatra.advodroid.userprofile;

import com.weldatra.advodroid.api.base.ServiceInfoManager;
import com.weldatra.advodroid.api.retrofit.RetrofitHelper;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.job.ApiJobManagerHandler;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ConfirmIdentityActivity_MembersInjector implements MembersInjector<ConfirmIdentityActivity> {
  /**
   * These providers are public and no constructor here assigns them, so all five must be set
   * before injectMembers is called, since it calls get on each.
   */
  public Provider<CacheManager> cacheManagerProvider;

  public Provider<ApiJobManagerHandler> apiJobManagerHandlerProvider;

  public Provider<UserActionService> userActionServiceProvider;

  public Provider<RetrofitHelper> retrofitHelperProvider;

  public Provider<ServiceInfoManager> serviceInfoManagerProvider;

  @Override
  public void injectMembers(ConfirmIdentityActivity instance) {
    // Fields are filled in this fixed order, with one get per provider per call; if a later
    // provider fails, the earlier fields stay set.
    injectCacheManager(instance, cacheManagerProvider.get());
    injectApiJobManagerHandler(instance, apiJobManagerHandlerProvider.get());
    injectUserActionService(instance, userActionServiceProvider.get());
    injectRetrofitHelper(instance, retrofitHelperProvider.get());
    injectServiceInfoManager(instance, serviceInfoManagerProvider.get());
  }

  public static void injectCacheManager(ConfirmIdentityActivity instance,
      CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }

  public static void injectApiJobManagerHandler(ConfirmIdentityActivity instance,
      ApiJobManagerHandler apiJobManagerHandler) {
    instance.apiJobManagerHandler = apiJobManagerHandler;
  }

  public static void injectUserActionService(ConfirmIdentityActivity instance,
      UserActionService userActionService) {
    instance.userActionService = userActionService;
  }

  public static void injectRetrofitHelper(ConfirmIdentityActivity instance,
      RetrofitHelper retrofitHelper) {
    instance.retrofitHelper = retrofitHelper;
  }

  public static void injectServiceInfoManager(ConfirmIdentityActivity instance,
      ServiceInfoManager serviceInfoManager) {
    instance.serviceInfoManager = serviceInfoManager;
  }
}
