/*
 * Sets the RetrofitHelper of a PasswordLoginIdentityFragment. injectMembers takes one instance
 * from the provider and passes it to the static setter, which writes the fragment's
 * mRetrofitHelper field.
 */
package com.weldatra.advodroid.devicesessionguardmanager.fragments;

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
public final class PasswordLoginIdentityFragment_MembersInjector implements MembersInjector<PasswordLoginIdentityFragment> {
  public Provider<RetrofitHelper> retrofitHelperProvider;

  @Override
  public void injectMembers(PasswordLoginIdentityFragment instance) {
    // The provider field must be assigned first, and if it is null this call throws
    // NullPointerException.
    injectRetrofitHelper(instance, retrofitHelperProvider.get());
  }

  public static void injectRetrofitHelper(PasswordLoginIdentityFragment instance,
      RetrofitHelper retrofitHelper) {
    instance.mRetrofitHelper = retrofitHelper;
  }
}
