/*
 * Sets the RetrofitHelper of a DeviceSessionGuardManager. injectMembers takes one instance from
 * the provider and passes it to the static setter, which assigns the manager's mRetrofitHelper
 * field directly.
 */
package com.weldatra.advodroid.devicesessionguardmanager;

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
public final class DeviceSessionGuardManager_MembersInjector implements MembersInjector<DeviceSessionGuardManager> {
  public Provider<RetrofitHelper> retrofitHelperProvider;

  @Override
  public void injectMembers(DeviceSessionGuardManager instance) {
    // The provider field has to be assigned before this call, because a null provider throws
    // NullPointerException.
    injectRetrofitHelper(instance, retrofitHelperProvider.get());
  }

  public static void injectRetrofitHelper(DeviceSessionGuardManager instance,
      RetrofitHelper retrofitHelper) {
    instance.mRetrofitHelper = retrofitHelper;
  }
}
