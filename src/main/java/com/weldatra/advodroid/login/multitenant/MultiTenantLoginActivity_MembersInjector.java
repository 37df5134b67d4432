/*
 * Fills the two @Inject fields of MultiTenantLoginActivity, the Retrofit helper and the programs
 * repository, from providers. injectMembers asks each provider for a value and passes it to a
 * static setter that writes the field directly, so those fields must be visible in this package
 * and both providers must be set beforehand.
 */
package com.weldatra.advodroid.login.multitenant;

import com.weldatra.advodroid.api.retrofit.RetrofitHelper;
import com.weldatra.advodroid.datarepository.programs.ProgramsDataRepository;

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
public final class MultiTenantLoginActivity_MembersInjector implements MembersInjector<MultiTenantLoginActivity> {
  public Provider<RetrofitHelper> retrofitHelperProvider;

  public Provider<ProgramsDataRepository> programsDataRepositoryProvider;

  @Override
  public void injectMembers(MultiTenantLoginActivity instance) {
    injectRetrofitHelper(instance, retrofitHelperProvider.get());
    injectProgramsDataRepository(instance, programsDataRepositoryProvider.get());
  }

  public static void injectRetrofitHelper(MultiTenantLoginActivity instance,
      RetrofitHelper retrofitHelper) {
    instance.retrofitHelper = retrofitHelper;
  }

  public static void injectProgramsDataRepository(MultiTenantLoginActivity instance,
      ProgramsDataRepository programsDataRepository) {
    instance.programsDataRepository = programsDataRepository;
  }
}
