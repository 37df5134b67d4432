/*
 * Dagger members injector for LogoutJob: it takes a RetrofitHelper and a ProgramDataCacheManager
 * from raw providers, casts them and writes them straight into the job's package-private fields.
 */
package com.weldatra.advodroid.job.adminactions;

import com.weldatra.advodroid.api.retrofit.RetrofitHelper;
import com.weldatra.advodroid.cache.ProgramDataCacheManager;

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
public final class LogoutJob_MembersInjector implements MembersInjector<LogoutJob> {
  // A raw Provider, so injectMembers casts each value to the field's type.
  public Provider retrofitHelperProvider;

  public Provider programDataCacheManagerProvider;

  // Both fields are set together; LogoutJob.onRun() reads both after injection.
  @Override
  public void injectMembers(LogoutJob instance) {
    injectRetrofitHelper(instance, (RetrofitHelper) retrofitHelperProvider.get());
    injectProgramDataCacheManager(instance, (ProgramDataCacheManager) programDataCacheManagerProvider.get());
  }

  // Static so that it can assign a single field without an injector instance.
  public static void injectRetrofitHelper(LogoutJob instance, RetrofitHelper retrofitHelper) {
    instance.retrofitHelper = retrofitHelper;
  }

  public static void injectProgramDataCacheManager(LogoutJob instance,
      ProgramDataCacheManager programDataCacheManager) {
    instance.programDataCacheManager = programDataCacheManager;
  }
}
