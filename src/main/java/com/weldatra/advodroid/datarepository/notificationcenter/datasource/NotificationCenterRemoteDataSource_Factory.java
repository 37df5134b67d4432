/*
 * Dagger factory that builds a new NotificationCenterRemoteDataSource from the RetrofitHelper in
 * helperProvider whenever get() is called.
 */
package com.weldatra.advodroid.datarepository.notificationcenter.datasource;

import com.weldatra.advodroid.api.retrofit.RetrofitHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationCenterRemoteDataSource_Factory implements Factory<NotificationCenterRemoteDataSource> {
  // Public and set outside the class; get() dereferences it, so it must be assigned first.
  public Provider<RetrofitHelper> helperProvider;

  @Override
  public NotificationCenterRemoteDataSource get() {
    return newInstance(helperProvider.get());
  }

  // Builds the data source directly from a given helper.
  public static NotificationCenterRemoteDataSource newInstance(RetrofitHelper helper) {
    return new NotificationCenterRemoteDataSource(helper);
  }
}
