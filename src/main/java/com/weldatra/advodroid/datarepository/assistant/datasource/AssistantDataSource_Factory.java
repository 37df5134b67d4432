/*
 * Dagger Factory that builds an AssistantDataSource from three providers. newInstance builds one
 * from dependencies the caller already holds. Each get() asks every provider for its current value
 * and builds a new data source, since the scope metadata names no scope.
 */
package com.weldatra.advodroid.datarepository.assistant.datasource;

import com.weldatra.advodroid.cache.CacheApplicationDataBase;
import com.weldatra.advodroid.dataprovider.ApplicationDataBase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AssistantDataSource_Factory implements Factory<AssistantDataSource> {
  public Provider<ApplicationDataBase> appDataBaseProvider;

  public Provider<RemoteAssistantDataSource> remoteDataSourceProvider;

  public Provider<CacheApplicationDataBase> cacheDataBaseProvider;

  public static AssistantDataSource newInstance(ApplicationDataBase appDataBase,
      RemoteAssistantDataSource remoteDataSource, CacheApplicationDataBase cacheDataBase) {
    return new AssistantDataSource(appDataBase, remoteDataSource, cacheDataBase);
  }

  /**
   * Providers are read in the constructor's order: application database, remote source, cache
   * database.
   */
  @Override
  public AssistantDataSource get() {
    return newInstance(
        appDataBaseProvider.get(), remoteDataSourceProvider.get(), cacheDataBaseProvider.get());
  }
}
