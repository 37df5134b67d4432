/*
 * Dagger Factory for CardsModelFactory. Each get() takes the database and the cache manager from
 * their providers and builds a new instance, as no scope is recorded. newInstance does the same
 * construction from dependencies the caller supplies.
 */
package com.weldatra.advodroid.datarepository.cardfactory;

import com.weldatra.advodroid.cache.ProgramDataCacheManager;
import com.weldatra.advodroid.dataprovider.ApplicationDataBase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CardsModelFactory_Factory implements Factory<CardsModelFactory> {
  public Provider<ApplicationDataBase> dataBaseProvider;

  public Provider<ProgramDataCacheManager> cacheManagerProvider;

  public static CardsModelFactory newInstance(ApplicationDataBase dataBase,
      ProgramDataCacheManager cacheManager) {
    return new CardsModelFactory(dataBase, cacheManager);
  }

  @Override
  public CardsModelFactory get() {
    return newInstance(dataBaseProvider.get(), cacheManagerProvider.get());
  }
}
