/*
 * Builds RemoteProgramsDataSource for injection from a ProfileRepository provider and a
 * RetrofitHelper provider. Each get() reads both providers and forwards them to newInstance, which
 * calls the constructor directly. This class therefore returns a new object per call and caches
 * nothing.
 */
package com.weldatra.advodroid.datarepository.programs.datasource;

import com.weldatra.advodroid.api.retrofit.RetrofitHelper;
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
public final class RemoteProgramsDataSource_Factory implements Factory<RemoteProgramsDataSource> {
  public Provider<ProfileRepository> profileRepositoryProvider;

  public Provider<RetrofitHelper> retrofitHelperProvider;

  @Override
  public RemoteProgramsDataSource get() {
    return newInstance(profileRepositoryProvider.get(), retrofitHelperProvider.get());
  }

  public static RemoteProgramsDataSource newInstance(ProfileRepository profileRepository,
      RetrofitHelper retrofitHelper) {
    return new RemoteProgramsDataSource(profileRepository, retrofitHelper);
  }
}
