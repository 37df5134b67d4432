/*
 * Sets the programDataCacheManager field of a SubmitPreferenceBottomSheet. injectMembers takes one
 * instance from the provider and passes it to the static setter, which writes the field directly.
 */
package com.weldatra.advodroid.submitcontent.submitprefrences;

import com.weldatra.advodroid.cache.ProgramDataCacheManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SubmitPreferenceBottomSheet_MembersInjector implements MembersInjector<SubmitPreferenceBottomSheet> {
  public Provider<ProgramDataCacheManager> programDataCacheManagerProvider;

  @Override
  public void injectMembers(SubmitPreferenceBottomSheet instance) {
    // The provider field must be assigned before this call because it is read here.
    injectProgramDataCacheManager(instance, programDataCacheManagerProvider.get());
  }

  public static void injectProgramDataCacheManager(SubmitPreferenceBottomSheet instance,
      ProgramDataCacheManager programDataCacheManager) {
    instance.programDataCacheManager = programDataCacheManager;
  }
}
