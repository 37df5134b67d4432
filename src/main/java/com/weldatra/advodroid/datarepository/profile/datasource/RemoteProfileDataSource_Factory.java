/*
 * Creates RemoteProfileDataSource instances for injection. It reads the user action service and
 * the Retrofit helper from their providers and hands both to newInstance, which calls the
 * constructor. No instance is kept here, so each get() returns a new object and calls both
 * providers again.
 */
package com.weldatra.advodroid.datarepository.profile.datasource;

import com.weldatra.advodroid.api.retrofit.RetrofitHelper;
import com.weldatra.advodroid.api.services.UserActionService;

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
public final class RemoteProfileDataSource_Factory implements Factory<RemoteProfileDataSource> {
  public Provider<UserActionService> userActionServiceProvider;

  public Provider<RetrofitHelper> retrofitHelperProvider;

  @Override
  public RemoteProfileDataSource get() {
    return newInstance(userActionServiceProvider.get(), retrofitHelperProvider.get());
  }

  public static RemoteProfileDataSource newInstance(UserActionService usAtService,
      RetrofitHelper retrofitHelper) {
    return new RemoteProfileDataSource(usAtService, retrofitHelper);
  }
}
