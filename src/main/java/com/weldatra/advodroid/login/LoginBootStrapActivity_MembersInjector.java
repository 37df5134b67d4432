/*
 * Fills LoginBootStrapActivity's mRetrofitHelper field. injectMembers fetches a RetrofitHelper
 * from its provider at injection time, and the static injectRetrofitHelper does the plain field
 * assignment, so it can also be used with a helper obtained elsewhere.
 */
package com.weldatra.advodroid.login;

import com.weldatra.advodroid.api.retrofit.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class LoginBootStrapActivity_MembersInjector implements MembersInjector<LoginBootStrapActivity> {
  public Provider<RetrofitHelper> retrofitHelperProvider;

  @Override
  public void injectMembers(LoginBootStrapActivity instance) {
    injectRetrofitHelper(instance, retrofitHelperProvider.get());
  }

  public static void injectRetrofitHelper(LoginBootStrapActivity instance,
      RetrofitHelper retrofitHelper) {
    instance.mRetrofitHelper = retrofitHelper;
  }
}
