/*
 * Builds ProfileDataCacheManager objects for Dagger, each backed by a ProfileRepository. get pulls
 * the repository from repositoryProvider and passes it to newInstance, which calls the
 * constructor; the Singleton scope metadata marks the binding as shared.
 */
package com.weldatra.advodroid.cache;

import com.weldatra.advodroid.datarepository.profile.ProfileRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileDataCacheManager_Factory implements Factory<ProfileDataCacheManager> {
  // Dereferenced without a null check on every get, so it must be assigned first.
  public Provider<ProfileRepository> repositoryProvider;

  @Override
  public ProfileDataCacheManager get() {
    return newInstance(repositoryProvider.get());
  }

  public static ProfileDataCacheManager newInstance(ProfileRepository repository) {
    return new ProfileDataCacheManager(repository);
  }
}
