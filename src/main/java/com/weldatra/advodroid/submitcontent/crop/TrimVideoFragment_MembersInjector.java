/*
 * Member injector for TrimVideoFragment. injectMembers takes a ProgramDataCacheManager from the
 * provider and passes it to the static helper, which assigns it to mProgramDataCacheManager.
 */
package com.weldatra.advodroid.submitcontent.crop;

import com.weldatra.advodroid.cache.ProgramDataCacheManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class TrimVideoFragment_MembersInjector implements MembersInjector<TrimVideoFragment> {
  public Provider<ProgramDataCacheManager> programDataCacheManagerProvider;

  @Override
  public void injectMembers(TrimVideoFragment instance) {
    // The provider is asked on each call, so whether fragments share one manager depends on the
    // binding's scope.
    injectProgramDataCacheManager(instance, programDataCacheManagerProvider.get());
  }

  public static void injectProgramDataCacheManager(TrimVideoFragment instance,
      ProgramDataCacheManager programDataCacheManager) {
    instance.mProgramDataCacheManager = programDataCacheManager;
  }
}
