/*
 * Builds EditUserProfileViewModel instances from four providers. get() resolves each provider and
 * passes the values to newInstance, which calls the constructor. newInstance can also be called
 * directly with values the caller already has.
 */
package com.weldatra.advodroid.userprofile.fragments;

import com.weldatra.advodroid.api.base.ServiceInfoManager;
import com.weldatra.advodroid.api.retrofit.RetrofitHelper;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.datarepository.profile.ProfileRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditUserProfileViewModel_Factory implements Factory<EditUserProfileViewModel> {
  public Provider<CacheManager> cacheManagerProvider;

  public Provider<ServiceInfoManager> serviceInfoManagerProvider;

  public Provider<ProfileRepository> profileRepositoryProvider;

  public Provider<RetrofitHelper> retrofitHelperProvider;

  @Override
  public EditUserProfileViewModel get() {
    // A new view model is created on every call. Providers are read in constructor order: cache
    // manager, service info manager, repository, Retrofit helper. Any unset provider field throws
    // NullPointerException here.
    return newInstance(cacheManagerProvider.get(), serviceInfoManagerProvider.get(), profileRepositoryProvider.get(), retrofitHelperProvider.get());
  }

  public static EditUserProfileViewModel newInstance(CacheManager cacheManager,
      ServiceInfoManager serviceInfoManager, ProfileRepository profileRepository,
      RetrofitHelper retrofitHelper) {
    return new EditUserProfileViewModel(cacheManager, serviceInfoManager, profileRepository, retrofitHelper);
  }
}
