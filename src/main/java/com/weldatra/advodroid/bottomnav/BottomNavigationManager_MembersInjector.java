/*
 * Fills the program data and feature flag cache fields of a BottomNavigationManager. injectMembers
 * takes one instance from each provider, program data first, and passes each to its static setter;
 * the setters can also be called on their own to set a single field.
 */
package com.weldatra.advodroid.bottomnav;

import com.weldatra.advodroid.cache.FeatureFlagCacheManager;
import com.weldatra.advodroid.cache.ProgramDataCacheManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BottomNavigationManager_MembersInjector implements MembersInjector<BottomNavigationManager> {
  public Provider programDataCacheProvider;

  public Provider featureFlagCacheProvider;

  @Override
  public void injectMembers(BottomNavigationManager instance) {
    // Both providers must be set before injectMembers runs, since each is read here.
    injectProgramDataCacheManager(instance, (ProgramDataCacheManager) programDataCacheProvider.get());
    injectFeatureFlagCacheManager(instance, (FeatureFlagCacheManager) featureFlagCacheProvider.get());
  }

  public static void injectProgramDataCacheManager(BottomNavigationManager instance,
      ProgramDataCacheManager programDataCacheManager) {
    instance.programDataCacheManager = programDataCacheManager;
  }

  public static void injectFeatureFlagCacheManager(BottomNavigationManager instance,
      FeatureFlagCacheManager featureFlagCacheManager) {
    instance.featureFlagCacheManager = featureFlagCacheManager;
  }
}
