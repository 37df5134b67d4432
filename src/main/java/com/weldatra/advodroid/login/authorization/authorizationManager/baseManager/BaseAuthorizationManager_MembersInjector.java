/*
 * Fills the four @Inject fields of a BaseAuthorizationManager from providers. injectMembers asks
 * each provider for a value and passes it to a static setter that writes the field directly, which
 * is why those fields are not private. All four providers must be set before injectMembers runs,
 * since each is dereferenced without a check. The manager's constructor reads cacheManager right
 * after injection, so a missing provider fails there.
 */
package com.weldatra.advodroid.login.authorization.authorizationManager.baseManager;

import com.weldatra.advodroid.api.retrofit.RetrofitHelper;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.datarepository.programs.ProgramsDataRepository;
import com.weldatra.advodroid.util.helpers.ProgramDataHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseAuthorizationManager_MembersInjector implements MembersInjector<BaseAuthorizationManager> {
  public Provider<RetrofitHelper> retrofitHelperProvider;

  public Provider<CacheManager> cacheManagerProvider;

  public Provider<ProgramsDataRepository> programsDataRepositoryProvider;

  public Provider<ProgramDataHelper> programDataHelperProvider;

  @Override
  public void injectMembers(BaseAuthorizationManager instance) {
    injectRetrofitHelper(instance, retrofitHelperProvider.get());
    injectCacheManager(instance, cacheManagerProvider.get());
    injectProgramsDataRepository(instance, programsDataRepositoryProvider.get());
    injectProgramDataHelper(instance, programDataHelperProvider.get());
  }

  // Static so a caller can set one field alone without building an injector instance.
  public static void injectRetrofitHelper(BaseAuthorizationManager instance,
      RetrofitHelper retrofitHelper) {
    instance.retrofitHelper = retrofitHelper;
  }

  public static void injectCacheManager(BaseAuthorizationManager instance,
      CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }

  public static void injectProgramsDataRepository(BaseAuthorizationManager instance,
      ProgramsDataRepository programsDataRepository) {
    instance.programsDataRepository = programsDataRepository;
  }

  public static void injectProgramDataHelper(BaseAuthorizationManager instance,
      ProgramDataHelper programDataHelper) {
    instance.programDataHelper = programDataHelper;
  }
}
