/*
 * Fills LoginActivity's four injected fields. injectMembers fetches a RetrofitHelper,
 * CacheManager, ProgramsRepository and RestrictionHandler from their providers in that order and
 * hands each to a static setter that assigns the matching field. The static setters can also be
 * called alone to set a single field.
 */
package com.weldatra.advodroid.login.authentication;

import com.weldatra.advodroid.api.retrofit.RetrofitHelper;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.datarepository.programs.ProgramsRepository;
import com.weldatra.advodroid.restrictions.RestrictionHandler;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  public Provider<RetrofitHelper> retrofitHelperProvider;

  public Provider<CacheManager> cacheManagerProvider;

  public Provider<ProgramsRepository> programsRepositoryProvider;

  public Provider<RestrictionHandler> restrictionHandlerProvider;

  @Override
  public void injectMembers(LoginActivity instance) {
    // Each provider is queried at injection time, so the instances follow the providers' scoping.
    // If a provider field is null, injection stops at that step and the later fields stay unset.
    injectRetrofitHelper(instance, retrofitHelperProvider.get());
    injectCacheManager(instance, cacheManagerProvider.get());
    injectProgramsRepository(instance, programsRepositoryProvider.get());
    injectRestrictionHandler(instance, restrictionHandlerProvider.get());
  }

  public static void injectRetrofitHelper(LoginActivity instance, RetrofitHelper retrofitHelper) {
    instance.retrofitHelper = retrofitHelper;
  }

  public static void injectCacheManager(LoginActivity instance, CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }

  public static void injectProgramsRepository(LoginActivity instance,
      ProgramsRepository programsRepository) {
    instance.programsRepository = programsRepository;
  }

  public static void injectRestrictionHandler(LoginActivity instance,
      RestrictionHandler restrictionHandler) {
    instance.restrictionHandler = restrictionHandler;
  }
}
