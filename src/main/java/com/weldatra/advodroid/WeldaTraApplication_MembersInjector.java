/*
 * Assigns each of the application's seven @Inject fields from a matching Provider. injectMembers
 * calls get() on every provider once, in a fixed order, and passes each result to a static setter
 * that writes the package-private field directly. The setters can also be called on their own, one
 * field at a time. The providers are public fields that start out null, so each must be assigned
 * before injectMembers runs or it throws NullPointerException.
 */
package com.weldatra.advodroid;

import com.weldatra.advodroid.api.base.ServiceInfoManager;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.cache.ProfileDataCacheManager;
import com.weldatra.advodroid.dataprovider.ApplicationDataBase;
import com.weldatra.advodroid.datarepository.programs.ProgramsRepository;
import com.weldatra.advodroid.util.helpers.ProgramDataHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WeldaTraApplication_MembersInjector implements MembersInjector<WeldaTraApplication> {
  public Provider<CacheManager> cacheManagerProvider;

  public Provider<ApplicationDataBase> applicationDataBaseProvider;

  public Provider<CompositeDisposable> compositeDisposableProvider;

  public Provider<ServiceInfoManager> serviceInfoManagerProvider;

  public Provider<ProfileDataCacheManager> profileDataCacheManagerProvider;

  public Provider<ProgramsRepository> programsRepositoryProvider;

  public Provider<ProgramDataHelper> programDataHelperProvider;

  @Override
  public void injectMembers(WeldaTraApplication instance) {
    // Each provider's get() decides whether a shared or a new instance is assigned; this order
    // differs from the field order in WeldaTraApplication.
    injectCacheManager(instance, cacheManagerProvider.get());
    injectApplicationDataBase(instance, applicationDataBaseProvider.get());
    injectCompositeDisposable(instance, compositeDisposableProvider.get());
    injectServiceInfoManager(instance, serviceInfoManagerProvider.get());
    injectProfileDataCacheManager(instance, profileDataCacheManagerProvider.get());
    injectProgramsRepository(instance, programsRepositoryProvider.get());
    injectProgramDataHelper(instance, programDataHelperProvider.get());
  }

  // Being static, these setters need no injector instance, and they write package-private fields,
  // which works because this class shares the application's package.
  public static void injectCacheManager(WeldaTraApplication instance, CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }

  public static void injectApplicationDataBase(WeldaTraApplication instance,
      ApplicationDataBase applicationDataBase) {
    instance.applicationDataBase = applicationDataBase;
  }

  public static void injectCompositeDisposable(WeldaTraApplication instance,
      CompositeDisposable compositeDisposable) {
    instance.compositeDisposable = compositeDisposable;
  }

  public static void injectServiceInfoManager(WeldaTraApplication instance,
      ServiceInfoManager serviceInfoManager) {
    instance.serviceInfoManager = serviceInfoManager;
  }

  public static void injectProfileDataCacheManager(WeldaTraApplication instance,
      ProfileDataCacheManager profileDataCacheManager) {
    instance.profileDataCacheManager = profileDataCacheManager;
  }

  public static void injectProgramsRepository(WeldaTraApplication instance,
      ProgramsRepository programsRepository) {
    instance.programsRepository = programsRepository;
  }

  public static void injectProgramDataHelper(WeldaTraApplication instance,
      ProgramDataHelper programDataHelper) {
    instance.programDataHelper = programDataHelper;
  }
}
