/*
 * Fills three fields of an existing SwitchProgramEventHandler, the programs repository, the
 * Retrofit helper and the cache manager, from three Providers. injectMembers reads each provider
 * and hands the value to a static setter, and the setters can also be called directly with values
 * the caller already has.
 */
package com.weldatra.advodroid.events.handlers;

import com.weldatra.advodroid.api.retrofit.RetrofitHelper;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.datarepository.programs.ProgramsRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SwitchProgramEventHandler_MembersInjector implements MembersInjector<SwitchProgramEventHandler> {
  /**
   * All three provider fields must be assigned before injectMembers runs, since each one is read
   * with get().
   */
  public Provider<ProgramsRepository> programsRepositoryProvider;

  public Provider<RetrofitHelper> retrofitHelperProvider;

  public Provider<CacheManager> cacheManagerProvider;

  @Override
  public void injectMembers(SwitchProgramEventHandler instance) {
    injectProgramsRepository(instance, programsRepositoryProvider.get());
    injectRetrofitHelper(instance, retrofitHelperProvider.get());
    injectCacheManager(instance, cacheManagerProvider.get());
  }

  /**
   * Each static setter only assigns its field; it does no null check or other validation.
   */
  public static void injectProgramsRepository(SwitchProgramEventHandler instance,
      ProgramsRepository programsRepository) {
    instance.programsRepository = programsRepository;
  }

  public static void injectRetrofitHelper(SwitchProgramEventHandler instance,
      RetrofitHelper retrofitHelper) {
    instance.retrofitHelper = retrofitHelper;
  }

  public static void injectCacheManager(SwitchProgramEventHandler instance,
      CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }
}
