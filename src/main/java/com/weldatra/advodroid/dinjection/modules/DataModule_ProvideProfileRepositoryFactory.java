/*
 * Supplies a ProfileRepository from a ProfileDataRepository, delegating to
 * DataModule.provideProfileRepository and rejecting a null result.
 */
package com.weldatra.advodroid.dinjection.modules;

import com.weldatra.advodroid.datarepository.profile.ProfileDataRepository;
import com.weldatra.advodroid.datarepository.profile.ProfileRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DataModule_ProvideProfileRepositoryFactory implements Factory<ProfileRepository> {
  public DataModule dataModule;

  /**
   * Must be non-null before get(); a fresh lookup is made on each call, so any reuse of the
   * ProfileDataRepository depends on this provider.
   */
  public Provider<ProfileDataRepository> profileDataRepositoryProvider;

  @Override
  public ProfileRepository get() {
    return provideProfileRepository(dataModule, profileDataRepositoryProvider.get());
  }

  public static ProfileRepository provideProfileRepository(DataModule instance,
      ProfileDataRepository profileDataRepository) {
    // checkNotNullFromProvides returns its argument unchanged when it is non-null.
    return Preconditions.checkNotNullFromProvides(instance.provideProfileRepository(profileDataRepository));
  }
}
