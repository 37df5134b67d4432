/*
 * Sets ProgramListActivity's single injected field. injectMembers takes one RetrofitHelper from
 * retrofitHelperProvider and assigns it through the static injectRetrofitHelper.
 */
package com.weldatra.advodroid.login.programlist;

import com.weldatra.advodroid.api.retrofit.RetrofitHelper;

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
    "KotlinInternalInJava"
})
public final class ProgramListActivity_MembersInjector implements MembersInjector<ProgramListActivity> {
  // Must be assigned before injectMembers, or get() throws a NullPointerException and
  // retrofitHelper stays unset.
  public Provider<RetrofitHelper> retrofitHelperProvider;

  @Override
  public void injectMembers(ProgramListActivity instance) {
    injectRetrofitHelper(instance, retrofitHelperProvider.get());
  }

  public static void injectRetrofitHelper(ProgramListActivity instance,
      RetrofitHelper retrofitHelper) {
    instance.retrofitHelper = retrofitHelper;
  }
}
