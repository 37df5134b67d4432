/*
 * Sets the single transient RetrofitHelper field on a ResetUnviewedCounterJob, reading the
 * provider once per injectMembers call and writing the value through the static setter.
 */
package com.weldatra.advodroid.job.useractions;

import com.weldatra.advodroid.api.retrofit.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ResetUnviewedCounterJob_MembersInjector implements MembersInjector<ResetUnviewedCounterJob> {
  public Provider<RetrofitHelper> retrofitHelperProvider;

  @Override
  public void injectMembers(ResetUnviewedCounterJob instance) {
    injectRetrofitHelper(instance, retrofitHelperProvider.get());
  }

  public static void injectRetrofitHelper(ResetUnviewedCounterJob instance,
      RetrofitHelper retrofitHelper) {
    instance.retrofitHelper = retrofitHelper;
  }
}
