/*
 * Builds FeatureFlagCacheManager objects for Dagger, giving each one a ProgramsRepository. get
 * fetches the repository from repositoryProvider and passes it to newInstance, which calls the
 * constructor; the Singleton scope metadata marks the binding as shared.
 */
package com.weldatra.advodroid.cache;

import com.weldatra.advodroid.datarepository.programs.ProgramsRepository;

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
public final class FeatureFlagCacheManager_Factory implements Factory<FeatureFlagCacheManager> {
  // Dereferenced on every get call, so it must be set before the first call.
  public Provider<ProgramsRepository> repositoryProvider;

  @Override
  public FeatureFlagCacheManager get() {
    return newInstance(repositoryProvider.get());
  }

  public static FeatureFlagCacheManager newInstance(ProgramsRepository repository) {
    return new FeatureFlagCacheManager(repository);
  }
}
