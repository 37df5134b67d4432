/*
 * Fills the three transient dependencies of UploadProfileImageJob by assigning its package-private
 * fields directly, which works because both classes share a package. injectMembers takes one value
 * from each provider, in the same order as the fields are declared. The static methods set one
 * field each, so a single dependency can be assigned on its own.
 */
package com.weldatra.advodroid.job.useractions;

import com.weldatra.advodroid.api.retrofit.RetrofitHelper;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class UploadProfileImageJob_MembersInjector implements MembersInjector<UploadProfileImageJob> {
  public Provider<UserActionService> userActionServiceProvider;

  public Provider<RetrofitHelper> retrofitHelperProvider;

  public Provider<CacheManager> cacheManagerProvider;

  /**
   * Takes one value from each provider per call, so every job instance gets its own set of values.
   */
  @Override
  public void injectMembers(UploadProfileImageJob instance) {
    injectUserActionService(instance, userActionServiceProvider.get());
    injectRetrofitHelper(instance, retrofitHelperProvider.get());
    injectCacheManager(instance, cacheManagerProvider.get());
  }

  public static void injectUserActionService(UploadProfileImageJob instance,
      UserActionService userActionService) {
    instance.userActionService = userActionService;
  }

  public static void injectRetrofitHelper(UploadProfileImageJob instance,
      RetrofitHelper retrofitHelper) {
    instance.retrofitHelper = retrofitHelper;
  }

  public static void injectCacheManager(UploadProfileImageJob instance,
      CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }
}
