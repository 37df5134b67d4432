/*
 * Assigns a RetrofitHelper to a DeviceToken, either through injectMembers, which asks the provider
 * for a value each time, or through the static setter with a helper the caller already has.
 */
package com.weldatra.advodroid.util;

import com.weldatra.advodroid.api.retrofit.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class DeviceToken_MembersInjector implements MembersInjector<DeviceToken> {
    public Provider<RetrofitHelper> retrofitHelperProvider;

    @Override
    public void injectMembers(DeviceToken deviceToken) {
        injectRetrofitHelper(deviceToken, this.retrofitHelperProvider.get());
    }

    public static void injectRetrofitHelper(DeviceToken deviceToken, RetrofitHelper retrofitHelper) {
        deviceToken.mRetrofitHelper = retrofitHelper;
    }
}
