/*
 * Creates UserProfileViewModel from a cache manager, a profile repository and an error handler.
 * get() resolves the three providers and forwards the values to newInstance, which calls the
 * constructor.
 */
package com.weldatra.advodroid.userprofile.fragments;

import com.weldatra.advodroid.api.network.ErrorHandler;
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
public final class UserProfileViewModel_Factory implements Factory<UserProfileViewModel> {
  public Provider<CacheManager> cacheManagerProvider;

  public Provider<ProfileRepository> profileRepositoryProvider;

  public Provider<ErrorHandler> errorHandlerProvider;

  @Override
  public UserProfileViewModel get() {
    // Every call yields a separate view model, and each dependency is fetched again from its
    // provider.
    return newInstance(cacheManagerProvider.get(), profileRepositoryProvider.get(), errorHandlerProvider.get());
  }

  public static UserProfileViewModel newInstance(CacheManager cacheManager,
      ProfileRepository profileRepository, ErrorHandler errorHandler) {
    return new UserProfileViewModel(cacheManager, profileRepository, errorHandler);
  }
}
