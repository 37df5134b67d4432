/*
 * Dagger Factory for RemoteAssistantDataSource. get() takes the RetrofitHelper from its provider
 * and builds a new remote source on every call, as no scope is recorded. newInstance builds one
 * from a helper the caller already has.
 */
package com.weldatra.advodroid.datarepository.assistant.datasource;

import com.weldatra.advodroid.api.retrofit.RetrofitHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemoteAssistantDataSource_Factory implements Factory<RemoteAssistantDataSource> {
  public Provider<RetrofitHelper> helperProvider;

  public static RemoteAssistantDataSource newInstance(RetrofitHelper helper) {
    return new RemoteAssistantDataSource(helper);
  }

  @Override
  public RemoteAssistantDataSource get() {
    return newInstance(helperProvider.get());
  }
}
