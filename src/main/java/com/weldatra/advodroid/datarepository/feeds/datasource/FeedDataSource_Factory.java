/*
 * Dagger factory that gives each new FeedDataSource a cache database, the main application
 * database and a RemoteFeedDataSource, read from three providers on every get() call.
 */
package com.weldatra.advodroid.datarepository.feeds.datasource;

import com.weldatra.advodroid.cache.CacheApplicationDataBase;
import com.weldatra.advodroid.dataprovider.ApplicationDataBase;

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
public final class FeedDataSource_Factory implements Factory<FeedDataSource> {
  // Set from outside the class before get() runs; each of the three providers is read once per
  // call.
  public Provider<CacheApplicationDataBase> cacheDataBaseProvider;

  public Provider<ApplicationDataBase> dataBaseProvider;

  public Provider<RemoteFeedDataSource> remoteSourceProvider;

  @Override
  public FeedDataSource get() {
    return newInstance(cacheDataBaseProvider.get(), dataBaseProvider.get(), remoteSourceProvider.get());
  }

  // Usable without the providers; the argument order must match the FeedDataSource constructor.
  public static FeedDataSource newInstance(CacheApplicationDataBase cacheDataBase,
      ApplicationDataBase dataBase, RemoteFeedDataSource remoteSource) {
    return new FeedDataSource(cacheDataBase, dataBase, remoteSource);
  }
}
