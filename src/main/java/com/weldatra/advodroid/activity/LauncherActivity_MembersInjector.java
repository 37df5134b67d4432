/*
 * Fills LauncherActivity's program data cache manager and program data helper. injectMembers asks
 * each provider for an instance and writes it through a static setter. The setters assign the
 * fields directly, so the target fields must not be private. Both provider fields must be set
 * before injectMembers is called, since a null provider fails on get().
 */
package com.weldatra.advodroid.activity;

import com.weldatra.advodroid.cache.ProgramDataCacheManager;
import com.weldatra.advodroid.util.helpers.ProgramDataHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class LauncherActivity_MembersInjector implements MembersInjector<LauncherActivity> {
  public Provider<ProgramDataCacheManager> programDataCacheManagerProvider;

  public Provider<ProgramDataHelper> programDataHelperProvider;

  @Override
  public void injectMembers(LauncherActivity instance) {
    // The cache manager is obtained and written before the helper; neither write reads the other
    // field.
    injectProgramDataCacheManager(instance, programDataCacheManagerProvider.get());
    injectProgramDataHelper(instance, programDataHelperProvider.get());
  }

  public static void injectProgramDataCacheManager(LauncherActivity instance,
      ProgramDataCacheManager programDataCacheManager) {
    instance.mProgramDataCacheManager = programDataCacheManager;
  }

  public static void injectProgramDataHelper(LauncherActivity instance,
      ProgramDataHelper programDataHelper) {
    instance.mProgramDataHelper = programDataHelper;
  }
}
