/*
 * Dagger factory that builds a new RemoteChannelDataSource on each get() call, passing it the
 * RetrofitHelper taken from helperProvider.
 */
package com.weldatra.advodroid.datarepository.channels.datasource;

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
public final class RemoteChannelDataSource_Factory implements Factory<RemoteChannelDataSource> {
  // Public and never set inside this class, so it must be assigned before get() is called.
  public Provider<RetrofitHelper> helperProvider;

  @Override
  public RemoteChannelDataSource get() {
    return newInstance(helperProvider.get());
  }

  public static RemoteChannelDataSource newInstance(RetrofitHelper helper) {
    return new RemoteChannelDataSource(helper);
  }
}
