/*
 * Sets the ProgramDataCacheManager field of an existing ChannelCacheManager. injectMembers takes
 * one instance from the provider and passes it to the static helper, which writes
 * mProgramDataCacheManager directly.
 */
package com.weldatra.advodroid.cache;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ChannelCacheManager_MembersInjector implements MembersInjector<ChannelCacheManager> {
  /**
   * Read on every injectMembers call without a null check, so it must be assigned first.
   */
  public Provider<ProgramDataCacheManager> programDataCacheManagerProvider;

  @Override
  public void injectMembers(ChannelCacheManager instance) {
    injectProgramDataCacheManager(instance, programDataCacheManagerProvider.get());
  }

  public static void injectProgramDataCacheManager(ChannelCacheManager instance,
      ProgramDataCacheManager programDataCacheManager) {
    instance.mProgramDataCacheManager = programDataCacheManager;
  }
}
