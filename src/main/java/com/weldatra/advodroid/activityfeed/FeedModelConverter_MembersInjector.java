/*
 * Sets FeedModelConverter's two injected cache managers. injectMembers takes one instance from
 * each provider, program data first and then feature flags, and writes it into the matching field
 * through the static helpers. Both provider fields must be assigned before injectMembers runs.
 */
package com.weldatra.advodroid.activityfeed;

import com.weldatra.advodroid.cache.FeatureFlagCacheManager;
import com.weldatra.advodroid.cache.ProgramDataCacheManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class FeedModelConverter_MembersInjector implements MembersInjector<FeedModelConverter> {
  public Provider<ProgramDataCacheManager> programDataProvider;

  public Provider<FeatureFlagCacheManager> featureFlagProvider;

  @Override
  public void injectMembers(FeedModelConverter instance) {
    injectProgramDataCacheManager(instance, programDataProvider.get());
    injectFeatureFlagCacheManager(instance, featureFlagProvider.get());
  }

  public static void injectProgramDataCacheManager(FeedModelConverter instance,
      ProgramDataCacheManager programDataCacheManager) {
    instance.programDataCacheManager = programDataCacheManager;
  }

  public static void injectFeatureFlagCacheManager(FeedModelConverter instance,
      FeatureFlagCacheManager featureFlagCacheManager) {
    instance.featureFlagCacheManager = featureFlagCacheManager;
  }
}
